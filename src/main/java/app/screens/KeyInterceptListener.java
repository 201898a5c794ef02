/*
 * Routes remote-control keys for the player screen. onKey restarts the owner's timeout on every
 * key, hands the arrow, GUIDE and channel keys to onPlayerKey, turns both digit ranges into one
 * digit for the owner's playback state, and lets every other key fall through. Both paths act only
 * while the route is "empty". A null navigation controller still lets digits through, but
 * onPlayerKey also needs a destination, a channel id, a playback fragment and hidden controls.
 * Actions fire on key down only, yet the matching up events are consumed too.
 */
package app.screens;

import android.view.KeyEvent;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.util.Date;

import app.player.PlaybackTarget;
import app.util.LanguageCodes;

/**
 * Keys seen by the player screen's root before any child handles them (the player screen's case
 * of the shared key listener): every key restarts the idle countdown, and the digit keys enter a
 * channel number while no screen is open over the player; the arrows, GUIDE and the channel keys
 * change the channel or open the player's lists (onPlayerKey).
 */
public final class KeyInterceptListener implements View.OnKeyListener {
    /**
     * The player fragment whose controller, navigation, playback fragment and playback state every
     * key is checked against and acts on.
     */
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
        // These seven keys are checked before the digit ranges so they never reach them; whatever
        // onPlayerKey returns is final for them.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_GUIDE
                || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_CHANNEL_UP || keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
            return onPlayerKey(keyCode, event);
        }
        int digit;
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // The digit is the offset from that range's zero key, so KEYCODE_7 gives 7, and the
            // numpad range maps the same way from its own zero.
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
        // A null destination, for example when the controller is not set, passes this check, so
        // digits are taken in that case.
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

    /**
     * With the controls hidden and no screen open over the player, UP and DOWN (and the channel
     * keys) play the next and the previous channel, LEFT opens the channel list, RIGHT the
     * programme list of the channel that plays and GUIDE the TV guide, all in the player's own
     * graph (the tutorial's three screens). Anything else goes on to the controls.
     */
    private boolean onPlayerKey(int keyCode, KeyEvent event) {
        NavController navController = this.owner.navController;
        NavDestination destination = navController != null ? navController.getCurrentDestination() : null;
        // The channel id comes from the playback target. With no target or no channel id the check
        // below returns false, and the key goes on to the controls.
        PlaybackTarget target = this.owner.playerController != null ? this.owner.playerController.playbackTarget.getValue() : null;
        Long channelId = target != null ? LanguageCodes.getChannelId(target) : null;
        if (destination == null || !"empty".equals(destination.getRoute()) || channelId == null
                || this.owner.playbackFragment == null || this.owner.playbackFragment.isControlsOverlayVisible()) {
            return false;
        }
        // Repeats of a held key are consumed but ignored, so holding UP changes the channel once
        // rather than once per repeat.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
                this.owner.playerController.playNextChannel(channelId);
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
                this.owner.playerController.playPreviousChannel(channelId);
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                navController.navigate("tv_channels?channel_id=" + channelId);
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                Long eventId = LanguageCodes.endOf(target);
                // With no event id, 0 goes into the route: channel 5 gives
                // tv_events?channel_id=5&event_id=0.
                navController.navigate("tv_events?channel_id=" + channelId + "&event_id=" + (eventId != null ? eventId : 0L));
            } else {
                // The guide opens at the present moment, passed as milliseconds since the epoch in
                // the date argument.
                navController.navigate("tv_guide?channel_id=" + channelId + "&date=" + new Date().getTime());
            }
        }
        // Reached for every key that passed the checks, whether down, up or a repeat, so none of
        // them moves focus inside the player.
        return true;
    }
}
