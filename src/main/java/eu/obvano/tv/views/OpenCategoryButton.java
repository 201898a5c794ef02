/*
 * Detail-screen action button fixed at construction to the ic_open_category start icon and the
 * label_go_to_category_detail text. It keeps no state and adds no behaviour beyond its parent.
 */
package eu.obvano.tv.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import br.yplay.yplaytv.R;

public final class OpenCategoryButton extends DetailsActionButton {
    public OpenCategoryButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_open_category), (Drawable) null, (Drawable) null, (Drawable) null);
        setText(R.string.label_go_to_category_detail);
    }
}
