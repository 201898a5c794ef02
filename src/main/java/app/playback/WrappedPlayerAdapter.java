/*
 * Adapts a PlayerControl engine to leanback's PlayerAdapter and the app's PlaybackController.
 * Engine events arrive through one listener, which relays each to the leanback callback or to the
 * PlaybackListener field, often under a different callback name, and skips the relay when that
 * target is null. onAttachedToHost registers that listener and the stream-mode listener, hands two
 * surface callbacks to a PlayerSurfaceHost and gives the engine its broadcast TV view;
 * onDetachedFromHost undoes each of these and clears surfaceHost. Most queries and commands pass
 * straight to the engine, several to engine methods with other names.
 */
package app.playback;

import android.view.SurfaceHolder;

import androidx.leanback.media.PlaybackGlueHost;
import androidx.leanback.media.PlayerAdapter;

import app.player.CompositePlayer;
import app.player.FailoverPlayer;
import app.player.PlayerControl;
import app.player.StreamModeListener;
import app.player.TrackChangeListener;
import app.player.TrackInfo;
import app.player.TrackType;

import eu.obvano.data.model.Stream;

import java.util.List;

import com.google.android.exoplayer2.text.Cue;

/** A concrete {@link PlaybackController} that wraps an instance of the app's media {@link PlayerControl}. */
public final class WrappedPlayerAdapter extends PlaybackController<kotlin.Unit> {
  /** The player delegate that is providing media playback capability. */
  public final PlayerControl wrapped;

  /**
   * One listener instance so the same object can be removed in onDetachedFromHost().
   */
  public final PlayerControl.Listener adapterListener;

