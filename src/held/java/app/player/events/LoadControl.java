package app.player.events;

import media.TrackGroups;
import memory.Allocator;
import selection.Selection;

public interface LoadControl {

    void onStopped();

    void onReleased();

    Allocator getAllocator();

    long getBackBufferDurationUs();

    boolean retainBackBufferFromKeyframe();

    /**
     * Durations with the Us suffix are in microseconds. The flags report whether playback is
     * rebuffering and the target live offset.
     */
    boolean shouldContinueLoading(
            long bufferedDurationUs, float playbackSpeed, boolean isRebuffering, long targetLiveOffsetUs);

    void onTracksSelected(
            com.google.android.exoplayer2.z_2[] renderers,
            TrackGroups trackGroups,
            Selection[] trackSelections);

    boolean canContinueLoading(
            long bufferedDurationUs, float playbackSpeed);

    void resetRenderers();
}
