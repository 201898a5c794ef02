package app.screens

import androidx.annotation.StringRes
import androidx.leanback.widget.GuidedAction

/**
 * Sets the description of a form row from an optional string resource
 * ([app.home.model.FormItem.description]); no resource leaves the description empty.
 */
fun <B : GuidedAction.BuilderBase<B>> B.description(@StringRes descriptionResId: Int?): B =
    if (descriptionResId != null) description(descriptionResId as Int) else description(null as CharSequence?)
