/*
 * Detail-screen action button whose start icon is ic_play_from_beginning and whose text is
 * label_play_from_beginning, both set once in the constructor. It holds no state and inherits its
 * parent's non-null checks for the context and attributes.
 */
package eu.obvano.tv.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import br.yplay.yplaytv.R;

public final class PlayFromBeginningButton extends DetailsActionButton {
    public PlayFromBeginningButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_play_from_beginning),
                (Drawable) null,
                (Drawable) null,
                (Drawable) null
        );
        setText(R.string.label_play_from_beginning);
    }
}
