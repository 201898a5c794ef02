@file:JvmName("ViewExtKt")

package lang

import android.widget.TextView
import app.util.hideIfEmpty

/**
 * Run after a card sets [view]'s text: hides the view when the text is empty, shows it otherwise.
 */
fun afterTextSet(view: TextView) = view.hideIfEmpty()
