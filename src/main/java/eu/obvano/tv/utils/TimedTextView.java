/*
 * Text view that carries one Runnable, built in the constructor, which sets the view to GONE.
 * Because it is a single instance per view, posting it and removing it through the view's handler
 * refer to the same object.
 */
package eu.obvano.tv.utils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;

public final class TimedTextView extends AppCompatTextView {
    public static final int NO_TIMER = 0;
    public final Runnable delayedAction;

    public TimedTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.delayedAction = () -> setVisibility(View.GONE);
    }
}
