/*
 * Declares the buffering policy a player consults: notices for stop, release and renderer reset,
 * the allocator and back-buffer settings, a track-selection callback, and two loading decisions
 * from buffered duration and playback speed, one also given rebuffering and live-offset values.
 */
package app.player.events;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

public interface LoadControl {

    void onStopped();

    void onReleased();

    Allocator getAllocator();

    long getBackBufferDurationUs();

    boolean retainBackBufferFromKeyframe();

    boolean shouldContinueLoading(
            long bufferedDurationUs, float playbackSpeed, boolean isRebuffering, long targetLiveOffsetUs);

    void onTracksSelected(
            com.google.android.exoplayer2.Renderer[] renderers,
            TrackGroupArray trackGroups,
            ExoTrackSelection[] trackSelections);

    boolean canContinueLoading(
            long bufferedDurationUs, float playbackSpeed);

    void resetRenderers();
}
