/*
 * Static-only factory that maps a nullable progress to a PlaybackState; the private constructor
 * prevents any instance.
 */
package progress;

import model.PlaybackState;

/** Builds the play button's state from the watched share of an item. */
public final class ProgressFactory {

    private ProgressFactory() {
    }

    /**
     * With no progress the item is Playable from the start; with a progress (a fraction of the
     * duration) playback continues from there (PlaybackStateActive). label goes with either.
     */
    public static PlaybackState create(Float progress, String label) {
        // Only null means no progress: a progress of 0f still yields PlaybackStateActive, a
        // Continue from the start.
        if (progress == null) {
            return new PlaybackState.Playable(label);
        }
        return new PlaybackState.PlaybackStateActive(progress, label);
    }
}
