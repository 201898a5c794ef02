/*
 * Presents three playback delegates as one player. setStream picks primary, secondary or fallback
 * by the stream's type (Broadcast, Multicast, Unicast), detaches the others and attaches a relay
 * listener to the chosen one. Most control calls and queries then go to the first delegate,
 * checked in primary, secondary, fallback order, whose getStream() is non-null. When none holds a
 * stream they return -1, false, null or an empty list. Delegate events flow through the relay to
 * every registered listener, and a StreamModeListener hears which mode was entered. The subtitle
 * selection, the stream and the mode listener are kept here so they outlast delegate switches,
 * while session settings such as start time and duration are pushed to all delegates at once.
 */
package app.player;

import android.media.tv.TvView;
import android.view.SurfaceHolder;

import com.google.ads.interactivemedia.v3.api.AdEvent;

import eu.obvano.data.model.Stream;
import eu.obvano.player.PlayerException;
import model.StreamType;
import subtitles.PlayerConfig;
import kotlin.collections.EmptyList;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

// Forwards playback calls to whichever of the three players currently holds a stream.
public final class CompositePlayer implements PlayerControl, PlaybackSession, TrackChangeListener {
    /**
     * The three delegates. In this class only setStream gives one of them a stream or takes it
     * away, and it always clears stream, subtitle and relay together.
     */
    public final PlayerControl primary, secondary;
    public final PlayerControl fallback;
    /**
     * Last subtitle selection passed to setSubtitle. It is kept even while no delegate holds a
     * stream, so setStream can hand it to whichever delegate it picks next, and
     * getSubtitleSelection returns it as is.
     */
    public PlayerConfig eventSink;
    /**
     * Set through onTrackChanged; while null, setStream reports no mode changes.
     */
    public StreamModeListener modeListener;
    /**
     * The last value given to setStream. getStream returns it even when its type chose no
     * delegate, as with null.
     */
    public Stream stream;
    /**
     * The relay is created before the listener set is assigned. This works because the relay reads
     * the outer listeners field only when a callback arrives, which can happen only after
     * setStream has registered it on a delegate.
     */
    public CompositePlayer(PlayerControl primary, PlayerControl secondary, PlayerControl fallback) {
        super();
        this.primary = primary;
        this.secondary = secondary;
        this.fallback = fallback;
        // Copies each callback unchanged to all registered listeners in the order they were added,
        // passing on the delegate as the adapter argument rather than this composite.
        this.listenerRelay = new PlayerControl.Listener() {
            @Override
            public void onPrepared(PlayerControl adapter) {
                // Listeners must not add or remove listeners from inside a callback: the set is
                // iterated directly, and LinkedHashSet's iterator throws
                // ConcurrentModificationException if the set changes mid-loop.
                for (PlayerControl.Listener listener : listeners) {
                    listener.onPrepared(adapter);
                }
            }
            @Override
            public void onStarted(PlayerControl adapter) {
                for (PlayerControl.Listener listener : listeners) {
                    listener.onStarted(adapter);
                }
            }
            @Override
            public void onPaused(PlayerControl adapter) {
                for (PlayerControl.Listener listener : listeners) {
                    listener.onPaused(adapter);
                }
            }
            @Override
            public void onResumed(PlayerControl adapter) {
                for (PlayerControl.Listener listener : listeners) {
                    listener.onResumed(adapter);
                }
            }
            @Override
            public void onStopped(PlayerControl adapter) {
                for (PlayerControl.Listener listener : listeners) {
                    listener.onStopped(adapter);
                }
            }
            @Override
            public void onCompleted(PlayerControl adapter) {
                for (PlayerControl.Listener listener : listeners) {
                    listener.onCompleted(adapter);
                }
            }
            @Override
            public void onError(PlayerControl adapter) {
                for (PlayerControl.Listener listener : listeners) {
                    listener.onError(adapter);
                }
            }
            @Override
            public void onBuffering(PlayerControl adapter) {
                for (PlayerControl.Listener listener : listeners) {
                    listener.onBuffering(adapter);
                }
            }
            @Override
            public void onBufferingEnded(PlayerControl adapter) {
                for (PlayerControl.Listener listener : listeners) {
                    listener.onBufferingEnded(adapter);
                }
            }
            @Override
            public void onVideoSizeChanged(PlayerControl adapter, int width, int height) {
                for (PlayerControl.Listener listener : listeners) {
                    listener.onVideoSizeChanged(adapter, width, height);
                }
            }
            @Override
            public void onSeekStarted(PlayerControl adapter) {
                for (PlayerControl.Listener listener : listeners) {
                    listener.onSeekStarted(adapter);
                }
            }
            @Override
            public void onSeekCompleted(PlayerControl adapter) {
                for (PlayerControl.Listener listener : listeners) {
                    listener.onSeekCompleted(adapter);
                }
            }
            @Override
            public void onTrackChanged(PlayerControl adapter) {
                for (PlayerControl.Listener listener : listeners) {
                    listener.onTrackChanged(adapter);
                }
            }
            @Override
            public void onStreamChanged(PlayerControl adapter) {
                for (PlayerControl.Listener listener : listeners) {
                    listener.onStreamChanged(adapter);
                }
            }
            @Override
            public void onAdStarted(PlayerControl adapter) {
                for (PlayerControl.Listener listener : listeners) {
                    listener.onAdStarted(adapter);
                }
            }
        };
        // Insertion-ordered set: listeners are notified in the order added, and adding the same
        // listener twice keeps one entry, so it is called once per event.
        this.listeners = new LinkedHashSet<>();
    }
    /**
     * Registered on the delegate that setStream picks and removed from the ones it detaches. It is
     * the only code that calls the registered listeners, so delegate events reach them only
     * through it.
     */
    public final PlayerControl.Listener listenerRelay;
    public final LinkedHashSet<PlayerControl.Listener> listeners;
    @Override
    public void addListener(PlayerControl.Listener callback) {
        this.listeners.add(callback);
    }
    @Override
    public void play() {
        // Forwarded to the first delegate holding a stream, like every other call.
        if (primary.getStream() != null) {
            primary.play();
        } else if (secondary.getStream() != null) {
            secondary.play();
        } else if (fallback.getStream() != null) {
            fallback.play();
        }
    }

