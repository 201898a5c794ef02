package app.playback;

import app.player.TrackInfo;
import app.player.TrackType;

import eu.obvano.data.model.Stream;

import java.util.List;

import com.google.android.exoplayer2.text.Cue;

/** A player adapter that also exposes tracks, the current stream and its live state. */
public abstract class PlaybackController<P> extends androidx.leanback.media.PlayerAdapter {
  /** A receiver of state changes of a {@link PlaybackController}. */
  public interface PlaybackListener {
    /**
     * Called by the wrapper when its player reports an error while muted.
     */
    void onReady(PlaybackController<?> adapter);

    /**
     * Called by the wrapper when the player's stream changes.
     */
    void onPlaybackChanged(PlaybackController<?> adapter);

    /**
     * Called by the wrapper when the player stops.
     */
    void onTrackChanged(PlaybackController<?> adapter);

    /**
     * Called by the wrapper when an ad starts.
     */
    void onBufferingChanged(PlaybackController<?> adapter);

    /**
     * Called by the wrapper when the player pauses.
     */
    void onPlaybackStateChanged(PlaybackController<?> adapter);
  }

  /**
   * Unchecked cast shared by every subclass, whatever P is.
   */
  public final P emptyValue = (P) kotlin.Unit.INSTANCE;

  /**
   * Single listener; null means no one is told of state changes.
   */
  public PlaybackListener listener;

  /**
   * @return The available video tracks.
   */
  public abstract List<TrackInfo> getVideoTracks();

  /**
   * @return The chapters of the current media.
   */
  public abstract List<Cue> getChapters();

  /**
   * @return The current player position.
   */
  public abstract long getPosition();

  /**
   * @return The current stream playing, or null.
   */
  public Stream getStream() {
    // Default for adapters that have no stream; glue treats null as controls disabled.
    return null;
  }

  /**
   * @return The available subtitle tracks.
   */
  public abstract List<TrackInfo> getSubtitleTracks();

  /**
   * @return The available audio tracks.
   */
  public abstract List<TrackInfo> getAudioTracks();

  /**
   * @return True if the current stream being played is live.
   */
  public abstract boolean isLive();

  /**
   * @return True if the current stream being played supports seeking.
   */
  public abstract boolean isSeekable();

  /**
   * @return True if the underlying content is available.
   */
  public abstract boolean isAvailable();

  /**
   * Selects the given track for the given track type.
   *
   * @param type The type of the specified track.
   * @param track The specified track.
   */
  public abstract void selectTrack(TrackType type, TrackInfo track);
}