  public WrappedPlayerAdapter(PlayerControl player) {
    super();
    wrapped = player;
    // The engine's onTrackChanged and onBuffering events relay nothing.
    adapterListener = new PlayerControl.Listener() {
        @Override
        public final void onPrepared(PlayerControl adapter) {
          PlayerAdapter.Callback callback = WrappedPlayerAdapter.this.getCallback();
          if (callback != null) {
            // Reports the buffering state with the engine's isPlaying() as the flag.
            callback.onBufferingStateChanged(WrappedPlayerAdapter.this, adapter.isPlaying());
          }
        }

        @Override
        public final void onStarted(PlayerControl adapter) {
          PlayerAdapter.Callback callback = WrappedPlayerAdapter.this.getCallback();
          if (callback != null) {
            // The glue refreshes the controls row's buffered position before its progress update
            // runs.
            callback.onBufferedPositionChanged(WrappedPlayerAdapter.this);
          }
          PlayerAdapter.Callback callback2 = WrappedPlayerAdapter.this.getCallback();
          if (callback2 != null) {
            callback2.onCurrentPositionChanged(WrappedPlayerAdapter.this);
          }
        }

        @Override
        public final void onPaused(PlayerControl adapter) {
          PlaybackListener listener = WrappedPlayerAdapter.this.listener;
          if (listener != null) {
            // A pause reaches the app listener as a playback-state change, not the leanback
            // callback.
            listener.onPlaybackStateChanged(WrappedPlayerAdapter.this);
          }
        }

        @Override
        public final void onResumed(PlayerControl adapter) {
          PlayerAdapter.Callback callback = WrappedPlayerAdapter.this.getCallback();
          if (callback != null) {
            // A resume is relayed to leanback as a duration change.
            callback.onDurationChanged(WrappedPlayerAdapter.this);
          }
        }

        @Override
        public final void onStopped(PlayerControl adapter) {
          PlaybackListener listener = WrappedPlayerAdapter.this.listener;
          if (listener != null) {
            // A stop reaches the app listener as a track change.
            listener.onTrackChanged(WrappedPlayerAdapter.this);
          }
        }

        @Override
        public final void onCompleted(PlayerControl adapter) {
          // Completion is relayed only when the engine holds an error, as an error with code 0 and
          // no message; a completion without error relays nothing.
          if (adapter.getError() != null) {
            PlayerAdapter.Callback callback = WrappedPlayerAdapter.this.getCallback();
            if (callback != null) {
              callback.onError(WrappedPlayerAdapter.this, 0, null);
            }
          }
        }

        @Override
        public final void onError(PlayerControl adapter) {
          // An engine error reaches the app listener as onReady, and only when the engine reports
          // muted.
          if (adapter.isMuted()) {
            PlaybackListener listener = WrappedPlayerAdapter.this.listener;
            if (listener != null) {
              listener.onReady(WrappedPlayerAdapter.this);
            }
          }
        }

        @Override
        public final void onBufferingEnded(PlayerControl adapter) {
          PlayerAdapter.Callback callback = WrappedPlayerAdapter.this.getCallback();
          if (callback != null) {
            // The end of buffering is relayed as a play-state change.
            callback.onPlayStateChanged(WrappedPlayerAdapter.this);
          }
        }

        @Override
        public final void onVideoSizeChanged(PlayerControl adapter, int width, int height) {
          PlayerAdapter.Callback callback = WrappedPlayerAdapter.this.getCallback();
          if (callback != null) {
            callback.onVideoSizeChanged(WrappedPlayerAdapter.this, width, height);
          }
        }

        @Override
        public final void onSeekStarted(PlayerControl adapter) {
          PlayerAdapter.Callback callback = WrappedPlayerAdapter.this.getCallback();
          if (callback != null) {
            // A seek start is relayed as a prepared-state change.
            callback.onPreparedStateChanged(WrappedPlayerAdapter.this);
          }
        }

        @Override
        public final void onSeekCompleted(PlayerControl adapter) {
          // A finished seek becomes onPlayCompleted only when the engine's isCompleted() holds;
          // isAvailable() reads the same value.
          if (adapter.isCompleted()) {
            PlayerAdapter.Callback callback = WrappedPlayerAdapter.this.getCallback();
            if (callback != null) {
              callback.onPlayCompleted(WrappedPlayerAdapter.this);
            }
          }
        }

        @Override
        public final void onTrackChanged(PlayerControl adapter) {

        }

        @Override
        public final void onStreamChanged(PlayerControl adapter) {
          PlaybackListener listener = WrappedPlayerAdapter.this.listener;
          if (listener != null) {
            // A stream change reaches the app listener as onPlaybackChanged.
            listener.onPlaybackChanged(WrappedPlayerAdapter.this);
          }
        }

        @Override
        public final void onAdStarted(PlayerControl adapter) {
          PlaybackListener listener = WrappedPlayerAdapter.this.listener;
          if (listener != null) {
            // An ad start reaches the app listener as a buffering change.
            listener.onBufferingChanged(WrappedPlayerAdapter.this);
          }
        }

        @Override
        public final void onBuffering(PlayerControl adapter) {
        }
      };
  }

  @Override
  public final long getSupportedActions() {
    // No flags while isPrepared() returns false.
    if (!isPrepared()) {
      return 0;
    }
    // With three audio tracks, no caption track and one video track the result is 2; two tracks of
    // each kind give 7.
    long flags = 0;
    // Flag 2 (audio) needs two or more audio tracks, flag 1 (quality) two or more video tracks; one caption track is
    // enough for flag 4.
    if (wrapped.getAudioTracks().size() >= 2) {
      flags |= 2L;
    }
    if (!wrapped.getCaptionTracks().isEmpty()) {
      flags |= 4L;
    }
    if (wrapped.getVideoTracks().size() >= 2) {
      flags |= 1L;
    }
    return flags;
  }

