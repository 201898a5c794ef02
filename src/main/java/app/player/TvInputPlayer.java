/*
 * Plays streams through an Android TvView by writing a channel row into the TV provider's channel
 * table and tuning the view to that row. setStream does most of the work: it resets the shared
 * flags, builds the row from the stream's broadcast parameters in the tuning format the configured
 * input id expects, replaces the previously inserted row, tunes, and starts a main-thread ticker
 * that notifies listeners once a second. A view must first be attached through setTvView, which
 * registers TvCallback; its events update the same flags, run startPlayback on first video and
 * apply the stream's preferred audio and subtitle languages once tracks appear. pause resets the
 * view and records the time, and play re-applies the stored stream. Playing, buffering and error
 * changes go through setters that notify listeners only when the value actually changes.
 */
package app.player;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.tv.TvContract;
import android.media.tv.TvTrackInfo;
import android.media.tv.TvView;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.ads.interactivemedia.v3.api.AdEvent;

import eu.obvano.data.model.BroadcastParameters;
import eu.obvano.data.model.Stream;
import eu.obvano.data.model.Track;
import eu.obvano.player.PlayerException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;

import com.squareup.moshi.JsonAdapter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger;
import com.google.android.exoplayer2.text.Cue;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import subtitles.PlayerConfig;
import model.StreamType;

public abstract class TvInputPlayer implements PlayerControl {

    public final ContentResolver contentResolver;
    public final String inputId;
    /**
     * Notification follows registration order, and adding the same listener twice has no effect
     * because this is a set.
     */
    public final LinkedHashSet<PlayerControl.Listener> listeners;
    /**
     * Bound to the main looper, so the progress ticker runs on the main thread; setStream removes
     * the ticker before posting it again, so only one chain of ticks runs at a time.
     */
    public final Handler handler;
    public TvView tvView;
    public boolean playing;
    public boolean buffering;
    /**
     * Set by startPlayback and cleared by pause, by setStream(null) and by connection loss; while
     * true, getSeekPosition reports the current time.
     */
    public boolean ready;
    /**
     * Set by pause and cleared by play and setStream(null); play resumes only while this is
     * non-null.
     */
    public Date pauseTime;
    public Stream stream;
    /**
     * Set by startPlayback; while true, later onVideoAvailable calls only clear the playing flag
     * instead of running startPlayback again.
     */
    public boolean ended;
    public final Runnable progressTicker;
    public PlayerException error;
    public final TvCallback callback;
    /**
     * Raised for each broadcast that setStream tunes; onTracksChanged clears each one once it has
     * applied the stream's preferred audio or subtitle language.
     */
    public boolean pendingAudioTrack;
    public boolean pendingSubtitleTrack;
    /**
     * Row this player inserted into the TV provider's channel table; deleted before the next
     * insert and when the stream is cleared, and null when no row exists or the insert failed.
     */
    public Uri channelUri;
    /**
     * Only stored and returned, through setSubtitle and getSubtitleSelection.
     */
    public PlayerConfig config;

    public TvInputPlayer(final ContentResolver contentResolver, final String inputId) {
        this.contentResolver = contentResolver;
        this.inputId = inputId;
        this.listeners = new LinkedHashSet();
        this.handler = new Handler(Looper.getMainLooper());
        this.callback = new TvCallback();
        // Notifies the listeners and schedules itself again every second.
        this.progressTicker = new Runnable() {

            @Override
            public final void run() {
                // onResumed goes to every listener before any listener gets onStarted, as the two
                // notifications run in separate passes.
                Iterator iterator = TvInputPlayer.this.listeners.iterator();

                while (iterator.hasNext()) {
                    ((PlayerControl.Listener) iterator.next()).onResumed(TvInputPlayer.this);
                }

                Iterator iterator2 = TvInputPlayer.this.listeners.iterator();

                while (iterator2.hasNext()) {
                    ((PlayerControl.Listener) iterator2.next()).onStarted(TvInputPlayer.this);
                }

                TvInputPlayer.this.handler.postDelayed(this, 1000L);
            }
        };
    }

