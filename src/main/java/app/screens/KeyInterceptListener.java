package app.screens;

import android.view.KeyEvent;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Keys seen by the player screen's root before any child handles them (the player screen's case
 * of the shared key listener): every key restarts the idle countdown, and the digit keys enter a
 * channel number while no screen is open over the player.
 */
public final class KeyInterceptListener implements View.OnKeyListener {
    public final PlayerFragment owner;
    public final int type;

    public KeyInterceptListener(PlayerFragment owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Any key counts as activity, so the playback timeout starts over.
        this.owner.scheduleTimeout();
        int digit;
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            digit = keyCode - KeyEvent.KEYCODE_0;
        } else if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            digit = keyCode - KeyEvent.KEYCODE_NUMPAD_0;
        } else {
            // Other keys go on to the focused view.
            return false;
        }
        // Digits tune only while no screen is open over the player (its graph at "empty"): the PIN
        // screen, for one, takes them itself.
        NavController navController = this.owner.navController;
        NavDestination destination = navController != null ? navController.getCurrentDestination() : null;
        if (destination != null && !"empty".equals(destination.getRoute())) {
            return false;
        }
        // A digit is taken on key down only, so a press and its release add one digit; both are
        // consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            this.owner.getPlaybackState().addDigit(digit);
        }
        return true;
    }
}
