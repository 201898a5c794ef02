/*
 * Navigation listener that keeps a YouTubePlayerFragment in step with route changes. When the new
 * route is "empty" and the fragment's ready flag is false, it calls handleEmptyDestination. It
 * then sets the playback fragment's controls auto-hide from the route. Finally it clears ready, so
 * a set flag skips the empty-route handling for one destination change only.
 */
package app.screens;

import android.os.Bundle;

import androidx.leanback.app.PlaybackSupportFragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import eu.obvano.tv.fragments.YouTubePlayerFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DestinationChangedListener2 implements NavController.OnDestinationChangedListener {
    public final YouTubePlayerFragment fragment;

    public DestinationChangedListener2(YouTubePlayerFragment youTubePlayerFragment) {
        this.fragment = youTubePlayerFragment;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
        YouTubePlayerFragment youTubePlayerFragment = this.fragment;
        KProperty<Object>[] propertyDelegates = YouTubePlayerFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(youTubePlayerFragment, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // For example, route "empty" with ready true skips the handler and then clears ready, so
        // the next change to "empty" does call it.
        if (Intrinsics.areEqual(destination.getRoute(), "empty") && !youTubePlayerFragment.ready) {
            youTubePlayerFragment.handleEmptyDestination();
        }
        PlaybackSupportFragment playbackFragment = youTubePlayerFragment.playbackFragment;
        if (playbackFragment != null) {
            // The playback fragment's show-or-hide-controls-on-user-interaction flag is true only while the current route is "empty".
            playbackFragment.setControlsOverlayAutoHideEnabled(Intrinsics.areEqual(destination.getRoute(), "empty"));
        }
        // The reset comes after both checks, so they see the flag's value from before this change.
        if (youTubePlayerFragment.ready) {
            youTubePlayerFragment.ready = false;
        }
    }
}