  @Override
  public final void onAttachedToHost(PlaybackGlueHost host) {
    wrapped.addListener(adapterListener);
    PlayerControl player = wrapped;
    // Only engines that implement TrackChangeListener get visibilityListener, handed over through
    // its onTrackChanged; detach passes null the same way.
    if (player instanceof TrackChangeListener) {
      ((TrackChangeListener) player).onTrackChanged(visibilityListener);
    }
    PlayerSurfaceHost surfaceHost2 = null;
    // A host that is not a PlayerSurfaceHost leaves surfaceHost null: no surface callbacks are set
    // and the engine's TV view is set to null.
    PlayerSurfaceHost playerHost = host instanceof PlayerSurfaceHost ? (PlayerSurfaceHost) host : null;
    surfaceHost = playerHost;
    if (playerHost != null) {
      // The multicast surface goes to videoSurfaceCallback and the unicast one to
      // overlaySurfaceCallback; each fires surfaceCreated at once if its surface state is already
      // 1.
      playerHost.setSurfaceCallback2(videoSurfaceCallback);
    }
    FragmentSurfaceHost host2 = surfaceHost;
    if (host2 != null) {
      host2.setSurfaceCallback(overlaySurfaceCallback);
    }
    PlayerSurfaceHost host3 = surfaceHost;
    PlayerControl control = wrapped;
    if (host3 != null)
      surfaceHost2 = host3;
    // The broadcast TV view comes from the same fragment that supplies both surfaces.
    control.setTvView(surfaceHost2 != null ? surfaceHost2.fragment2.getBroadcastTvView() : null);
  }

  @Override
  public final void onDetachedFromHost() {
    PlayerControl player = wrapped;
    // Teardown undoes onAttachedToHost(): the player's mode listener, own listener, TV view and both surface
    // callbacks.
    if (player instanceof TrackChangeListener) {
      ((TrackChangeListener) player).onTrackChanged(null);
    }
    wrapped.removeListener(adapterListener);
    wrapped.setTvView(null);
    FragmentSurfaceHost host = surfaceHost;
    if (host != null) {
      host.setSurfaceCallback(null);
    }
    PlayerSurfaceHost playerHost = surfaceHost;
    if (playerHost != null) {
      playerHost.setSurfaceCallback2(null);
    }
    // Nulled last because the two callback clears above read it; after this visibilityListener
    // changes no view.
    surfaceHost = null;
  }

  /** The engine's reset() goes forward (a multicast, which its seek listener moves, stays). */
  @Override
  public final void fastForward() {
    wrapped.reset();
  }

  @Override
  public final long getBufferedPosition() {
    // Leanback's buffered position is the engine's getPosition(), and its current position is the
    // engine's getBufferedPosition().
    return wrapped.getPosition();
  }

  @Override
  public final long getCurrentPosition() {
    return wrapped.getBufferedPosition();
  }

  @Override
  public final long getDuration() {
    return wrapped.getDuration();
  }

  /** The engine's isPrepared(): an ad plays (the glue then offers play/pause alone and hides its controls). */
  @Override
  public final boolean isLive() {
    return wrapped.isPrepared();
  }

  /** The engine's isLoading(): a subtitle track is shown (the subtitle choice's "off" is checked without one). */
  @Override
  public final boolean isSeekable() {
    return wrapped.isLoading();
  }

  @Override
  public final void pause() {
    wrapped.pause();
  }

  @Override
  public final void play() {
    // Leanback's play() calls the engine's prepare(), not a method named play.
    wrapped.prepare();
  }

  /** The engine's stop() goes back (ten seconds where the seek listener moves a multicast). */
  @Override
  public final void rewind() {
    wrapped.stop();
  }

  @Override
  public final void seekTo(long position) {
    wrapped.seekTo(position);
  }

  @Override
  public final List<TrackInfo> getVideoTracks() {
    return wrapped.getVideoTracks();
  }

  @Override
  public final List<Cue> getChapters() {
    return wrapped.getSubtitleTracks();
  }

  @Override
  public final long getPosition() {
    // SeekThumbnailProvider subtracts getCurrentPosition() from this value, so its skew is the
    // engine's seek position minus its buffered position.
    return wrapped.getSeekPosition();
  }

  @Override
  public final Stream getStream() {
    return wrapped.getStream();
  }

  @Override
  public final List<TrackInfo> getSubtitleTracks() {
    return wrapped.getCaptionTracks();
  }

  @Override
  public final List<TrackInfo> getAudioTracks() {
    return wrapped.getAudioTracks();
  }

  /** The engine's isLive(): its player is past idle, with a stream prepared. */
  @Override
  public final boolean isPrepared() {
    return wrapped.isLive();
  }

  /** The engine's isAdPlaying(): prepared, not ended and meant to play. */
  @Override
  public final boolean isPlaying() {
    return wrapped.isAdPlaying();
  }

