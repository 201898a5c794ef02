/*
 * Reacts to navigation inside the player. On the "empty" route it logs a screen view and enables
 * playback controls; on any other route it hides the playback overlay and disables the controls.
 * The owner's playbackFragment must be assigned before the first destination change, or either
 * branch throws.
 */
package app.screens;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import eu.obvano.tv.fragments.PlaybackFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final PlayerFragment owner;


    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        if (Intrinsics.areEqual(destination.getRoute(), "empty")) {
            owner.logScreenView();
        } else {
            PlaybackFragment playbackFragment = owner.playbackFragment;
            if (playbackFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playbackFragment");
                throw null;
            }
            playbackFragment.setOverlayVisible(false);
        }

        PlaybackFragment playbackFragment = owner.playbackFragment;
        if (playbackFragment != null) {
            // Controls are enabled exactly when the route is "empty", matching the branch above.
            playbackFragment.setControlsEnabled(Intrinsics.areEqual(destination.getRoute(), "empty"));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("playbackFragment");
            throw null;
        }
    }

    public DestinationChangedListener(PlayerFragment owner) {
        super();
        this.owner = owner;
    }
}
