/*
 * Two player callbacks sharing one owner. A fragment result restarts playback of whatever the
 * player controller last held. Focus search keeps the focused view except while the PIN or
 * playback-timeout destination is showing. Both read owner fields that must be set first; an unset
 * playerController or navController throws.
 */
package app.screens;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentResultListener;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.model.ItemType;
import app.player.PlayerController;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerFragmentListener implements BrowseFrameLayout.OnFocusSearchListener, FragmentResultListener {
    public final PlayerFragment owner;

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(result, "<anonymous parameter 1>");
        PlayerController playerController = owner.playerController;

        if (playerController != null) {

            Long contentId = playerController.contentId;
            ItemType itemType = playerController.contentType;
            // Nothing is replayed when the controller has no current content id or type.
            if (contentId != null) {
                if (itemType != null) {
                    // Replays the same id and type from the controller's own source; the trailing
                    // mask selects which arguments play$default replaces with defaults.
                    PlayerController.play$default(playerController, contentId, itemType, playerController.source, false, false, true, 0, 88);
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("playerController");
            throw null;
        }
    }


    // Outside the PIN and playback-timeout dialogs focus stays on the current view.
    @Override
    public final android.view.View onFocusSearch(View focused, int direction) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        NavController navController = owner.navController;
        String str = null;
        if (navController != null) {
            NavDestination destination = navController.getCurrentDestination();
            if (destination != null) {
                str = destination.getRoute();
            }

            // Returning null makes BrowseFrameLayout fall back to its normal focus search, so
            // D-pad movement works inside those two dialogs; the PIN route must match the whole
            // pattern string, placeholders included.
            if (!(Intrinsics.areEqual(str, "pin?profile={profile}&is_dismissable={is_dismissable}") || Intrinsics.areEqual(str, "playback_timeout"))) {

                return focused;
            } else {

                return null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }

    }

    public PlayerFragmentListener(PlayerFragment owner) {
        super();
        this.owner = owner;
    }
}