  @Override
  public final boolean isAvailable() {
    return wrapped.isCompleted();
  }

  @Override
  public final void selectTrack(TrackType type, TrackInfo track) {
    wrapped.selectTrack(type, track);
  }

  /**
   * Set by onAttachedToHost, nulled by onDetachedFromHost, and read by visibilityListener to reach
   * the fragment's views.
   */
  public PlayerSurfaceHost surfaceHost;

  public final SurfaceHolder.Callback videoSurfaceCallback = new SurfaceHolder.Callback() {
    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
      PlayerControl wrapped = WrappedPlayerAdapter.this.wrapped;
      // For a FailoverPlayer or CompositePlayer the multicast surface goes to its secondary
      // player; any other engine takes it directly.
      if (wrapped instanceof FailoverPlayer) {
        ((FailoverPlayer) wrapped).secondary.setSurface(holder);
      } else if (wrapped instanceof CompositePlayer) {
        ((CompositePlayer) wrapped).secondary.setSurface(holder);
      } else {
        wrapped.setSurface(holder);
      }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
      PlayerControl wrapped = WrappedPlayerAdapter.this.wrapped;
      if (wrapped instanceof FailoverPlayer) {
        ((FailoverPlayer) wrapped).secondary.setSurface(null);
      } else if (wrapped instanceof CompositePlayer) {
        ((CompositePlayer) wrapped).secondary.setSurface(null);
      } else {
        wrapped.setSurface(null);
      }
    }
  };

  public final SurfaceHolder.Callback overlaySurfaceCallback = new SurfaceHolder.Callback() {
    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
      PlayerControl p = wrapped;
      // The unicast surface is not passed to a FailoverPlayer at all, and a CompositePlayer gives
      // it to its fallback. A plain engine gets both surfaces through the same setSurface, and
      // destroying either passes it null.
      if (!(p instanceof FailoverPlayer)) {
        if (p instanceof CompositePlayer) {
          ((CompositePlayer) p).fallback.setSurface(holder);
        } else {
          p.setSurface(holder);
        }
      }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
      PlayerControl p = wrapped;
      if (!(p instanceof FailoverPlayer)) {
        if (p instanceof CompositePlayer) {
          ((CompositePlayer) p).fallback.setSurface(null);
        } else {
          p.setSurface(null);
        }
      }
    }
  };

  /**
   * Each mode makes one of the three views VISIBLE (0) and the other two GONE (8); onReset hides
   * all three.
   */
  public final StreamModeListener visibilityListener = new StreamModeListener() {
    @Override
    public final void onUnicast() {
      PlayerSurfaceHost host = surfaceHost;
      if (host != null) {
        host.fragment2.getBroadcastTvView().setVisibility(8);
        host.fragment2.getMulticastSurfaceView().setVisibility(8);
        // host.fragment and host.fragment2 are the same TvPlayerFragment, since the
        // PlayerSurfaceHost constructor stores its one argument in both.
        host.fragment.getUnicastSurfaceView().setVisibility(0);
      }
    }

    @Override
    public final void onMulticast() {
      PlayerSurfaceHost host = surfaceHost;
      if (host != null) {
        host.fragment2.getBroadcastTvView().setVisibility(8);
        host.fragment2.getUnicastSurfaceView().setVisibility(8);
        host.fragment2.getMulticastSurfaceView().setVisibility(0);
      }
    }

    @Override
    public final void onBroadcast() {
      PlayerSurfaceHost host = surfaceHost;
      if (host != null) {
        host.fragment2.getMulticastSurfaceView().setVisibility(8);
        host.fragment2.getUnicastSurfaceView().setVisibility(8);
        host.fragment2.getBroadcastTvView().setVisibility(0);
      }
    }

    @Override
    public final void onReset() {
      PlayerSurfaceHost host = surfaceHost;
      if (host != null) {
        host.fragment2.getMulticastSurfaceView().setVisibility(8);
        host.fragment2.getUnicastSurfaceView().setVisibility(8);
        host.fragment2.getBroadcastTvView().setVisibility(8);
      }
    }
  };
}
