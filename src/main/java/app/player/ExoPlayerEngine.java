package app.player;

import android.media.MediaDrm;
import android.media.tv.TvView;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import app.account.MediaUtilsKt;
import app.player.events.DrmSchemes;
import app.util.ExtensionsKt;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import eu.obvano.data.model.Stream;
import eu.obvano.data.model.Track;
import eu.obvano.data.model.VideoProfile;
import eu.obvano.data.network.exceptions.MwException;
import eu.obvano.player.PlayerException;
import model.StreamType;
import subtitles.PlayerConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

/**
 * Wraps an ExoPlayer behind PlayerControl and fans its callbacks out to the registered listeners,
 * like MediaPlayerEngine does for the platform player. ExoPlayerSession adds the stream handling
 * (set, prepare, seek, position) on top; this class keeps the track lists, the live window offsets
 * and the listener relay.
 *
 * The member names follow PlayerControl's contract as its callers use it (e.g. isPlaying() is the
 * buffering flag, isMuted() tells whether the first frame was rendered, isLive() that the player
 * holds media, isPrepared() that an ad is playing). setLoading sets the rendered flag (a new stream
 * starts unrendered) and active asks for the stream's preferred tracks on the next track update.
 */
public abstract class ExoPlayerEngine implements PlayerControl {
    /** Order of the track options: `order` only, nulls first; the sort is stable. */
    private static final Comparator<ExoPlayerTrack> ORDER = (a, b) -> MediaUtilsKt.compareNullable(a.order, b.order);

    /** C.TIME_UNSET: the player does not know the time. */
    private static final long TIME_UNSET = -9223372036854775807L;

    public final BitrateSetting bitrateSession;
    public final ExoPlayer exoPlayer;

    /** The stream being played; ExoPlayerSession sets it. */
    public Stream stream;
    public SurfaceHolder surface;
    public PlayerConfig subtitleConfig;

    /** The player is buffering (isPlaying() reports it). */
    public boolean buffering;
    /** The first frame of the current stream was rendered (isMuted() reports it). */
    public boolean rendered;
    /**
     * The stream's preferred audio track (multicast) or bitrate (unicast) is still to be applied on
     * the next track update; ExoPlayerSession sets it for each new stream.
     */
    public boolean active = true;

    /** When the current timeline started, the base of the live window of a seekable live stream. */
    public Date sessionStart;
    /** Wall-clock time of the live window's start; null until the player knows the window. */
    public Date wallClockStart;
    /** Position of the window in its period (ms), latest value. */
    public long baseOffset;
    /** Position of the window in its period (ms), first value of the timeline. */
    public long delayOffset;
    /** Player position when the window start was computed (ms). */
    public long lagOffset;

    /** Insertion-ordered; adding the same listener twice has no effect. */
    public final LinkedHashSet<PlayerControl.Listener> listeners = new LinkedHashSet<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PlayerListener playerListener = new PlayerListener();

