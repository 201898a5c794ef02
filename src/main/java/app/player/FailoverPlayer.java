/*
 * Presents two PlayerControl delegates as one player and picks the one that runs from the type of
 * the stream passed to setStream. Any other type, or a null stream, detaches both delegates.
 * setStream moves the shared adapterListener and the remembered subtitle config onto the chosen
 * delegate and strips them from the other, then tells the optional StreamModeListener which mode
 * it entered. Most other calls are routed when they are made to whichever delegate reports a
 * non-null stream, asking primary first, and return a fixed fallback when neither does. Delegate
 * events reach the registered listeners only through adapterListener, which is attached only in
 * setStream.
 */
package app.player;

import android.media.tv.TvView;
import android.view.SurfaceHolder;

import com.google.ads.interactivemedia.v3.api.AdEvent;

import eu.obvano.data.model.Stream;
import eu.obvano.player.PlayerException;

import com.google.android.exoplayer2.text.Cue;

import subtitles.PlayerConfig;

import model.StreamType;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Delegates playback to the primary player for broadcast streams and to the
 * secondary player for multicast and unicast streams.
 */
public final class FailoverPlayer implements PlayerControl, PlaybackSession, TrackChangeListener {

    /**
     * Receives Broadcast streams and is the only delegate given the TvView. Every routing method
     * asks it first, so if both delegates report a stream, primary answers.
     */
    public final PlayerControl primary;
    /**
     * Receives Multicast and Unicast streams; routed calls reach it only while primary reports no
     * stream.
     */
    public final PlayerControl secondary;
    /**
     * One shared forwarder, registered on whichever delegate setStream activates and removed when
     * that delegate is detached. Outside listeners therefore hear only the events of the wired
     * delegate.
     */
    public final PlayerControl.Listener adapterListener;
    /**
     * Outside callbacks, kept in insertion order. Because this is a set, adding the same callback
     * twice registers it only once.
     */
    public final LinkedHashSet listeners;
    /**
     * Last subtitle config given to setSubtitle, applied to a delegate when setStream activates
     * it, so a config set while idle is kept: setSubtitle(c) with no stream stores c, and a later
     * Broadcast setStream passes c to primary before the stream.
     */
    public PlayerConfig trackSelector;
    /**
     * Optional mode callback set through onTrackChanged; it is null-checked before each
     * onBroadcast, onMulticast and onReset call in setStream.
     */
    public StreamModeListener listener;
    /**
     * The last value passed to setStream, kept even when it is null or of a type neither delegate
     * takes; getStream returns this field, not a delegate's stream.
     */
    public Stream stream;

    public FailoverPlayer(PlayerControl primary, PlayerControl secondary) {
        this.primary = primary;
        this.secondary = secondary;
        // Forwards every event of the active delegate to the registered listeners.
        this.adapterListener = new PlayerControl.Listener() {
            @Override
            public void onPrepared(final PlayerControl adapter) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                // Listeners are called in registration order. The set's iterator is fail-fast, so
                // a listener must not add or remove listeners from inside a callback.
                Iterator iterator = FailoverPlayer.this.listeners.iterator();

                while(iterator.hasNext()) {
                    ((PlayerControl.Listener)iterator.next()).onPrepared(adapter);
                }

            }

            @Override
            public void onStarted(final PlayerControl adapter) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Iterator iterator = FailoverPlayer.this.listeners.iterator();

                while(iterator.hasNext()) {
                    ((PlayerControl.Listener)iterator.next()).onStarted(adapter);
                }

            }

            @Override
            public void onPaused(final PlayerControl adapter) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Iterator iterator = FailoverPlayer.this.listeners.iterator();

