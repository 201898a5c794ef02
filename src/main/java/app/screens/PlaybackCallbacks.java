/*
 * Turns player events into navigation and hint changes on the owning PlayerFragment, reading and
 * writing its navController, playbackFragment, playerController and showTutorial. Starting
 * playback and showing controls pop the back stack to the "empty" destination, which is kept.
 * Hints hidden when the controls appear set showTutorial, and the next hiding of the controls
 * shows them again once. When playback ends, the current target's id and type open the next-items
 * screen.
 */
package app.screens;

import androidx.navigation.NavController;

import kotlin.NoWhenBranchMatchedException;

import app.detail.PlayerCallbacks;
import app.model.ItemType;
import app.player.PlaybackTarget;
import app.player.PlayerController;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackCallbacks implements PlayerCallbacks {
    public final PlayerFragment owner;

    @Override
    public void onPlaybackStarted() {
        NavController navController = this.owner.navController;
        if (navController != null) {
            // With inclusive false, popBackStack keeps "empty" on the stack and drops everything
            // above it; saveState false discards their state.
            navController.popBackStack("empty", false, false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onHeaderChanged(CharSequence header) {
    }

    @Override
    public void onBuffering() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onControlsHidden() {
        // showTutorial is cleared before the hints are shown, so they come back only once per
        // show-then-hide cycle.
        if (this.owner.showTutorial) {
            this.owner.showTutorial = false;
            TvPlayerFragment tvPlayerFragment = this.owner.playbackFragment;
            if (tvPlayerFragment != null) {
                tvPlayerFragment.showHints();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("playbackFragment");
                throw null;
            }
        }
    }

    @Override
    public void onControlsShown() {
        NavController navController = this.owner.navController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        navController.popBackStack("empty", false, false);
        TvPlayerFragment tvPlayerFragment = this.owner.playbackFragment;
        if (tvPlayerFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playbackFragment");
            throw null;
        }
        // showTutorial is set only if hideHints reports true, so hints that hideHints does not
        // report are not brought back.
        if (tvPlayerFragment.hideHints()) {
            this.owner.showTutorial = true;
        }
    }

    @Override
    public void onPlaybackEnded() {
        NavController navController = this.owner.navController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        navController.popBackStack("empty", false, false);
        PlaybackBaseFragment playbackBaseFragment = this.owner.playbackFragment;
        if (playbackBaseFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playbackFragment");
            throw null;
        }
        // The controls overlay is hidden, passing true, before the next screen is opened.
        playbackBaseFragment.hideControlsOverlay(true);
        PlayerController playerController = this.owner.playerController;
        if (playerController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerController");
            throw null;
        }
        PlaybackTarget target = (PlaybackTarget) playerController.currentTarget.getValue();
        // With no current target, nothing is navigated to.
        if (target != null) {
            Long itemId;
            // Recording and TV targets use their eventId and VOD targets use their vodId; any
            // other subtype throws NoWhenBranchMatchedException.
            if (target instanceof PlaybackTarget.Recording) {
                itemId = ((PlaybackTarget.Recording) target).eventId;
            } else if (target instanceof PlaybackTarget.TvTarget) {
                itemId = ((PlaybackTarget.TvTarget) target).eventId;
            } else {
                if (!(target instanceof PlaybackTarget.VodTarget)) {
                    throw new NoWhenBranchMatchedException();
                }
                itemId = ((PlaybackTarget.VodTarget) target).vodId;
            }
            ItemType itemType;
            if (target instanceof PlaybackTarget.Recording) {
                itemType = ItemType.Recording;
            } else if (target instanceof PlaybackTarget.TvTarget) {
                itemType = ItemType.TV;
            } else {
                if (!(target instanceof PlaybackTarget.VodTarget)) {
                    throw new NoWhenBranchMatchedException();
                }
                itemType = ItemType.VOD;
            }
            // A null id skips navigation. For a VodTarget with vodId 42 the route becomes
            // "next_playback_items?item_id=42&item_type=" followed by ItemType.VOD's string form.
            if (itemId != null) {
                NavController currentNavController = this.owner.navController;
                if (currentNavController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                long itemIdValue = itemId.longValue();
                currentNavController.navigate("next_playback_items?item_id=" + itemIdValue + "&item_type=" + itemType);

            }
        }
    }

    public PlaybackCallbacks(PlayerFragment playerFragment) {
        this.owner = playerFragment;
    }

    // The player's events, under the names the playback fragment and its glue call.

    @Override
    public void onError() {
        // Errors take the end-of-playback path, so they also open the next-items screen when a
        // target id is known.
        onPlaybackEnded();
    }

    @Override
    public void setPlaying(boolean z) {
        onPlayingChanged(z);
    }

    @Override
    public void onForward() {
        // onForward runs the controls-shown handling: pop to "empty" and hide the hints.
        onControlsShown();
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        onHeaderChanged(charSequence);
    }

    @Override
    public void onPause() {
        onBuffering();
    }

    @Override
    public void onPlay() {
        // onPlay pops to "empty" through onPlaybackStarted.
        onPlaybackStarted();
    }

    @Override
    public void onRewind() {
        onReady();
    }

    @Override
    public void onStop() {
        onPrepared();
    }

    @Override
    public void onReset() {
        onControlsHidden();
    }
}