    /** Reports the progress to the listeners once per second while a stream is set. */
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            for (PlayerControl.Listener listener : listeners) {
                listener.onResumed(ExoPlayerEngine.this);
            }
            for (PlayerControl.Listener listener : listeners) {
                listener.onStarted(ExoPlayerEngine.this);
            }
            handler.postDelayed(this, 1000L);
        }
    };

    public ExoPlayerEngine(BitrateSetting bitrateSession, ExoPlayer exoPlayer) {
        this.bitrateSession = bitrateSession;
        this.exoPlayer = exoPlayer;
        exoPlayer.addListener(playerListener);
    }

    // region Flags

    /** Sets the rendered flag; listeners hear of a change only. */
    public final void setLoading(boolean rendered) {
        boolean changed = this.rendered != rendered;
        this.rendered = rendered;
        if (changed) {
            for (PlayerControl.Listener listener : listeners) {
                listener.onError(this);
            }
        }
    }

    /** The current media item is a live stream, whose position is counted in wall-clock time. */
    public boolean isTimeShift() {
        return exoPlayer.isCurrentMediaItemLive();
    }

    public boolean isEnded() {
        return exoPlayer.getPlaybackState() == Player.STATE_ENDED;
    }

    @Override
    public boolean isLive() {
        return exoPlayer.getPlaybackState() != Player.STATE_IDLE;
    }

    @Override
    public boolean isPrepared() {
        return exoPlayer.isPlayingAd();
    }

    @Override
    public boolean isPlaying() {
        return buffering;
    }

    @Override
    public boolean isMuted() {
        return rendered;
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    @Override
    public boolean isAdPlaying() {
        int state = exoPlayer.getPlaybackState();
        return state != Player.STATE_IDLE && state != Player.STATE_ENDED && exoPlayer.getPlayWhenReady();
    }

    /** A text track is selected. */
    @Override
    public boolean isLoading() {
        for (ExoPlayerTrack track : getTrackOptions(TrackType.Text)) {
            if (track.isSelected) {
                return true;
            }
        }
        return false;
    }

    /** No video track is overridden, i.e. the quality is chosen automatically. */
    @Override
    public boolean isCompleted() {
        for (Tracks.Group group : exoPlayer.getCurrentTracks().getGroups()) {
            if (group.getMediaTrackGroup().type == 2 && exoPlayer.getTrackSelectionParameters().overrides.get(group.getMediaTrackGroup()) != null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public PlayerException getError() {
        ExoPlaybackException exception = exoPlayer.getPlayerError();
        if (exception == null) {
            return null;
        }
        if (exception.type != ExoPlaybackException.TYPE_SOURCE) {
            return PlayerException.Unknown.INSTANCE;
        }
        IOException source = exception.getSourceException();
        Throwable cause = source.getCause();
        if (source instanceof DrmSession.DrmSessionException) {
            // A middleware refusal inside the licence request is reported as such, so the overlay
            // shows the server's message.
            if (cause instanceof MediaDrmCallbackException && cause.getCause() instanceof MwException) {
                return new PlayerException.Mw((MwException) cause.getCause());
            }
            return MediaDrm.isCryptoSchemeSupported(DrmSchemes.uuid) ? PlayerException.UnsupportedDrm.INSTANCE : PlayerException.UnableToDecrypt.INSTANCE;
        }
        if (source instanceof HttpDataSource.InvalidResponseCodeException) {
            return new PlayerException.InvalidResponseCode(((HttpDataSource.InvalidResponseCodeException) source).responseCode);
        }
        if (source instanceof HttpDataSource.HttpDataSourceException) {
            return PlayerException.ConnectivityIssue.INSTANCE;
        }
        return PlayerException.Unknown.INSTANCE;
    }

    // endregion

    // region Playback

    @Override
    public void play() {
        exoPlayer.play();
    }

    @Override
    public void pause() {
        exoPlayer.pause();
    }

    @Override
    public void setSurface(SurfaceHolder surface) {
        this.surface = surface;
        exoPlayer.setVideoSurfaceHolder(surface);
    }

    @Override
    public void setTvView(TvView view) {
    }

    @Override
    public void addListener(PlayerControl.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(PlayerControl.Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public long getDuration() {
        if (!isLive()) {
            return -1L;
        }
        long duration = exoPlayer.getDuration();
        return duration >= 0L ? duration : -1L;
    }

    @Override
    public long getBufferedPosition() {
        return isLive() ? exoPlayer.getCurrentPosition() : -1L;
    }

    /** Wall-clock time of the current position, or -1 while the live window's start is not known. */
    @Override
    public long getSeekPosition() {
        Date start = wallClockStart;
        if (start == null) {
            return -1L;
        }
        long position = exoPlayer.getCurrentPosition();
        return start.getTime() + (position != TIME_UNSET ? baseOffset - delayOffset - lagOffset + position : -1L);
    }

    // endregion

    // region Tracks

    /** One option per supported track of the given type, sorted by order. */
    public List<ExoPlayerTrack> getTrackOptions(TrackType type) {
        List<ExoPlayerTrack> options = new ArrayList<>();
        int rendererType = TrackTypeUtil.rendererIndex(type);
        Format videoFormat = exoPlayer.getVideoFormat();
        for (Tracks.Group mappedTrackInfo : exoPlayer.getCurrentTracks().getGroups()) {
            TrackGroup group = mappedTrackInfo.getMediaTrackGroup();
            if (group.type != rendererType || !mappedTrackInfo.isSupported()) {
                continue;
            }
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                if (!mappedTrackInfo.isTrackSupported(trackIndex)) {
                    continue;
                }
                Format format = group.getFormat(trackIndex);
                if (type == TrackType.Video && format.height > exoPlayer.getTrackSelectionParameters().maxVideoHeight) {
                    continue;
                }
                boolean selected = type == TrackType.Video
                        ? videoFormat != null && Objects.equals(videoFormat.id, format.id)
                        : mappedTrackInfo.isTrackSelected(trackIndex);
                String name = type == TrackType.Video
                        ? (format.bitrate / 1000) + " kbps"
                        : PlayerControl.LanguageFormatter.INSTANCE.formatLanguageName(format.language);
                // Non-video tracks keep the order in which they were found.
                int order = type == TrackType.Video ? -format.bitrate : options.size();
                options.add(new ExoPlayerTrack(format.bitrate, group, format.id, selected, name, format.language, order,
                        MediaUtilsKt.lastPathSegment(format), format.sampleMimeType, trackIndex, type));
            }
        }
        Collections.sort(options, ORDER);
        return options;
    }

    private static ExoPlayerTrack withOrder(ExoPlayerTrack track, int order) {
        return ExoPlayerTrack.copy$default(track, null, order, 0x7FF & ~0x40);
    }

    private static ExoPlayerTrack withLabel(ExoPlayerTrack track, String label) {
        return ExoPlayerTrack.copy$default(track, label, 0, 0x7FF & ~0x10);
    }

    private static Track findByLanguage(List<Track> tracks, String language) {
        if (tracks != null) {
            for (Track track : tracks) {
                if (Objects.equals(ExtensionsKt.toIso6391(track.language), language)) {
                    return track;
                }
            }
        }
        return null;
    }

    private static Track findByPid(List<Track> tracks, String pid) {
        if (tracks != null) {
            for (Track track : tracks) {
                if (Objects.equals(track.pid, pid)) {
                    return track;
                }
            }
        }
        return null;
    }

    /**
     * Unicast keeps every player track and takes the order of the stream track of the same
     * language; multicast follows the stream's list, matched by pid.
     */
    @Override
    public List<TrackInfo> getAudioTracks() {
        List<ExoPlayerTrack> options = getTrackOptions(TrackType.Audio);
        Stream stream = this.stream;
        StreamType type = stream != null ? stream.type : null;
        List<ExoPlayerTrack> result = new ArrayList<>();
        if (type == StreamType.Unicast) {
            for (ExoPlayerTrack option : options) {
                Track track = findByLanguage(stream.audioTracks, option.language);
                result.add(track != null ? withOrder(option, track.order) : option);
            }
        } else if (type == StreamType.Multicast) {
            if (stream.audioTracks != null) {
                for (Track channel : stream.audioTracks) {
                    for (ExoPlayerTrack option : options) {
                        if (Objects.equals(option.pid, channel.pid)) {
                            result.add(withOrder(option, channel.order));
                            break;
                        }
                    }
                }
            }
        } else {
            result.addAll(options);
        }
        Collections.sort(result, ORDER);
        return new ArrayList<TrackInfo>(result);
    }

    /**
     * Only tracks whose bitrate in kbps equals one of the stream's video profiles are kept, named
     * after it.
     */
    @Override
    public List<TrackInfo> getVideoTracks() {
        Stream stream = this.stream;
        List<ExoPlayerTrack> result = new ArrayList<>();
        for (ExoPlayerTrack option : getTrackOptions(TrackType.Video)) {
            if (stream == null || stream.videoProfiles == null) {
                continue;
            }
            int kbps = (option.bitrate != null ? option.bitrate : 0) / 1000;
            for (VideoProfile profile : stream.videoProfiles) {
                if (profile.kbps == kbps) {
                    result.add(withLabel(option, profile.name));
                    break;
                }
            }
        }
        Collections.sort(result, ORDER);
        return new ArrayList<TrackInfo>(result);
    }

    /**
     * Unicast orders by the stream's text tracks of the same language; multicast keeps the tracks
     * of the stream's list (by pid) and the CEA-608/708 captions.
     */
    @Override
    public List<TrackInfo> getCaptionTracks() {
        List<ExoPlayerTrack> options = getTrackOptions(TrackType.Text);
        Stream stream = this.stream;
        StreamType type = stream != null ? stream.type : null;
        List<ExoPlayerTrack> result = new ArrayList<>();
        for (ExoPlayerTrack option : options) {
            if (type == StreamType.Unicast) {
                Track track = findByLanguage(stream.textTracks, option.language);
                result.add(track != null ? withOrder(option, track.order) : option);
            } else if (type == StreamType.Multicast) {
                Track track = findByPid(stream.textTracks, option.pid);
                if (track != null) {
                    result.add(withOrder(option, track.order));
                } else if ("application/cea-608".equals(option.sampleMimeType) || "application/cea-708".equals(option.sampleMimeType)) {
                    result.add(option);
                }
            } else {
                result.add(option);
            }
        }
        Collections.sort(result, ORDER);
        return new ArrayList<TrackInfo>(result);
    }

    /**
     * A null option goes back to automatic selection (text is switched off); choosing a video
     * track also keeps its bitrate as the preferred one.
     */
    @Override
    public void selectTrack(TrackType type, TrackInfo trackOption) {
        int rendererType = TrackTypeUtil.rendererIndex(type);
        if (trackOption == null) {
            exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon()
                    .clearOverridesOfType(rendererType)
                    .setTrackTypeDisabled(rendererType, type == TrackType.Text)
                    .build());
            if (type == TrackType.Video) {
                bitrateSession.setPreferredBitrate(null);
            }
        } else if (trackOption instanceof ExoPlayerTrack) {
            ExoPlayerTrack option = (ExoPlayerTrack) trackOption;
            exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon()
                    .setOverrideForType(new TrackSelectionOverride(option.group, ExtensionsKt.toIndexList(option.trackIndex)))
                    .setTrackTypeDisabled(rendererType, false)
                    .build());
            if (type == TrackType.Video) {
                bitrateSession.setPreferredBitrate(option.bitrate);
            }
        }
    }

    /** The language of the selected text track. */
    @Override
    public String getTitle() {
        for (ExoPlayerTrack option : getTrackOptions(TrackType.Text)) {
            if (option.isSelected) {
                return option.language;
            }
        }
        return null;
    }

    /** The language of the playing audio. */
    @Override
    public String getStreamUrl() {
        Format format = exoPlayer.getAudioFormat();
        return format != null ? format.language : null;
    }

    @Override
    public Integer getSelectedTrackIndex() {
        Format format = exoPlayer.getVideoFormat();
        return format != null ? format.bitrate : null;
    }

    @Override
    public List<Cue> getSubtitleTracks() {
        return exoPlayer.getCurrentCues().cues;
    }

    @Override
    public void setSubtitle(PlayerConfig config) {
        subtitleConfig = config;
    }

    @Override
    public PlayerConfig getSubtitleSelection() {
        return subtitleConfig;
    }

    @Override
    public AdEvent.AdEventListener getAdEventListener() {
        return playerListener;
    }

    // endregion

    /** Applies the stream's preferred audio track (multicast) or preferred bitrate (unicast). */
    private void applyPreferredTracks() {
        Stream stream = this.stream;
        StreamType type = stream != null ? stream.type : null;
        if (type == StreamType.Multicast) {
            String pid = stream.preferredAudioTrack != null ? stream.preferredAudioTrack.pid : null;
            Format audio = exoPlayer.getAudioFormat();
            if (pid == null || (audio != null && pid.equals(MediaUtilsKt.lastPathSegment(audio)))) {
                return;
            }
            for (Tracks.Group mapped : exoPlayer.getCurrentTracks().getGroups()) {
                TrackGroup group = mapped.getMediaTrackGroup();
                if (group.type != 1 || !mapped.isSupported()) {
                    continue;
                }
                for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                    if (mapped.isTrackSupported(trackIndex) && pid.equals(MediaUtilsKt.lastPathSegment(group.getFormat(trackIndex)))) {
                        exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon()
                                .setTrackTypeDisabled(1, false)
                                .setOverrideForType(new TrackSelectionOverride(group, ExtensionsKt.toIndexList(trackIndex)))
                                .build());
                        return;
                    }
                }
            }
        } else if (type == StreamType.Unicast) {
            // The highest bitrate that does not exceed the preference; nothing changes when none does.
            Integer preferred = bitrateSession.getPreferredBitrate();
            if (preferred == null) {
                return;
            }
            TrackGroup bestGroup = null;
            int bestIndex = 0;
            int bestBitrate = Integer.MIN_VALUE;
            for (Tracks.Group mapped : exoPlayer.getCurrentTracks().getGroups()) {
                TrackGroup group = mapped.getMediaTrackGroup();
                if (group.type != 2 || !mapped.isSupported()) {
                    continue;
                }
                for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                    if (!mapped.isTrackSupported(trackIndex)) {
                        continue;
                    }
                    Format format = group.getFormat(trackIndex);
                    if (format.height > exoPlayer.getTrackSelectionParameters().maxVideoHeight || format.bitrate > preferred) {
                        continue;
                    }
                    if (bestGroup == null || format.bitrate > bestBitrate) {
                        bestGroup = group;
                        bestIndex = trackIndex;
                        bestBitrate = format.bitrate;
                    }
                }
            }
            if (bestGroup != null) {
                exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon()
                        .setOverrideForType(new TrackSelectionOverride(bestGroup, ExtensionsKt.toIndexList(bestIndex)))
                        .build());
            }
        }
    }

    /**
     * Relays the player's and the ad loader's events; the `was*` fields keep the last reported
     * value so that each listener call fires on a change only.
     */
    public final class PlayerListener implements AdEvent.AdEventListener, Player.Listener {
        public boolean wasEnded;
        public boolean wasAdPlaying;
        public boolean wasPlayingAd;
        public boolean wasSeekable;
        public boolean wasLive;

        private void notifyPlayingAdChange() {
            if (wasPlayingAd != isPrepared()) {
                wasPlayingAd = isPrepared();
                for (PlayerControl.Listener listener : listeners) {
                    listener.onStopped(ExoPlayerEngine.this);
                }
            }
        }

        private void notifyAdPlayingChange() {
            if (wasAdPlaying != isAdPlaying()) {
                wasAdPlaying = isAdPlaying();
                for (PlayerControl.Listener listener : listeners) {
                    listener.onBufferingEnded(ExoPlayerEngine.this);
                }
            }
        }

        private void notifyProgress() {
            for (PlayerControl.Listener listener : listeners) {
                listener.onResumed(ExoPlayerEngine.this);
            }
            for (PlayerControl.Listener listener : listeners) {
                listener.onStarted(ExoPlayerEngine.this);
            }
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                notifyPlayingAdChange();
            } else if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                notifyProgress();
            }
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            if (reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED) {
                // A new media item: every offset starts again.
                delayOffset = 0L;
                baseOffset = 0L;
                lagOffset = 0L;
                wallClockStart = null;
                sessionStart = new Date();
            } else if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
                // The window start is computed once per timeline.
                if ((lagOffset == 0L || wallClockStart == null) && !isPrepared()) {
                    long now = System.currentTimeMillis();
                    Date playbackStart = sessionStart;
                    if (exoPlayer.isCurrentMediaItemSeekable()) {
                        // A live stream joined more than a second ago goes back to where it was
                        // joined.
                        if (isTimeShift() && playbackStart != null && ExtensionsKt.isMoreThan(playbackStart, 1000L)) {
                            exoPlayer.seekTo(exoPlayer.getContentPosition() - (now - playbackStart.getTime()));
                        }
                    } else {
                        playbackStart = null;
                    }
                    lagOffset = exoPlayer.getContentPosition();
                    long duration = exoPlayer.getDuration();
                    if (duration == TIME_UNSET) {
                        wallClockStart = playbackStart != null ? playbackStart : new Date();
                    } else {
                        // The part of the window already behind the position is before the start.
                        wallClockStart = new Date((playbackStart != null ? playbackStart.getTime() : now) - (duration - lagOffset));
                    }
                }
                Timeline.Window window = new Timeline.Window();
                for (int i = 0; i < timeline.getWindowCount(); i++) {
                    timeline.getWindow(i, window);
                    baseOffset = Util.usToMs(window.positionInFirstPeriodUs);
                    if (delayOffset == 0L) {
                        delayOffset = baseOffset;
                    }
                }
            }
            notifyProgress();
            notifyPlayingAdChange();
            Stream stream = ExoPlayerEngine.this.stream;
            boolean seekable = exoPlayer.isCurrentMediaItemSeekable() && !isPrepared() && stream != null && stream.isSeekable;
            if (wasSeekable != seekable) {
                wasSeekable = seekable;
                for (PlayerControl.Listener listener : listeners) {
                    listener.onTrackChanged(ExoPlayerEngine.this);
                }
            }
        }

        @Override
        public void onTracksChanged(Tracks tracks) {
            if (active) {
                active = false;
                applyPreferredTracks();
            }
            for (PlayerControl.Listener listener : listeners) {
                listener.onStreamChanged(ExoPlayerEngine.this);
            }
        }

        @Override
        public void onCues(CueGroup cueGroup) {
            for (PlayerControl.Listener listener : listeners) {
                listener.onAdStarted(ExoPlayerEngine.this);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            setLoading(true);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            for (PlayerControl.Listener listener : listeners) {
                listener.onVideoSizeChanged(ExoPlayerEngine.this, videoSize.width, videoSize.height);
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // Set before any listener runs, since isPlaying() reports it.
            buffering = playbackState == Player.STATE_BUFFERING;
            for (PlayerControl.Listener listener : listeners) {
                listener.onPrepared(ExoPlayerEngine.this);
            }
            if (wasLive != isLive()) {
                wasLive = isLive();
                for (PlayerControl.Listener listener : listeners) {
                    listener.onSeekStarted(ExoPlayerEngine.this);
                }
            }
            notifyAdPlayingChange();
            notifyPlayingAdChange();
            if (wasEnded != isEnded()) {
                wasEnded = isEnded();
                for (PlayerControl.Listener listener : listeners) {
                    listener.onSeekCompleted(ExoPlayerEngine.this);
                }
            }
        }

        @Override
        public void onPlayerErrorChanged(com.google.android.exoplayer2.PlaybackException error) {
            for (PlayerControl.Listener listener : listeners) {
                listener.onCompleted(ExoPlayerEngine.this);
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            notifyAdPlayingChange();
        }

        @Override
        public void onAdEvent(AdEvent event) {
            if (event.getType() == AdEvent.AdEventType.SKIPPABLE_STATE_CHANGED) {
                for (PlayerControl.Listener listener : listeners) {
                    listener.onPaused(ExoPlayerEngine.this);
                }
            } else if (event.getType() == AdEvent.AdEventType.TAPPED) {
                for (PlayerControl.Listener listener : listeners) {
                    listener.onBuffering(ExoPlayerEngine.this);
                }
            }
        }
    }
}
