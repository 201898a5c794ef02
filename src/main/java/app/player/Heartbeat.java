/*
 * Gathers the state of the current playback into a parameter map and hands it, together with the
 * Stream, to HeartbeatRequest on the IO dispatcher. itemId and playback must be set before beat is
 * called. If the id or the controller's stream is missing, beat logs a warning and returns without
 * a request. The stream's delivery type decides the extra keys: broadcast and multicast add a
 * channel id and a type string, while unicast adds bitrate, cast flag, offset, live timestamp and
 * edge details. stop only cancels whatever job is held in the job field.
 */
package app.player;

import eu.obvano.data.model.Stream;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.account.AuthTokens;
import account.EventSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import app.logging.Logger;
import model.DeliveryType;
import model.StreamType;
import app.api.LoggerService;

public final class Heartbeat {
    /**
     * Sent unchanged as the isRenewal parameter of every beat.
     */
    public boolean isRenewal;
    public Job job;
    /**
     * Identifier of the playing item. It is sent as channelsId for broadcast and multicast streams
     * and as id for unicast ones.
     */
    public Long itemId;
    /**
     * Source of the stream, track languages, bitrate, cast flag, position and live time. Every
     * read except the stream tolerates this being null; a missing stream aborts the beat.
     */
    public PlaybackController playback;
    public final String version;
    public final AuthTokens deviceInfo;
    public final LoggerService loggerService;
    public final CoroutineDispatcher ioDispatcher;
    public final CoroutineScope scope;
    public final EventSource<Object> events;
    public int retryCount;
    public final MutableSharedFlow<Object> eventFlow;

    public Heartbeat(AuthTokens deviceInfo, LoggerService loggerService, CoroutineDispatcher ioDispatcher) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(loggerService, "loggerService");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        this.version = "2.5.15";
        this.deviceInfo = deviceInfo;
        this.loggerService = loggerService;
        this.ioDispatcher = ioDispatcher;
        // A supervisor job on the main dispatcher, so a failing child coroutine does not cancel
        // the scope or its other children.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(mainDispatcher));
        this.events = new EventSource<>();
        this.retryCount = 3;
        // No replay and no extra buffer, combined with SUSPEND. An emit therefore waits until each
        // current subscriber has taken the value, and with no subscribers the value is dropped.
        this.eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    /**
     * Suspending call in its static form. It returns COROUTINE_SUSPENDED when the request suspends
     * and Unit otherwise, including both early exits.
     */
    public static final Object beat(Heartbeat heartbeat, Continuation<? super Unit> continuation) {
        Objects.requireNonNull(heartbeat);
        Logger.Writer log = Logger.writer;
        boolean chromecastFallback = false;
        log.debug("beat()");
        Long itemId = heartbeat.itemId;
        Object result;
        if (itemId == null) {
            log.warn("Should beat but itemId is null.");
            result = Unit.INSTANCE;
        } else {
            PlaybackController playback = heartbeat.playback;
            Stream stream;
            if (playback != null) {
                stream = playback.getStream();
            } else {
                stream = null;
            }
            if (stream == null) {
                log.warn("Should beat but stream is null.");
                result = Unit.INSTANCE;
            } else {
                HashMap<String, Object> params = new HashMap<>();
                PlaybackController audioSource = heartbeat.playback;
                if (audioSource != null) {
                    // Language keys are left out, not sent as null, when the controller or its
                    // language is missing.
                    String audioLanguage = audioSource.getAudioLanguage();
                    if (audioLanguage != null) {
                        params.put("audioLanguage", audioLanguage);
                    }
                }
                params.put("devices_hash", heartbeat.deviceInfo.getDevicesHash());
                params.put("devices_identification", heartbeat.deviceInfo.getDevicesIdentification());
                params.put("isRenewal", heartbeat.isRenewal);
                PlaybackController subtitleSource = heartbeat.playback;
                if (subtitleSource != null) {
                    String subtitleLanguage = subtitleSource.getSubtitleLanguage();
                    if (subtitleLanguage != null) {
                        params.put("subtitleLanguage", subtitleLanguage);
                    }
                }
                params.put("version", heartbeat.version);
                DeliveryType deliveryType = stream.deliveryType;
                // Switching on deliveryType dereferences it, so it must not be null. Any value
                // other than the three listed adds no type-specific keys.
                switch (deliveryType) {
                    case Broadcast:
                    case Multicast:
                        {
                            params.put("channelsId", itemId);
                            String type;
                            switch (stream.deliveryType) {
                                case Broadcast:
                                    type = "broadcast";
                                    break;
                                case Multicast:
                                    type = "multicast";
                                    break;
                                default:
                                    type = null;
                                    break;
                            }
                            params.put("type", type);
                            break;
                        }
                    case Unicast:
                        {
                            PlaybackController bitrateSource = heartbeat.playback;
                            Integer bitrate;
                            int intValue;
                            if (bitrateSource != null && (bitrate = bitrateSource.getBitrate()) != null) {
                                intValue = bitrate;
                            } else {
                                intValue = 0;
                            }
                            // A missing controller or a missing bitrate is sent as 0.
                            params.put("bitrate", new Integer(intValue));
                            PlaybackController castSource = heartbeat.playback;
                            params.put("chromecast", castSource != null ? castSource.isChromecast() : chromecastFallback);
                            params.put("edgesId", stream.edgesId);
                            params.put("id", itemId);
                            StreamType streamType = stream.streamType;
                            StreamType live = StreamType.Live;
                            long timestamp = 0L;
                            long offset;
                            // Live streams report offset 0. Other streams report the position
                            // converted from milliseconds to whole seconds with truncation, e.g.
                            // 95,999 ms gives 95.
                            if (streamType == live) {
                                offset = 0L;
                            } else {
                                TimeUnit unit = TimeUnit.MILLISECONDS;
                                PlaybackController positionSource = heartbeat.playback;
                                offset = unit.toSeconds(positionSource != null ? positionSource.getPosition() : 0L);
                            }
                            params.put("offset", new Long(offset));
                            params.put("remoteChannelUnicastId", stream.remoteChannelUnicastId);
                            // For live streams the timestamp is the player time in whole seconds,
                            // e.g. 7,500 ms gives 7, and a time of zero or less counts as absent.
                            // Non-live streams keep timestamp 0.
                            if (stream.streamType == live) {
                                PlaybackController timeSource = heartbeat.playback;
                                Long playbackTime;
                                if (timeSource != null) {
                                    long time = timeSource.getPlaybackTime();
                                    playbackTime = new Long(time);
                                } else {
                                    playbackTime = null;
                                }
                                // Falls back to the current wall-clock time when the player reports no live time.
                                timestamp = TimeUnit.MILLISECONDS.toSeconds(playbackTime != null && playbackTime.longValue() > 0L ? playbackTime.longValue()
                                        : System.currentTimeMillis());
                            }
                            params.put("timestamp", new Long(timestamp));
                            // Here type is the StreamType value itself, unlike the string used for
                            // broadcast and multicast.
                            params.put("type", stream.streamType);
                            break;
                        }
                    default:
                        break;
                }
                // The map is handed over only after every key is set. Unless the call suspends,
                // its result is replaced by Unit.
                result = BuildersKt.withContext(heartbeat.ioDispatcher, new HeartbeatRequest(stream, heartbeat, params, null), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
            }
        }
        return result;
    }

    public final void stop() {
        // Only the job is cancelled. itemId, playback and isRenewal keep their values, so a later
        // beat still uses them.
        Logger.writer.debug("stop()");
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
    }
}