    /**
     * Notifies listeners through onPrepared only when the flag actually flips: setting false while
     * already false is silent, false to true notifies once.
     */
    private void setPlaying(final boolean playing) {
        boolean changed = this.playing != playing;
        this.playing = playing;
        if (changed) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                ((PlayerControl.Listener) iterator.next()).onPrepared(this);
            }
        }
    }

    /**
     * Same change check as setPlaying, reported through onError; isBuffering and isMuted both read
     * the stored flag.
     */
    private void updateBuffering(final boolean buffering) {
        boolean changed = this.buffering != buffering;
        this.buffering = buffering;
        if (changed) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                ((PlayerControl.Listener) iterator.next()).onError(this);
            }
        }
    }

    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isPrepared() {
        return false;
    }

    @Override
    public void addListener(@NotNull final PlayerControl.Listener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(@NotNull final PlayerControl.Listener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public boolean isLoading() {
        // True only when a view is attached and it has a selected track of type 2, the subtitle
        // type; with no view it is false.
        TvView view = this.tvView;
        return (view != null ? view.getSelectedTrack(2) : null) != null;
    }

    /**
     * Public entry to setPlaying used by TvCallback, so the change check and notification still
     * apply.
     */
    public final void updatePlaying(final boolean playing) {
        this.setPlaying(playing);
    }

    @Override
    public boolean isAdPlaying() {
        return this.ready;
    }

    @Override
    public boolean isCompleted() {
        return false;
    }

    @Override
    public boolean isLive() {
        return this.ended;
    }

    @Override
    public boolean isPlaying() {
        return this.playing;
    }

    @Override
    public boolean isMuted() {
        return this.buffering;
    }

    @NotNull
    @Override
    public List<TrackInfo> getVideoTracks() {
        return (List) EmptyList.INSTANCE;
    }

    // The TV input's audio tracks (type 0).
    @NotNull
    @Override
    public List<TrackInfo> getAudioTracks() {
        TvView view = this.tvView;
        // The selected id is read once before the loop and compared to each track's id, so only
        // tracks carrying that id are marked selected.
        final String selectedTrackId = view != null ? view.getSelectedTrack(0) : null;
        TvView currentView = this.tvView;
        if (currentView != null) {
            List<TvTrackInfo> tracks = currentView.getTracks(0);
            if (tracks != null) {
                // collectionSizeOrDefault returns the list's own size here, since a List is a
                // Collection, so the result is presized to the track count.
                ArrayList<TrackInfo> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                int index = 0;
                for (TvTrackInfo info : tracks) {
                    int nextIndex = index + 1;
                    // True only after the counter wraps past Integer.MAX_VALUE; the Kotlin helper
                    // then throws instead of producing negative indices.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    boolean selected = Intrinsics.areEqual(selectedTrackId, info.getId());

                    PlayerControl.LanguageFormatter formatter = LanguageFormatter.INSTANCE;
                    String title = formatter.formatLanguageName(info.getLanguage());

                    // Index is the track's position in the view's list: with three tracks and the
                    // second selected, the entries get indices 0, 1, 2 and selected flags false,
                    // true, false.
                    result.add(new TvViewTrack(info.getId(), selected, title, info.getLanguage(), index, TrackType.Audio));
                    index = nextIndex;
                }
                return result;
            }
        }
        // No view or no track list yields an empty list rather than null.
        return (List) EmptyList.INSTANCE;
    }

    @Override
    public void selectTrack(@NotNull final TrackType type, @Nullable final TrackInfo track) {
        // Does nothing when no view is attached; an ordinal beyond the three mapped ones throws.
        TvView view = this.tvView;
        if (view != null) {
            int trackType;
            // Maps the type's ordinal to TvTrackInfo.TYPE_AUDIO (0), TYPE_SUBTITLE (2) and TYPE_VIDEO (1)
            switch (type.ordinal()) {
                case 0:
                    trackType = 0;
                    break;
                case 1:
                    trackType = 2;
                    break;
                case 2:
                    trackType = 1;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // A null track, or one that is not a TvViewTrack, leaves the id null, which TvView
            // treats as clearing the selection for that track type.
            String trackId = null;
            if (track != null) {
                TvViewTrack tvViewTrack;
                if (track instanceof TvViewTrack) {
                    tvViewTrack = (TvViewTrack) track;
                } else {
                    tvViewTrack = null;
                }

                if (tvViewTrack != null) {
                    trackId = tvViewTrack.id;
                }
            }
            view.selectTrack(trackType, trackId);
        }
    }

    @NotNull
    @Override
    public List<TrackInfo> getCaptionTracks() {
        TvView view = this.tvView;
        final String selectedTrackId = view != null ? view.getSelectedTrack(2) : null;
        TvView currentView = this.tvView;
        if (currentView != null) {
            // Same construction as getAudioTracks, over type 2 (subtitle) tracks, tagged
            // TrackType.Text.
            List<TvTrackInfo> tracks = currentView.getTracks(2);
            if (tracks != null) {
                ArrayList<TrackInfo> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tracks, 10));
                int index = 0;
                for (TvTrackInfo info : tracks) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    result.add(new TvViewTrack(info.getId(), Intrinsics.areEqual(selectedTrackId, info.getId()), PlayerControl.LanguageFormatter.INSTANCE.formatLanguageName(info.getLanguage()), info.getLanguage(), index, TrackType.Text));
                    index = nextIndex;
                }
                return result;
            }
        }
        return (List) EmptyList.INSTANCE;
    }

    @NotNull
    @Override
    public List<Cue> getSubtitleTracks() {
        return (List) EmptyList.INSTANCE;
    }

    @Nullable
    @Override
    public PlayerConfig getSubtitleSelection() {
        return this.config;
    }

    @Override
    public void setSubtitle(@Nullable final PlayerConfig config) {
        this.config = config;
    }

    @Nullable
    @Override
    public String getTitle() {
        TvView view = this.tvView;
        if (view != null) {
            // Looks up the selected subtitle (type 2) track and returns its language; null when
            // there is no view, no selection or no track list.
            String selectedTrackId = view.getSelectedTrack(2);
            if (selectedTrackId != null) {
                TvView currentView = this.tvView;
                List<TvTrackInfo> tracks;
                TvTrackInfo info;
                if (currentView != null && (tracks = currentView.getTracks(2)) != null) {
                    Iterator<TvTrackInfo> iterator = tracks.iterator();

                    while (true) {
                        // If the selected id is not among the listed tracks, this throws
                        // NoSuchElementException rather than returning null.
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }

                        info = iterator.next();
                        if (Intrinsics.areEqual(info.getId(), selectedTrackId)) {
                            break;
                        }
                    }
                } else {
                    info = null;
                }

                if (info != null) {
                    return info.getLanguage();
                }
            }
        }

        return null;
    }

    @Nullable
    @Override
    public String getStreamUrl() {
        TvView view = this.tvView;
        if (view != null) {
            // Same lookup as getTitle over audio (type 0) tracks, returning the selected audio
            // track's language, with the same throw when the id is not listed.
            String selectedTrackId = view.getSelectedTrack(0);
            if (selectedTrackId != null) {
                TvView currentView = this.tvView;
                List<TvTrackInfo> tracks;
                TvTrackInfo info;
                if (currentView != null && (tracks = currentView.getTracks(0)) != null) {
                    Iterator<TvTrackInfo> iterator = tracks.iterator();

                    while (true) {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }

                        info = iterator.next();
                        if (Intrinsics.areEqual(info.getId(), selectedTrackId)) {
                            break;
                        }
                    }
                } else {
                    info = null;
                }

                if (info != null) {
                    return info.getLanguage();
                }
            }
        }

        return null;
    }

    @Nullable
    @Override
    public Integer getSelectedTrackIndex() {
        return null;
    }

    @Nullable
    @Override
    public final AdEvent.AdEventListener getAdEventListener() {
        return null;
    }

    @Override
    public long getSeekPosition() {
        // Wall-clock milliseconds: while ready it is now, while paused it is the moment pause ran,
        // otherwise -1; after pause at time T and before play, it stays T.
        long position;
        if (this.ready) {
            position = System.currentTimeMillis();
        } else if (this.pauseTime != null) {
            position = this.pauseTime.getTime();
        } else {
            position = -1L;
        }

        return position;
    }

    @Override
    public void setSurface(@NotNull final SurfaceHolder surfaceHolder) {
    }

    @Override
    public void setStream(@Nullable final Stream stream) {
        // The tick chain is stopped first, and error, playing and buffering are reset so listeners
        // see the stream change from a clean state; each reset notifies only if the value was
        // different.
        this.stream = stream;
        handler.removeCallbacks(progressTicker);
        this.setError(null);
        this.setPlaying(false);
        this.updateBuffering(false);
        // With a stream but no attached view nothing is tuned and the ticker stays stopped;
        // setTvView re-applies the stored stream once a view arrives.
        if (stream != null) {
            if (this.tvView != null) {
                BroadcastParameters params = stream.broadcastParameters;
                // Only broadcast streams with parameters are tuned; other stream types still get
                // the ticker below but no channel row.
                if (stream.type == StreamType.Broadcast && params != null) {
                    // Raised before tuning so the first onTracksChanged after the tune applies the
                    // stream's audio and subtitle languages.
                    pendingAudioTrack = true;
                    pendingSubtitleTrack = true;

                    String tvInputId = this.inputId;
                    // inputId is fixed in the constructor; when it is null no row is written and
                    // an error is set, yet the ticker still starts.
                    if (tvInputId == null) {
                        this.setError(PlayerException.TvInputIdNotFound.INSTANCE);
                    } else {
                        // Common channel columns: the owning input plus the DVB triplet of
                        // original network id, transport stream id and service id taken from the
                        // stream.
                        ContentValues values = new ContentValues();
                        values.put("input_id", tvInputId);
                        values.put("service_type", "SERVICE_TYPE_AUDIO_VIDEO");
                        values.put("original_network_id", Integer.valueOf(params.originalNetworkId));
                        values.put("transport_stream_id", Integer.valueOf(params.transportStreamId));
                        values.put("service_id", Integer.valueOf(params.serviceId));
                        // Each supported TV input service expects its own tuning data format
                        if (Intrinsics.areEqual(tvInputId, "com.changhong.presentation/.tif.service.TifTvInputService")) {
                            // The first recognized input takes a flat map of scaled values with
                            // truncating integer division: frequency 474000000 becomes 474000,
                            // symbol rate 6900000 becomes 6900, bandwidth 7500000 becomes 7; null
                            // optional parameters are left out.
                            HashMap providerData = new HashMap();
                            providerData.put("is_scrambled", 0);
                            providerData.put("frequency", params.frequency / 1000);
                            Integer modulation = params.modulation;
                            if (modulation != null) {
                                providerData.put("modulation", modulation.intValue());
                            }

                            Number symbolRate = params.symbolRate;
                            if (symbolRate != null) {
                                providerData.put("symbol_rate", symbolRate.intValue() / 1000);
                            }

                            Number bandWidth = params.bandWidth;
                            if (bandWidth != null) {
                                providerData.put("band_width", bandWidth.intValue() / 1000000);
                            }

                            Number plpId = params.plpId;
                            if (plpId != null) {
                                providerData.put("plp_id", plpId.intValue());
                            }
                            values.put("internal_provider_data", ((JsonAdapter) ChannelProvider.jsonEncoder.getValue()).toJson(providerData));
                        } else if (Intrinsics.areEqual(tvInputId, "com.crenova.tvinput/.services.ADTVInputService/HW16")) {
                            // The second recognized input gets a nested map: T2 is reported as T,
                            // modulation 64 becomes code 3 and 256 becomes code 5, and any other
                            // or null modulation omits the mod key.
                            String signalType = Intrinsics.areEqual("TYPE_DVB_T2", params.type) ? "TYPE_DVB_T" : params.type;
                            Integer modulation = params.modulation;
                            Integer modulationCode;
                            if (modulation == null || modulation.intValue() != 64) {
                                if (modulation == null || modulation.intValue() != 256) {
                                    modulationCode = null;
                                } else {
                                    modulationCode = 5;
                                }
                            } else {
                                modulationCode = 3;
                            }
                            // The mode is one fixed value for DVB-T and T2, another for DVB-C, and
                            // 0 for any other signal type.
                            int mode = 16777218;
                            if (Intrinsics.areEqual("TYPE_DVB_C", params.type)) {
                                mode = 16777217;
                            } else if (!Intrinsics.areEqual("TYPE_DVB_T", params.type) && !Intrinsics.areEqual("TYPE_DVB_T2", params.type)) {
                                mode = 0;
                            }
                            HashMap frontend = new HashMap();
                            if (modulationCode != null) {
                                frontend.put("mod", modulationCode.intValue());
                            }
                            frontend.put("mode", mode);
                            // Unlike the first input, frequency and symbol rate are stored
                            // unscaled, both in the fe map and in the outer map.
                            frontend.put("freq", params.frequency);
                            Number symbolRate = params.symbolRate;
                            if (symbolRate != null) {
                                frontend.put("sr", symbolRate.intValue());
                            }
                            frontend.put("bw", 0);
                            frontend.put("plp", 255);
                            HashMap providerData = new HashMap();
                            providerData.put("modulation", 0);
                            providerData.put("frequency", params.frequency);
                            providerData.put("signal_type", signalType);
                            providerData.put("pat_ts_id", params.transportStreamId);
                            providerData.put("scrambled", 0);
                            Number channelSymbolRate = params.symbolRate;
                            if (channelSymbolRate != null) {
                                providerData.put("symbol_rate", channelSymbolRate.intValue());
                            }
                            providerData.put("band_width", 0);
                            providerData.put("fe", frontend);
                            values.put("internal_provider_data", ((JsonAdapter) ChannelProvider.jsonEncoder.getValue()).toJson(providerData));
                        } else {
                            // Unknown inputs are only logged: the row is still inserted and tuned,
                            // just without internal_provider_data.
                            Logger.instance.info("Unsupported input id: " + tvInputId);
                        }

                        // The old row is deleted before the insert so rows from earlier streams do
                        // not pile up in the provider.
                        Uri previousUri = this.channelUri;
                        if (previousUri != null) {
                            this.contentResolver.delete(previousUri, null, null);
                            this.channelUri = null;
                        }
                        // A null URI from insert is reported as an error and nothing is tuned;
                        // otherwise the view is tuned to the new row and playing turns true,
                        // notifying listeners.
                        Uri uri = this.contentResolver.insert(TvContract.Channels.CONTENT_URI, values);
                        if (uri == null) {
                            this.setError(PlayerException.UnableToInsertChannelIntoTvInputDb.INSTANCE);
                        } else {
                            TvView view = this.tvView;
                            if (view != null) {
                                view.tune(this.inputId, uri);
                            }
                            this.setPlaying(true);
                        }
                        // Stored even when null, so a failed insert leaves nothing to delete
                        // later.
                        this.channelUri = uri;
                    }
                }
                // Posted for any stream once a view is attached, broadcast or not; the
                // removeCallbacks above keeps a single chain running.
                handler.post(progressTicker);
            }
        } else {
            // Clearing the stream stops the view, forgets ready, ended and pause state, deletes
            // this player's channel row, then tells listeners via onSeekStarted followed by
            // onBufferingEnded; the ticker was already removed above.
            TvView view = tvView;
            if (view != null) {
                view.reset();
            }

            ready = false;
            ended = false;
            pauseTime = null;
            Uri uri = this.channelUri;
            if (uri != null) {
                this.contentResolver.delete(uri, null, null);
                this.channelUri = null;
            }

            Iterator iterator = listeners.iterator();

            while (iterator.hasNext()) {
                ((PlayerControl.Listener) iterator.next()).onSeekStarted(this);
            }
            iterator = listeners.iterator();

            while (iterator.hasNext()) {
                ((PlayerControl.Listener) iterator.next()).onBufferingEnded(this);
            }
        }
    }

    /** Fast forward (the controls row's): the session knows how for each stream type, if at all. */
    public abstract void reset();

    /** Whether the tuned input reports that it is buffering. */
    @Override
    public boolean isBuffering() {
        return this.buffering;
    }

    /**
     * Resumes after pause: pause reset the view, so the current stream is applied (inserted and
     * tuned) again. Does nothing when nothing is paused.
     */
    @Override
    public void play() {
        Stream current = this.stream;
        if (current != null && this.pauseTime != null) {
            // pauseTime is cleared first so getSeekPosition stops reporting the pause moment;
            // ended is cleared so the next onVideoAvailable runs startPlayback again.
            this.pauseTime = null;
            this.ended = false;
            setStream(current);
        }
    }

    @Override
    public void setTvView(@Nullable final TvView tvView) {
        // The stream is captured first because setStream(null) below clears this.stream, and the
        // captured value is what gets re-applied to the new view.
        Stream previousStream = this.stream;
        TvView previousView = this.tvView;

        // Detaching runs setStream(null) while the old view is still current, so that view is
        // reset and the channel row deleted before its callback is removed.
        if (previousView != null) {
            if (previousStream != null) {
                this.setStream(null);
            }
            previousView.setCallback(null);
        }

        // With a null view the player ends up detached and, if a view was attached before, without
        // a stream.
        this.tvView = tvView;
        if(tvView != null) {
            // The callback is registered before the stream is re-applied, so events from the tune
            // reach TvCallback.
            tvView.setCallback(callback);
            if (previousStream != null) {
                this.setStream(previousStream);
            }
        }
    }

    @Override
    public void pause() {
        // Stops the view and records when, but leaves the playing flag, the ticker and the channel
        // row as they are; play later runs setStream, which deletes that row before inserting a
        // new one.
        TvView view = tvView;
        if (view != null) {
            view.reset();
        }

        ready = false;
        pauseTime = new Date();
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ((PlayerControl.Listener) iterator.next()).onBufferingEnded(this);
        }
    }

    public void setError(@Nullable final PlayerException error) {
        // areEqual is null-safe, so listeners get onCompleted only on a real change: setting
        // ConnectivityIssue twice in a row notifies once, and clearing an already null error
        // notifies nobody.
        boolean changed = !Intrinsics.areEqual(this.error, error);
        this.error = error;
        if (changed) {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                ((PlayerControl.Listener) iterator.next()).onCompleted(this);
            }
        }
    }

    @Nullable
    @Override
    public PlayerException getError() {
        return this.error;
    }

    public final void startPlayback() {

        // ended and ready become true, so isLive, isAdPlaying and getSeekPosition reflect
        // playback, and later onVideoAvailable calls take the other branch.
        this.ended = true;
        this.ready = true;
        new Date();
        // Listeners are notified in this fixed order: onSeekStarted, onBufferingEnded, onPrepared
        // only if playing was true and flips to false, onResumed, and finally onError through
        // updateBuffering only if buffering was false.
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            ((PlayerControl.Listener) iterator.next()).onSeekStarted(this);
        }

        iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            ((PlayerControl.Listener) iterator.next()).onBufferingEnded(this);
        }

        this.setPlaying(false);
        iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            ((PlayerControl.Listener) iterator.next()).onResumed(this);
        }

        this.updateBuffering(true);
    }

    // Selects the first track of the given type whose language matches, if there is one.
    public static void selectTrackByLanguage(TvInputPlayer player, int trackType, String language, boolean flag, int defaultsMask, Object defaultsMarker) {
        TvView view = player.tvView;
        TvTrackInfo match = null;
        List<TvTrackInfo> tracks;
        if (view != null) {
            tracks = view.getTracks(trackType);
        } else {
            tracks = null;
        }

        // Matching is exact string equality via areEqual, so a null language matches a track whose
        // language is null; with no view, no list or no match the current selection stays
        // unchanged.
        if (tracks != null) {
            for (TvTrackInfo info : tracks) {
                if (Intrinsics.areEqual(info.getLanguage(), language)) {
                    match = info;
                    break;
                }
            }
        }

        if (match != null) {
            TvView currentView = player.tvView;
            if (currentView != null) {
                currentView.selectTrack(trackType, match.getId());
            }
        }
    }

    /**
     * Registered on the view by setTvView; it routes the input's events through the player's
     * setters so listeners are notified as for direct calls.
     */
    public final class TvCallback extends TvView.TvInputCallback {
        public TvCallback() {
        }

        @Override
        public void onConnectionFailed(final String inputId) {
            // Both connection failures clear ready and ended, so video arriving after a reconnect
            // runs startPlayback again, and set the same ConnectivityIssue error, which notifies
            // only once if repeated.
            TvInputPlayer.this.ready = false;
            TvInputPlayer.this.ended = false;
            TvInputPlayer.this.setError(PlayerException.ConnectivityIssue.INSTANCE);
        }

        @Override
        public void onDisconnected(final String inputId) {
            TvInputPlayer.this.ready = false;
            TvInputPlayer.this.ended = false;
            TvInputPlayer.this.setError(PlayerException.ConnectivityIssue.INSTANCE);
        }

        @Override
        public void onTracksChanged(final String inputId, final List<TvTrackInfo> tracks) {
            // Each pending flag is cleared only when the stream actually has that track, so a
            // stream without one keeps the flag and is rechecked on every later track change.
            if (TvInputPlayer.this.pendingAudioTrack) {
                Stream currentStream = TvInputPlayer.this.stream;
                if (currentStream != null) {
                    Track audioTrack = currentStream.audioTrack;
                    if (audioTrack != null) {
                        TvInputPlayer.this.pendingAudioTrack = false;
                        // Type 0 selects among audio tracks, and type 2 below among subtitle
                        // tracks.
                        TvInputPlayer.selectTrackByLanguage(TvInputPlayer.this, 0, audioTrack.language, false, 4, null);
                    }
                }
            }
            if (TvInputPlayer.this.pendingSubtitleTrack) {
                Stream currentStream = TvInputPlayer.this.stream;
                if (currentStream != null) {
                    Track subtitleTrack = currentStream.subtitleTrack;
                    if (subtitleTrack != null) {
                        TvInputPlayer.this.pendingSubtitleTrack = false;
                        TvInputPlayer.selectTrackByLanguage(TvInputPlayer.this, 2, subtitleTrack.language, false, 4, null);
                    }
                }
            }
            // Listeners get onStreamChanged on every track change, whether or not a language was
            // applied.
            Iterator iterator = TvInputPlayer.this.listeners.iterator();
            while(iterator.hasNext()) {
                ((PlayerControl.Listener)iterator.next()).onStreamChanged(TvInputPlayer.this);
            }

        }

        @Override
        public void onVideoAvailable(final String inputId) {
            // The first video after a tune or resume runs startPlayback, which sets ended; after
            // that, video becoming available only drops the playing flag.
            if (TvInputPlayer.this.ended) {
                TvInputPlayer.this.updatePlaying(false);
            } else {
                TvInputPlayer.this.startPlayback();
            }
        }

        @Override
        public void onVideoUnavailable(final String inputId, final int reason) {
            // Any unavailability reason turns the playing flag on, notifying listeners if it was
            // off.
            TvInputPlayer.this.updatePlaying(true);
        }
    }

}
