package app.screens;

import eu.obvano.tv.fragments.PlaybackFragment;

public final class DestinationChangedListener implements u1.j_2.b_2 {
    public final PlayerFragment owner;


    /**
     * The "empty" route means no overlay is shown. Only then are a screen view logged and the
     * playback controls left interactive.
     */
    @Override
    public final void a(u1.j_2 navController, u1.t_2 destination) {
        a9.f_2.f(this.owner, "this$0");
        a9.f_2.f(navController, "<anonymous parameter 0>");
        a9.f_2.f(destination, "destination");
        if (a9.f_2.a(destination.j_3, "empty")) {
            owner.logScreenView();
        } else {
            PlaybackFragment playbackFragment = owner.playbackFragment;
            if (playbackFragment == null) {
                a9.f_2.s("playbackFragment");
                throw null;
            }
            // When an overlay route is shown, playback controls are hidden before interaction is
            // turned off below.
            playbackFragment.setControlsVisible(false);
        }

        PlaybackFragment playbackFragment = owner.playbackFragment;
        if (playbackFragment != null) {
            // Interaction is turned on only for the "empty" route, and this runs on every
            // destination change.
            playbackFragment.setInteractive(a9.f_2.a(destination.j_3, "empty"));
        } else {
            a9.f_2.s("playbackFragment");
            throw null;
        }
    }

    public DestinationChangedListener(PlayerFragment owner) {
        super();
        this.owner = owner;
    }
}
