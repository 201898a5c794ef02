/*
 * Leanback browse frame that offers each dispatched key event to one optional listener before
 * normal dispatch. Both setter overloads write the same field, so the last call wins.
 */
package eu.obvano.tv.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

public final class KeyInterceptFrameLayout extends BrowseFrameLayout {
    public View.OnKeyListener keyInterceptListener;

    @Override // android.view.ViewGroup, android.view.KeyEvent.Callback
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        View.OnKeyListener onKeyListener = this.keyInterceptListener;
        // A true result from the listener consumes the event and skips normal dispatch. A false
        // result, or no listener, falls through to super. A null event is passed on with key code
        // 0.
        return (onKeyListener != null && onKeyListener.onKey(this, keyEvent != null ? keyEvent.getKeyCode() : 0, keyEvent)) || super.dispatchKeyEvent(keyEvent);
    }

    public final View.OnKeyListener getOnKeyInterceptListener() {
        // If the listener was set through the event-only overload, this returns the lambda that
        // wraps it, not the object that was passed in.
        return this.keyInterceptListener;
    }

    public final void setOnKeyInterceptListener(View.OnKeyListener onKeyListener) {
        this.keyInterceptListener = onKeyListener;
    }

    /** Sees every key event before this view dispatches it; true consumes the event. */
    public interface OnKeyInterceptListener {
        boolean onInterceptKeyEvent(KeyEvent event);
    }

    /** The same as {@link #setOnKeyInterceptListener(View.OnKeyListener)}, for a listener of the event alone. */
    public final void setOnKeyInterceptListener(OnKeyInterceptListener listener) {
        this.keyInterceptListener = listener == null ? null : (view, keyCode, event) -> listener.onInterceptKeyEvent(event);
    }

    public KeyInterceptFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