    @Override
    public long getPosition() {
        // -1 when no delegate holds a stream, like the other positions.
        if (primary.getStream() != null) {
            return primary.getPosition();
        }
        if (secondary.getStream() != null) {
            return secondary.getPosition();
        }
        if (fallback.getStream() != null) {
            return fallback.getPosition();
        }
        return -1L;
    }

    @Override
    public void pause() {
        // With no delegate holding a stream the call is dropped silently; prepare, reset, seekTo,
        // selectTrack and stop behave the same way.
        if (primary.getStream() != null) {
            primary.pause();
        } else {
            if (secondary.getStream() != null) {
                secondary.pause();
            } else {
                if (fallback.getStream() != null) {
                    fallback.pause();
                }
            }
        }
    }
    @Override
    public void prepare() {
        if (primary.getStream() != null) {
            primary.prepare();
        } else {
            if (secondary.getStream() != null) {
                secondary.prepare();
            } else {
                if (fallback.getStream() != null) {
                    fallback.prepare();
                }
            }
        }
    }
    @Override
    public void removeListener(PlayerControl.Listener callback) {
        // Removing a listener that was never added does nothing.
        this.listeners.remove(callback);
    }
    @Override
    public void reset() {
        if (primary.getStream() != null) {
            primary.reset();
        } else {
            if (secondary.getStream() != null) {
                secondary.reset();
            } else {
                if (fallback.getStream() != null) {
                    fallback.reset();
                }
            }
        }
    }
    @Override
    public void seekTo(long position) {
        if (primary.getStream() != null) {
            primary.seekTo(position);
        } else {
            if (secondary.getStream() != null) {
                secondary.seekTo(position);
            } else {
                if (fallback.getStream() != null) {
                    fallback.seekTo(position);
                }
            }
        }
    }
    @Override
    public void selectTrack(TrackType type, TrackInfo track) {
        if (primary.getStream() != null) {
            primary.selectTrack(type, track);
        } else {
            PlayerControl player;
            player = this.secondary;
            if (player.getStream() != null) {
                player.selectTrack(type, track);
            } else {
                player = this.fallback;
                if (player.getStream() != null) {
                    player.selectTrack(type, track);
                }
            }
        }
    }
    @Override
    public void setSubtitle(PlayerConfig eventSink) {
        // Stored before routing so the selection outlives delegate switches: if no delegate holds
        // a stream yet, the next setStream still applies it.
        this.eventSink = eventSink;
        if (primary.getStream() != null) {
            primary.setSubtitle(eventSink);
        } else {
            if (secondary.getStream() != null) {
                secondary.setSubtitle(eventSink);
            } else {
                if (fallback.getStream() != null) {
                    fallback.setSubtitle(eventSink);
                }
            }
        }
    }
    @Override
    public void setSurface(SurfaceHolder surface) {
    }
    @Override
    public void setTvView(TvView tvView) {
        // Unlike the routed calls, the TvView goes to primary only, whether or not it holds a
        // stream; secondary and fallback never get one from here.
        primary.setTvView(tvView);
    }
    @Override
    public void stop() {
        if (primary.getStream() != null) {
            primary.stop();
        } else {
            PlayerControl player;
            player = this.secondary;
            if (player.getStream() != null) {
                player.stop();
            } else {
                player = this.fallback;
                if (player.getStream() != null) {
                    player.stop();
                }
            }
        }
    }
    @Override
    public void setStream(Stream stream) {
        // Recorded before dispatch, so getStream reports this value even when its type matches no
        // delegate.
        this.stream = stream;
        StreamType streamType;
        // A null stream yields a null type, which falls to the final branch and detaches every
        // delegate.
        if (stream != null) {
            streamType = stream.type;
        } else {
            streamType = null;
        }
        // Hand the stream to the player for its type and detach the others.
        if (streamType == StreamType.Broadcast) {
            // Another delegate is cleared only if it currently holds a stream. Its stream and
            // subtitle are nulled, and the relay is removed so its events stop reaching listeners.
            if (this.secondary.getStream() != null) {
                this.secondary.setStream(null);
                this.secondary.setSubtitle(null);
                this.secondary.removeListener(this.listenerRelay);
            }
            if (this.fallback.getStream() != null) {
                this.fallback.setStream(null);
                this.fallback.setSubtitle(null);
                this.fallback.removeListener(this.listenerRelay);
            }
            // Order on the chosen delegate: the relay goes on first, so events it raises while
            // taking the stream already reach listeners. The subtitle comes next so it is in place
            // before the stream arrives, then the stream itself.
            this.primary.addListener(this.listenerRelay);
            this.primary.setSubtitle(this.eventSink);
            this.primary.setStream(stream);
            // The mode is reported only after the chosen delegate has the stream.
            StreamModeListener modeListener = this.modeListener;
            if (modeListener != null) {
                modeListener.onBroadcast();
            }
        } else if (streamType == StreamType.Multicast) {
            // Example: a Multicast stream arriving while primary plays a Broadcast one clears
            // primary's stream, subtitle and relay, leaves an idle fallback alone, attaches
            // secondary and reports onMulticast.
            if (this.primary.getStream() != null) {
                this.primary.setStream(null);
                this.primary.setSubtitle(null);
                this.primary.removeListener(this.listenerRelay);
            }
            if (this.fallback.getStream() != null) {
                this.fallback.setStream(null);
                this.fallback.setSubtitle(null);
                this.fallback.removeListener(this.listenerRelay);
            }
            this.secondary.addListener(this.listenerRelay);
            this.secondary.setSubtitle(this.eventSink);
            this.secondary.setStream(stream);
            StreamModeListener modeListener = this.modeListener;
            if (modeListener != null) {
                modeListener.onMulticast();
            }
        } else if (streamType == StreamType.Unicast) {
            // Unicast goes to fallback after primary and secondary are detached, then onUnicast is
            // reported.
            if (this.primary.getStream() != null) {
                this.primary.setStream(null);
                this.primary.setSubtitle(null);
                this.primary.removeListener(this.listenerRelay);
            }
            if (this.secondary.getStream() != null) {
                this.secondary.setStream(null);
                this.secondary.setSubtitle(null);
                this.secondary.removeListener(this.listenerRelay);
            }
            this.fallback.addListener(this.listenerRelay);
            this.fallback.setSubtitle(this.eventSink);
            this.fallback.setStream(stream);
            StreamModeListener modeListener = this.modeListener;
            if (modeListener != null) {
                modeListener.onUnicast();
            }
        } else {
            // Reached for a null stream or any type other than the three. onReset is reported
            // before the delegates are detached, the reverse of the other branches. The stream
            // field still holds the value passed in.
            StreamModeListener modeListener = this.modeListener;
            if (modeListener != null) {
                modeListener.onReset();
            }
            if (this.primary.getStream() != null) {
                this.primary.setStream(null);
                this.primary.setSubtitle(null);
                this.primary.removeListener(this.listenerRelay);
            }
            if (this.secondary.getStream() != null) {
                this.secondary.setStream(null);
                this.secondary.setSubtitle(null);
                this.secondary.removeListener(this.listenerRelay);
            }
            if (this.fallback.getStream() != null) {
                this.fallback.setStream(null);
                this.fallback.setSubtitle(null);
                this.fallback.removeListener(this.listenerRelay);
            }
        }
    }
    @Override
    public List getSubtitleTracks() {
        // Lists come from the active delegate or, with none, from Kotlin's shared EmptyList;
        // callers should treat the result as read-only.
        if (this.primary.getStream() != null) {
            return this.primary.getSubtitleTracks();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.getSubtitleTracks();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.getSubtitleTracks();
        }
        return EmptyList.INSTANCE;
    }
    @Override
    public boolean isAdPlaying() {
        // false when no delegate holds a stream; the other is* queries below use the same default.
        if (this.primary.getStream() != null) {
            return this.primary.isAdPlaying();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.isAdPlaying();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.isAdPlaying();
        }
        return false;
    }
    @Override
    public long getBufferedPosition() {
        if (this.primary.getStream() != null) {
            return this.primary.getBufferedPosition();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.getBufferedPosition();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.getBufferedPosition();
        }
        return -1L;
    }
    @Override
    public long getCurrentPosition() {
        if (this.primary.getStream() != null) {
            return this.primary.getCurrentPosition();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.getCurrentPosition();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.getCurrentPosition();
        }
        return -1L;
    }
    @Override
    public List getCaptionTracks() {
        if (this.primary.getStream() != null) {
            return this.primary.getCaptionTracks();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.getCaptionTracks();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.getCaptionTracks();
        }
        return EmptyList.INSTANCE;
    }
    @Override
    public long getDuration() {
        if (this.primary.getStream() != null) {
            return this.primary.getDuration();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.getDuration();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.getDuration();
        }
        return -1L;
    }
    @Override
    public Integer getSelectedTrackIndex() {
        // null when no delegate holds a stream, so callers must check before unboxing.
        if (this.primary.getStream() != null) {
            return this.primary.getSelectedTrackIndex();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.getSelectedTrackIndex();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.getSelectedTrackIndex();
        }
        return null;
    }
    @Override
    public AdEvent.AdEventListener getAdEventListener() {
        // null when no delegate holds a stream.
        if (this.primary.getStream() != null) {
            return this.primary.getAdEventListener();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.getAdEventListener();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.getAdEventListener();
        }
        return null;
    }
    @Override
    public List getAudioTracks() {
        if (this.primary.getStream() != null) {
            return this.primary.getAudioTracks();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.getAudioTracks();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.getAudioTracks();
        }
        return EmptyList.INSTANCE;
    }
    @Override
    public PlayerException getError() {
        // Only a delegate that holds a stream is asked, so the error comes from the active one;
        // with none, null.
        if (this.primary.getStream() != null) {
            return this.primary.getError();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.getError();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.getError();
        }
        return null;
    }
    @Override
    public PlayerConfig getSubtitleSelection() {
        // Returns the stored selection rather than asking a delegate, so it answers even with no
        // stream.
        return this.eventSink;
    }
    @Override
    public String getStreamUrl() {
        if (this.primary.getStream() != null) {
            return this.primary.getStreamUrl();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.getStreamUrl();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.getStreamUrl();
        }
        return null;
    }
    @Override
    public Stream getStream() {
        // The composite's own field, not a delegate's; the routed methods test the delegates'
        // getStream instead.
        return this.stream;
    }
    @Override
    public String getTitle() {
        if (this.primary.getStream() != null) {
            return this.primary.getTitle();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.getTitle();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.getTitle();
        }
        return null;
    }
    @Override
    public List getVideoTracks() {
        if (this.primary.getStream() != null) {
            return this.primary.getVideoTracks();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.getVideoTracks();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.getVideoTracks();
        }
        return EmptyList.INSTANCE;
    }
    @Override
    public boolean isBuffering() {
        if (this.primary.getStream() != null) {
            return this.primary.isBuffering();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.isBuffering();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.isBuffering();
        }
        return false;
    }
    @Override
    public boolean isCompleted() {
        if (this.primary.getStream() != null) {
            return this.primary.isCompleted();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.isCompleted();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.isCompleted();
        }
        return false;
    }
    @Override
    public boolean isLive() {
        if (this.primary.getStream() != null) {
            return this.primary.isLive();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.isLive();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.isLive();
        }
        return false;
    }
    @Override
    public boolean isLoading() {
        if (this.primary.getStream() != null) {
            return this.primary.isLoading();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.isLoading();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.isLoading();
        }
        return false;
    }
    @Override
    public boolean isMuted() {
        if (this.primary.getStream() != null) {
            return this.primary.isMuted();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.isMuted();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.isMuted();
        }
        return false;
    }
    @Override
    public boolean isPlaying() {
        if (this.primary.getStream() != null) {
            return this.primary.isPlaying();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.isPlaying();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.isPlaying();
        }
        return false;
    }
    @Override
    public boolean isPrepared() {
        if (this.primary.getStream() != null) {
            return this.primary.isPrepared();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.isPrepared();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.isPrepared();
        }
        return false;
    }
    @Override
    public void setDateListener(PlaybackSession.DateListener listener) {
        // Session settings go to every delegate that implements PlaybackSession, with or without a
        // stream, so whichever one setStream picks later already has them. Delegates that do not
        // implement it are skipped silently.
        PlayerControl player = this.primary;
        if (player instanceof PlaybackSession) {
            ((PlaybackSession) player).setDateListener(listener);
        }
        player = this.secondary;
        if (player instanceof PlaybackSession) {
            ((PlaybackSession) player).setDateListener(listener);
        }
        player = this.fallback;
        if (player instanceof PlaybackSession) {
            ((PlaybackSession) player).setDateListener(listener);
        }
    }
    @Override
    public void setDurationMs(Long durationMs) {
        // Same fan-out as setDateListener; a null duration is passed on as is.
        PlayerControl player = this.primary;
        if (player instanceof PlaybackSession) {
            ((PlaybackSession) player).setDurationMs(durationMs);
        }
        player = this.secondary;
        if (player instanceof PlaybackSession) {
            ((PlaybackSession) player).setDurationMs(durationMs);
        }
        player = this.fallback;
        if (player instanceof PlaybackSession) {
            ((PlaybackSession) player).setDurationMs(durationMs);
        }
    }
    @Override
    public long getSeekPosition() {
        if (this.primary.getStream() != null) {
            return this.primary.getSeekPosition();
        }
        if (this.secondary.getStream() != null) {
            return this.secondary.getSeekPosition();
        }
        if (this.fallback.getStream() != null) {
            return this.fallback.getSeekPosition();
        }
        return -1L;
    }
    @Override
    public void setSeekListener(PlaybackSession.SeekListener listener) {
        // Same fan-out to every PlaybackSession delegate, so seek reports come from whichever one
        // is active.
        PlayerControl player = this.primary;
        if (player instanceof PlaybackSession) {
            ((PlaybackSession) player).setSeekListener(listener);
        }
        player = this.secondary;
        if (player instanceof PlaybackSession) {
            ((PlaybackSession) player).setSeekListener(listener);
        }
        player = this.fallback;
        if (player instanceof PlaybackSession) {
            ((PlaybackSession) player).setSeekListener(listener);
        }
    }
    @Override
    public void setStartTime(Date startTime) {
        // The start time reaches all PlaybackSession delegates, active or not.
        PlayerControl player = this.primary;
        if (player instanceof PlaybackSession) {
            ((PlaybackSession) player).setStartTime(startTime);
        }
        player = this.secondary;
        if (player instanceof PlaybackSession) {
            ((PlaybackSession) player).setStartTime(startTime);
        }
        player = this.fallback;
        if (player instanceof PlaybackSession) {
            ((PlaybackSession) player).setStartTime(startTime);
        }
    }
    @Override
    public void onTrackChanged(StreamModeListener listener) {
        // Stores the mode listener that setStream notifies, replacing any earlier one; null turns
        // mode reports off.
        this.modeListener = listener;
    }
    @Override
    public void release() {
        // All three delegates are released whether or not they hold a stream; the stored stream,
        // subtitle selection, mode listener and listener set are left in place.
        this.primary.release();
        this.secondary.release();
        this.fallback.release();
    }
}
