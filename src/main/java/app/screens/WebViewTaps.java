/*
 * Builds a down event and an up event at the web view's centre and dispatches them directly to the
 * view, making up one tap without the system's input path.
 */
package app.screens;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * Taps for the embedded web players: a remote control has no pointer, so the screens press the
 * embed's play area (its centre) themselves once the page can play.
 */
public final class WebViewTaps {
    private WebViewTaps() {
    }

    /** Sends one tap (down, then up 100 ms later) at the centre of the web view. */
    public static void tapCenter(WebView webView) {
        long downTime = SystemClock.uptimeMillis();
        float x = webView.getWidth() / 2f;
        float y = webView.getHeight() / 2f;
        // The coordinates are relative to the view, and both events share the down time so they
        // form a single gesture.
        MotionEvent down = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(downTime, downTime + 100L, MotionEvent.ACTION_UP, x, y, 0);
        webView.dispatchTouchEvent(down);
        webView.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }
}
