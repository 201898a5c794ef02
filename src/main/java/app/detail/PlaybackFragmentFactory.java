/*
 * Creates the playback-related fragments with the constructor arguments they need, which the
 * default reflective factory cannot supply. Every fragment built here gets the time listener, and
 * track selection also gets the playback controller. Any other class name falls back to the
 * standard FragmentFactory behavior.
 */
package app.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import eu.obvano.tv.fragments.DetailFragment;
import eu.obvano.tv.fragments.NextPlaybackItemsFragment;
import eu.obvano.tv.fragments.TvChannelsFragment;
import kotlin.jvm.internal.Intrinsics;
import app.playback.PlaybackController;
import app.screens.TrackSelectionStep;

public final class PlaybackFragmentFactory extends FragmentFactory {
    /**
     * Null when the one-argument constructor was used; track selection then cannot be created.
     */
    public final PlaybackController<?> playerAdapter;
    public final TimeListener playerInteractor;

    public PlaybackFragmentFactory(TimeListener playerInteractor) {
        Intrinsics.checkNotNullParameter(playerInteractor, "playerInteractor");
        this.playerAdapter = null;
        this.playerInteractor = playerInteractor;
    }

    public PlaybackFragmentFactory(PlaybackController<?> playerAdapter, TimeListener playerInteractor) {
        Intrinsics.checkNotNullParameter(playerInteractor, "playerInteractor");
        this.playerAdapter = playerAdapter;
        this.playerInteractor = playerInteractor;
    }

    /**
     * Classes are matched by their exact fully qualified name, so a subclass of a listed fragment
     * goes to the default path.
     */
    @Override
    public final Fragment instantiate(ClassLoader classLoader, String className) {
        Intrinsics.checkNotNullParameter(classLoader, "classLoader");
        Intrinsics.checkNotNullParameter(className, "className");
        if (Intrinsics.areEqual(className, DetailFragment.class.getName())) {
            return new DetailFragment(this.playerInteractor);
        }
        if (Intrinsics.areEqual(className, NextPlaybackItemsFragment.class.getName())) {
            return new NextPlaybackItemsFragment(this.playerInteractor);
        }
        if (Intrinsics.areEqual(className, TrackSelectionStep.class.getName())) {
            PlaybackController<?> playbackController = this.playerAdapter;
            if (playbackController != null) {
                return new TrackSelectionStep(playbackController);
            }
            // Requesting track selection from a factory built without a controller fails here with
            // IllegalStateException.
            throw new IllegalStateException("Player adapter is null".toString());
        } else if (Intrinsics.areEqual(className, TvChannelsFragment.class.getName())) {
            return new TvChannelsFragment(this.playerInteractor);
        } else {
            // The default path instantiates the class through its no-argument constructor.
            Fragment fragment = super.instantiate(classLoader, className);
            Intrinsics.checkNotNullExpressionValue(fragment, "super.instantiate(classLoader, className)");
            return fragment;
        }
    }
}