                while(iterator.hasNext()) {
                    ((PlayerControl.Listener)iterator.next()).onPaused(adapter);
                }

            }

            @Override
            public void onResumed(final PlayerControl adapter) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Iterator iterator = FailoverPlayer.this.listeners.iterator();

                while(iterator.hasNext()) {
                    ((PlayerControl.Listener)iterator.next()).onResumed(adapter);
                }

            }

            @Override
            public void onStopped(final PlayerControl adapter) {
                Iterator iterator = FailoverPlayer.this.listeners.iterator();

                while(iterator.hasNext()) {
                    ((PlayerControl.Listener)iterator.next()).onStopped(adapter);
                }

            }

            @Override
            public void onCompleted(final PlayerControl adapter) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Iterator iterator = FailoverPlayer.this.listeners.iterator();

                while(iterator.hasNext()) {
                    ((PlayerControl.Listener)iterator.next()).onCompleted(adapter);
                }

            }

            @Override
            public void onError(final PlayerControl adapter) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Iterator iterator = FailoverPlayer.this.listeners.iterator();

                while(iterator.hasNext()) {
                    ((PlayerControl.Listener)iterator.next()).onError(adapter);
                }

            }

            @Override
            public void onBuffering(final PlayerControl adapter) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Iterator iterator = FailoverPlayer.this.listeners.iterator();

                while(iterator.hasNext()) {
                    ((PlayerControl.Listener)iterator.next()).onBuffering(adapter);
                }

            }

            @Override
            public void onBufferingEnded(final PlayerControl adapter) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Iterator iterator = FailoverPlayer.this.listeners.iterator();

                while(iterator.hasNext()) {
                    ((PlayerControl.Listener)iterator.next()).onBufferingEnded(adapter);
                }

            }

            @Override
            public void onVideoSizeChanged(final PlayerControl adapter, int width, int height) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Iterator iterator = FailoverPlayer.this.listeners.iterator();

                while(iterator.hasNext()) {
                    ((PlayerControl.Listener)iterator.next()).onVideoSizeChanged(adapter, width, height);
                }

            }

            @Override
            public void onSeekStarted(final PlayerControl adapter) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Iterator iterator = FailoverPlayer.this.listeners.iterator();

                while(iterator.hasNext()) {
                    ((PlayerControl.Listener)iterator.next()).onSeekStarted(adapter);
                }

            }

            @Override
            public void onSeekCompleted(final PlayerControl adapter) {
                Iterator iterator = FailoverPlayer.this.listeners.iterator();

                while(iterator.hasNext()) {
                    ((PlayerControl.Listener)iterator.next()).onSeekCompleted(adapter);
                }

            }

            @Override
            public void onTrackChanged(final PlayerControl adapter) {
                Iterator iterator = FailoverPlayer.this.listeners.iterator();

                while(iterator.hasNext()) {
                    ((PlayerControl.Listener)iterator.next()).onTrackChanged(adapter);
                }

            }

            @Override
            public void onStreamChanged(final PlayerControl adapter) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Iterator iterator = FailoverPlayer.this.listeners.iterator();

                while(iterator.hasNext()) {
                    ((PlayerControl.Listener)iterator.next()).onStreamChanged(adapter);
                }

            }

            @Override
            public void onAdStarted(final PlayerControl adapter) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Iterator iterator = FailoverPlayer.this.listeners.iterator();

                while(iterator.hasNext()) {
                    ((PlayerControl.Listener)iterator.next()).onAdStarted(adapter);
                }

            }
        };
        // Created after the anonymous forwarder, which reads this field only when an event
        // arrives; the forwarder is registered with a delegate only in setStream, after
        // construction has finished.
        this.listeners = new LinkedHashSet();
    }

    @Override
    public void stop() {
        // Routing rule used by most methods: the active delegate is the one whose getStream is
        // non-null, with primary checked first. When neither is active, commands like this one are
        // dropped without any effect.
        if (this.primary.getStream() != null) {
            this.primary.stop();
        } else if (this.secondary.getStream() != null) {
            this.secondary.stop();
        }

    }

    @Override
    public void selectTrack(TrackType type, TrackInfo track) {
        Intrinsics.checkNotNullParameter(type, "type");
        // The track choice is not stored here, unlike the subtitle config, so setStream does not
        // carry it over to another delegate.
        if (this.primary.getStream() != null) {
            this.primary.selectTrack(type, track);
        } else if (this.secondary.getStream() != null) {
            this.secondary.selectTrack(type, track);
        }

    }

    @Override
    public boolean isBuffering() {
        boolean result;
        if (this.primary.getStream() != null) {
            result = this.primary.isBuffering();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.isBuffering();
        } else {
            // Idle fallback: with no active delegate, every boolean query answers false.
            result = false;
        }

        return result;
    }

    @Override
    public boolean isPlaying() {
        boolean result;
        if (this.primary.getStream() != null) {
            result = this.primary.isPlaying();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.isPlaying();
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public void setStream(Stream stream) {
        // Stored before branching, so getStream reflects the request even when it ends in a reset.
        this.stream = stream;
        StreamType type;
        // A null stream gives a null type, which matches neither Broadcast nor Multicast or
        // Unicast and so takes the reset branch.
        if (stream != null) {
            type = stream.type;
        } else {
            type = null;
        }

        if (type == StreamType.Broadcast) {
            // Secondary is torn down only if it reports a stream. Its stream and subtitle are
            // cleared, then the forwarder is unhooked so its later events no longer reach the
            // listeners.
            if (this.secondary.getStream() != null) {
                this.secondary.setStream(null);
                this.secondary.setSubtitle(null);
                this.secondary.removeListener(this.adapterListener);
            }

            // Forwarder and subtitle config are attached before the stream, so any event primary
            // raises from inside its setStream is already forwarded to the listeners.
            this.primary.addListener(this.adapterListener);
            this.primary.setSubtitle(this.trackSelector);
            this.primary.setStream(stream);
            // The mode callback runs last, after primary has been handed the stream.
            if (this.listener != null) {
                this.listener.onBroadcast();
            }
        } else if (type != StreamType.Multicast && type != StreamType.Unicast) {
            if (this.listener != null) {
                // onReset fires before the delegates are torn down, unlike onBroadcast and
                // onMulticast, which fire after the new delegate is set up.
                this.listener.onReset();
            }

            if (this.primary.getStream() != null) {
                this.primary.setStream(null);
                this.primary.setSubtitle(null);
                this.primary.removeListener(this.adapterListener);
            }

            if (this.secondary.getStream() != null) {
                this.secondary.setStream(null);
                this.secondary.setSubtitle(null);
                this.secondary.removeListener(this.adapterListener);
            }
        } else {
            // Multicast and Unicast mirror the Broadcast branch with the roles swapped: primary is
            // detached if it reports a stream, then secondary is wired, and both types are
            // announced through onMulticast.
            if (this.primary.getStream() != null) {
                this.primary.setStream(null);
                this.primary.setSubtitle(null);
                this.primary.removeListener(this.adapterListener);
            }

            this.secondary.addListener(this.adapterListener);
            this.secondary.setSubtitle(this.trackSelector);
            this.secondary.setStream(stream);
            if (this.listener != null) {
                this.listener.onMulticast();
            }
        }

    }

    @Override
    public List<Cue> getSubtitleTracks() {
        Object result;
        if (this.primary.getStream() != null) {
            result = this.primary.getSubtitleTracks();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.getSubtitleTracks();
        } else {
            // The idle fallback for list queries is Kotlin's shared empty list rather than null.
            result = EmptyList.INSTANCE;
        }

        return (List)result;
    }

    @Override
    public void setDateListener(PlaybackSession.DateListener listener) {
        // Session settings go to every delegate that also implements PlaybackSession, whether or
        // not it holds a stream, rather than only to the active one. A delegate that is not a
        // PlaybackSession is skipped, and this class keeps no copy.
        PlayerControl delegate = this.primary;
        if (delegate instanceof PlaybackSession) {
            ((PlaybackSession)delegate).setDateListener(listener);
        }

        delegate = this.secondary;
        if (delegate instanceof PlaybackSession) {
            ((PlaybackSession)delegate).setDateListener(listener);
        }

    }

    @Override
    public Integer getSelectedTrackIndex() {
        Integer result;
        if (this.primary.getStream() != null) {
            result = this.primary.getSelectedTrackIndex();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.getSelectedTrackIndex();
        } else {
            // Null, not an index, when no delegate is active.
            result = null;
        }

        return result;
    }

    @Override
    public boolean isMuted() {
        boolean result;
        if (this.primary.getStream() != null) {
            result = this.primary.isMuted();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.isMuted();
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean isPrepared() {
        boolean result;
        if (this.primary.getStream() != null) {
            result = this.primary.isPrepared();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.isPrepared();
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public List<TrackInfo> getVideoTracks() {
        Object result;
        if (this.primary.getStream() != null) {
            result = this.primary.getVideoTracks();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.getVideoTracks();
        } else {
            result = EmptyList.INSTANCE;
        }

        return (List)result;
    }

    @Override
    public void setDurationMs(Long durationMs) {
        // Same fan-out as setDateListener: each delegate that is a PlaybackSession receives the
        // duration.
        PlayerControl delegate = this.primary;
        if (delegate instanceof PlaybackSession) {
            ((PlaybackSession)delegate).setDurationMs(durationMs);
        }

        delegate = this.secondary;
        if (delegate instanceof PlaybackSession) {
            ((PlaybackSession)delegate).setDurationMs(durationMs);
        }

    }

    @Override
    public long getPosition() {
        long result;
        if (this.primary.getStream() != null) {
            result = this.primary.getPosition();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.getPosition();
        } else {
            // The idle fallback for time values is -1. For example, getPosition returns -1 once
            // neither delegate reports a stream, and getDuration, getBufferedPosition and
            // getSeekPosition use the same value.
            result = -1L;
        }

        return result;
    }

    @Override
    public boolean isAdPlaying() {
        boolean result;
        if (this.primary.getStream() != null) {
            result = this.primary.isAdPlaying();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.isAdPlaying();
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public void prepare() {
        if (this.primary.getStream() != null) {
            // prepare has no fallback and does nothing while idle, so setStream has to come first.
            this.primary.prepare();
        } else if (this.secondary.getStream() != null) {
            this.secondary.prepare();
        }

    }

    @Override
    public long getDuration() {
        long result;
        if (this.primary.getStream() != null) {
            result = this.primary.getDuration();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.getDuration();
        } else {
            result = -1L;
        }

        return result;
    }

    @Override
    public PlayerException getError() {
        PlayerException result;
        if (this.primary.getStream() != null) {
            // The error comes only from the active delegate, so an error from a delegate that
            // setStream detached is no longer reported once that delegate reports no stream.
            result = this.primary.getError();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.getError();
        } else {
            result = null;
        }

        return result;
    }

    @Override
    public long getBufferedPosition() {
        long result;
        if (this.primary.getStream() != null) {
            result = this.primary.getBufferedPosition();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.getBufferedPosition();
        } else {
            result = -1L;
        }

        return result;
    }

    @Override
    public void seekTo(long position) {
        if (this.primary.getStream() != null) {
            // The position is passed through unchanged; while idle the seek is dropped.
            this.primary.seekTo(position);
        } else if (this.secondary.getStream() != null) {
            this.secondary.seekTo(position);
        }

    }

    @Override
    public void setSurface(SurfaceHolder holder) {
    }

    @Override
    public String getTitle() {
        String result;
        if (this.primary.getStream() != null) {
            result = this.primary.getTitle();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.getTitle();
        } else {
            result = null;
        }

        return result;
    }

    @Override
    public List<TrackInfo> getAudioTracks() {
        Object result;
        if (this.primary.getStream() != null) {
            result = this.primary.getAudioTracks();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.getAudioTracks();
        } else {
            result = EmptyList.INSTANCE;
        }

        return (List)result;
    }

    @Override
    public void setTvView(TvView tvView) {
        // Only primary receives the TvView, whichever delegate is active.
        this.primary.setTvView(tvView);
    }

    @Override
    public String getStreamUrl() {
        String result;
        if (this.primary.getStream() != null) {
            // Taken from the active delegate, not from the stream field, so it can be null while
            // getStream returns a stream of a type neither delegate takes.
            result = this.primary.getStreamUrl();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.getStreamUrl();
        } else {
            result = null;
        }

        return result;
    }

    @Override
    public List<TrackInfo> getCaptionTracks() {
        Object result;
        if (this.primary.getStream() != null) {
            result = this.primary.getCaptionTracks();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.getCaptionTracks();
        } else {
            result = EmptyList.INSTANCE;
        }

        return (List)result;
    }

    @Override
    public AdEvent.AdEventListener getAdEventListener() {
        AdEvent.AdEventListener result;
        if (this.primary.getStream() != null) {
            result = this.primary.getAdEventListener();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.getAdEventListener();
        } else {
            result = null;
        }

        return result;
    }

    @Override
    public void play() {
        // Forwarded to the delegate holding the stream, like pause.
        if (this.primary.getStream() != null) {
            this.primary.play();
        } else if (this.secondary.getStream() != null) {
            this.secondary.play();
        }
    }

    @Override
    public void pause() {
        if (this.primary.getStream() != null) {
            this.primary.pause();
        } else if (this.secondary.getStream() != null) {
            this.secondary.pause();
        }

    }

    @Override
    public void setStartTime(Date startTime) {
        // The start time is fanned out like the other session settings.
        PlayerControl delegate = this.primary;
        if (delegate instanceof PlaybackSession) {
            ((PlaybackSession)delegate).setStartTime(startTime);
        }

        delegate = this.secondary;
        if (delegate instanceof PlaybackSession) {
            ((PlaybackSession)delegate).setStartTime(startTime);
        }

    }

    @Override
    public boolean isLive() {
        boolean result;
        if (this.primary.getStream() != null) {
            result = this.primary.isLive();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.isLive();
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public void release() {
        // Both delegates are released, whichever one is active.
        this.primary.release();
        this.secondary.release();
    }

    @Override
    public void reset() {
        if (this.primary.getStream() != null) {
            // Only the active delegate is reset; the stream field and the forwarder registration
            // are left as they are.
            this.primary.reset();
        } else if (this.secondary.getStream() != null) {
            this.secondary.reset();
        }

    }

    @Override
    public boolean isCompleted() {
        boolean result;
        if (this.primary.getStream() != null) {
            result = this.primary.isCompleted();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.isCompleted();
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public void setSubtitle(PlayerConfig trackSelector) {
        // Stored first, so a later setStream applies it to the newly chosen delegate. Here it is
        // forwarded only to the active delegate, or to none when idle.
        this.trackSelector = trackSelector;
        if (this.primary.getStream() != null) {
            this.primary.setSubtitle(trackSelector);
        } else if (this.secondary.getStream() != null) {
            this.secondary.setSubtitle(trackSelector);
        }

    }

    @Override
    public boolean isLoading() {
        boolean result;
        if (this.primary.getStream() != null) {
            result = this.primary.isLoading();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.isLoading();
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public long getSeekPosition() {
        long result;
        if (this.primary.getStream() != null) {
            result = this.primary.getSeekPosition();
        } else if (this.secondary.getStream() != null) {
            result = this.secondary.getSeekPosition();
        } else {
            result = -1L;
        }

        return result;
    }

    @Override
    public void setSeekListener(PlaybackSession.SeekListener listener) {
        // Seek listener fan-out matches setDateListener.
        PlayerControl delegate = this.primary;
        if (delegate instanceof PlaybackSession) {
            ((PlaybackSession)delegate).setSeekListener(listener);
        }

        delegate = this.secondary;
        if (delegate instanceof PlaybackSession) {
            ((PlaybackSession)delegate).setSeekListener(listener);
        }

    }

    @Override
    public void onTrackChanged(StreamModeListener setOnTrackChanged) {
        // Only stores the StreamModeListener that setStream notifies; passing null turns the mode
        // callbacks off.
        this.listener = setOnTrackChanged;
    }

    @Override
    public PlayerConfig getSubtitleSelection() {
        // Returns the stored config, not a delegate's, so it can be non-null while idle.
        return this.trackSelector;
    }

    @Override
    public void addListener(PlayerControl.Listener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Changes only this class's set; delegates see the single forwarder, never these callbacks
        // directly.
        this.listeners.add(callback);
    }

    @Override
    public void removeListener(PlayerControl.Listener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Removing a callback that was never added leaves the set unchanged.
        this.listeners.remove(callback);
    }

    @Override
    public Stream getStream() {
        // Read from this class's field, not from a delegate, so reset and stop leave it unchanged.
        return this.stream;
    }
}
