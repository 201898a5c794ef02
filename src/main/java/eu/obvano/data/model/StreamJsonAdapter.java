/*
 * Converts Stream to and from a JSON object for Moshi. The constructor looks up one delegate
 * adapter per distinct value type, and fromJson and toJson reuse it for every property of that
 * type, so url, media_id and subtitle_url all go through stringAdapter. fromJson matches each key
 * against options by index, leaves a default or null for keys that never appear and skips unknown
 * keys. It builds the Stream only after the object is closed and both video sizes are present.
 * toJson writes every property back under the same JSON names, in options order.
 */
package eu.obvano.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import model.DeliveryType;
import model.StreamType;

/**
 * Reads and writes Stream as a JSON object keyed by the names in options.
 */
public final class StreamJsonAdapter extends JsonAdapter<Stream> {
    public final JsonReader.Options options = JsonReader.Options.of("url", "type", "stream_type", "delivery_type", "media_id", "duration_seconds", "catchup_seconds", "audio_track", "subtitle_track", "preferred_audio_track", "audio_tracks", "text_tracks", "tracks", "video_profiles", "subtitle_url", "edges_id", "remote_channel_unicast_id", "resolution", "max_video_size", "broadcast_parameters", "is_seekable", "use_video_layer", "controls_enabled", "start_position", "position", "target_offset_ms", "start", "paused_at", "thumbnails_manifest", "fallback_delay");
    /**
     * Shared by url, media_id and subtitle_url, and looked up by String.class, so a JSON null
     * comes back as null rather than an error.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<StreamType> streamTypeAdapter;
    public final JsonAdapter<DeliveryType> deliveryTypeAdapter;
    /**
     * Looked up by the boxed Integer.class, unlike the Boolean.TYPE and Long.TYPE adapters below,
     * so a JSON null is accepted; shared by duration_seconds, catchup_seconds, start and
     * paused_at.
     */
    public final JsonAdapter<Integer> nullableIntAdapter;
    public final JsonAdapter<Track> trackAdapter;
    /**
     * Shared by audio_tracks, text_tracks and tracks; the type is built with
     * Types.newParameterizedType so that Moshi resolves List<Track> with Track elements rather
     * than a raw List.
     */
    public final JsonAdapter<List<Track>> listTrackAdapter;
    public final JsonAdapter<List<VideoProfile>> listVideoProfileAdapter;
    /**
     * Boxed Long adapter shared by edges_id, remote_channel_unicast_id and fallback_delay, all of
     * which may be null.
     */
    public final JsonAdapter<Long> nullableLongAdapter;
    public final JsonAdapter<VideoSize> videoSizeAdapter;
    public final JsonAdapter<BroadcastParameters> broadcastParametersAdapter;
    /**
     * Looked up by the primitive Boolean.TYPE and shared by is_seekable, use_video_layer and
     * controls_enabled, whose Kotlin types are non-null.
     */
    public final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Looked up by the primitive Long.TYPE and shared by start_position, position and
     * target_offset_ms, whose Kotlin types are non-null.
     */
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<ThumbnailsManifest> thumbnailsManifestAdapter;

    /**
     * Each lookup happens once per adapter instance, so a Moshi that cannot supply one of these
     * types fails here rather than on the first read; the third argument is the property name
     * Moshi reports in that failure, and it is just the first property of each type.
     */
    public StreamJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "url");
        streamTypeAdapter = moshi.adapter(StreamType.class, Collections.emptySet(), "type");
        deliveryTypeAdapter = moshi.adapter(DeliveryType.class, Collections.emptySet(), "deliveryType");
        nullableIntAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "durationSeconds");
        trackAdapter = moshi.adapter(Track.class, Collections.emptySet(), "audioTrack");
        listTrackAdapter = moshi.adapter(Types.newParameterizedType(List.class, Track.class), Collections.emptySet(), "audioTracks");
        listVideoProfileAdapter = moshi.adapter(Types.newParameterizedType(List.class, VideoProfile.class), Collections.emptySet(), "videoProfiles");
        nullableLongAdapter = moshi.adapter(Long.class, Collections.emptySet(), "edgesId");
        videoSizeAdapter = moshi.adapter(VideoSize.class, Collections.emptySet(), "resolution");
        broadcastParametersAdapter = moshi.adapter(BroadcastParameters.class, Collections.emptySet(), "broadcastParameters");
        booleanAdapter = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "isSeekable");
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "startPosition");
        thumbnailsManifestAdapter = moshi.adapter(ThumbnailsManifest.class, Collections.emptySet(), "thumbnailsManifest");
    }

    @Override
    public Stream fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Each local starts at the value Stream's constructor would use by default: an empty
        // tracks list, false flags, zero positions and null for the nullable properties. A key
        // that is absent from the JSON therefore leaves that default in place.
        String url = null;
        StreamType type = null;
        StreamType streamType = null;
        DeliveryType deliveryType = null;
        String mediaId = null;
        Integer durationSeconds = null;
        Integer catchupSeconds = null;
        Track audioTrack = null;
        Track subtitleTrack = null;
        Track preferredAudioTrack = null;
        List<Track> audioTracks = null;
        List<Track> textTracks = null;
        List<Track> tracks = Collections.emptyList();
        List<VideoProfile> videoProfiles = null;
        String subtitleUrl = null;
        Long edgesId = null;
        Long remoteChannelUnicastId = null;
        VideoSize resolution = null;
        VideoSize maxVideoSize = null;
        BroadcastParameters broadcastParameters = null;
        Boolean isSeekable = false;
        Boolean useVideoLayer = false;
        Boolean controlsEnabled = false;
        Long startPosition = 0L;
        Long position = 0L;
        Long targetOffsetMs = 0L;
        Integer start = null;
        Integer pausedAt = null;
        ThumbnailsManifest thumbnailsManifest = null;
        Long fallbackDelay = null;
        // Keys may arrive in any order. A key seen twice is read twice and the later value wins,
        // because each case only overwrites its local.
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    url = stringAdapter.fromJson(reader);
                    break;
                case 1:
                    type = streamTypeAdapter.fromJson(reader);
                    break;
                case 2:
                    streamType = streamTypeAdapter.fromJson(reader);
                    break;
                case 3:
                    deliveryType = deliveryTypeAdapter.fromJson(reader);
                    break;
                case 4:
                    mediaId = stringAdapter.fromJson(reader);
                    break;
                case 5:
                    durationSeconds = nullableIntAdapter.fromJson(reader);
                    break;
                case 6:
                    catchupSeconds = nullableIntAdapter.fromJson(reader);
                    break;
                case 7:
                    audioTrack = trackAdapter.fromJson(reader);
                    break;
                case 8:
                    subtitleTrack = trackAdapter.fromJson(reader);
                    break;
                case 9:
                    preferredAudioTrack = trackAdapter.fromJson(reader);
                    break;
                case 10:
                    audioTracks = listTrackAdapter.fromJson(reader);
                    break;
                case 11:
                    textTracks = listTrackAdapter.fromJson(reader);
                    break;
                case 12:
                    tracks = listTrackAdapter.fromJson(reader);
                    // tracks has a default but is not nullable, so an explicit "tracks": null is
                    // an error, while a missing key keeps the empty list.
                    if (tracks == null) {
                        throw Util.unexpectedNull("tracks", "tracks", reader);
                    }
                    break;
                case 13:
                    videoProfiles = listVideoProfileAdapter.fromJson(reader);
                    break;
                case 14:
                    subtitleUrl = stringAdapter.fromJson(reader);
                    break;
                case 15:
                    edgesId = nullableLongAdapter.fromJson(reader);
                    break;
                case 16:
                    remoteChannelUnicastId = nullableLongAdapter.fromJson(reader);
                    break;
                case 17:
                    resolution = videoSizeAdapter.fromJson(reader);
                    // resolution has no default. A JSON null fails here inside the loop, and a
                    // missing key fails after endObject below.
                    if (resolution == null) {
                        throw Util.unexpectedNull("resolution", "resolution", reader);
                    }
                    break;
                case 18:
                    maxVideoSize = videoSizeAdapter.fromJson(reader);
                    if (maxVideoSize == null) {
                        throw Util.unexpectedNull("maxVideoSize", "max_video_size", reader);
                    }
                    break;
                case 19:
                    broadcastParameters = broadcastParametersAdapter.fromJson(reader);
                    break;
                case 20:
                    isSeekable = booleanAdapter.fromJson(reader);
                    // The non-null flags and positions follow the same rule as tracks: an absent
                    // key keeps false or 0, but an explicit null throws, naming both the Kotlin
                    // property and the JSON key.
                    if (isSeekable == null) {
                        throw Util.unexpectedNull("isSeekable", "is_seekable", reader);
                    }
                    break;
                case 21:
                    useVideoLayer = booleanAdapter.fromJson(reader);
                    if (useVideoLayer == null) {
                        throw Util.unexpectedNull("useVideoLayer", "use_video_layer", reader);
                    }
                    break;
                case 22:
                    controlsEnabled = booleanAdapter.fromJson(reader);
                    if (controlsEnabled == null) {
                        throw Util.unexpectedNull("controlsEnabled", "controls_enabled", reader);
                    }
                    break;
                case 23:
                    startPosition = longAdapter.fromJson(reader);
                    if (startPosition == null) {
                        throw Util.unexpectedNull("startPosition", "start_position", reader);
                    }
                    break;
                case 24:
                    position = longAdapter.fromJson(reader);
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader);
                    }
                    break;
                case 25:
                    targetOffsetMs = longAdapter.fromJson(reader);
                    if (targetOffsetMs == null) {
                        throw Util.unexpectedNull("targetOffsetMs", "target_offset_ms", reader);
                    }
                    break;
                case 26:
                    start = nullableIntAdapter.fromJson(reader);
                    break;
                case 27:
                    pausedAt = nullableIntAdapter.fromJson(reader);
                    break;
                case 28:
                    thumbnailsManifest = thumbnailsManifestAdapter.fromJson(reader);
                    break;
                case 29:
                    // thumbnails_manifest and fallback_delay accept null and stay null when
                    // missing, so an absent fallback_delay and one given as null produce the same
                    // Stream.
                    fallbackDelay = nullableLongAdapter.fromJson(reader);
                    break;
                // -1 means the key is not in options. selectName leaves that name unconsumed, so
                // skipName must come before skipValue, or the reader would still be positioned on
                // the name. Unknown keys are dropped this way along with their whole value,
                // including nested objects and arrays.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        // The object is closed before the required checks run. For example, an object with
        // "resolution" but no "max_video_size" has all its keys read and then fails with
        // missingProperty for maxVideoSize.
        reader.endObject();
        if (resolution == null) {
            throw Util.missingProperty("resolution", "resolution", reader);
        }
        if (maxVideoSize == null) {
            throw Util.missingProperty("maxVideoSize", "max_video_size", reader);
        }
        // Arguments follow the Stream constructor's parameter order, which is also the options
        // order; a new property needs a matching slot in both.
        return new Stream(url, type, streamType, deliveryType, mediaId, durationSeconds, catchupSeconds, audioTrack, subtitleTrack, preferredAudioTrack, audioTracks, textTracks, tracks, videoProfiles, subtitleUrl, edgesId, remoteChannelUnicastId, resolution, maxVideoSize, broadcastParameters, isSeekable, useVideoLayer, controlsEnabled, startPosition, position, targetOffsetMs, start, pausedAt, thumbnailsManifest, fallbackDelay);
    }

    @Override
    public void toJson(JsonWriter writer, Stream value) throws IOException {
        // Only non-null Streams are handled here. Callers that may write null wrap the adapter
        // with nullSafe(), which writes the null itself.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Every property is written, nulls included; the writer's serializeNulls setting decides
        // whether a null appears in the output or its name is dropped. Names and order match
        // options, so fromJson reads back the same values.
        writer.beginObject();
        writer.name("url");
        stringAdapter.toJson(writer, value.url);
        writer.name("type");
        streamTypeAdapter.toJson(writer, value.type);
        writer.name("stream_type");
        streamTypeAdapter.toJson(writer, value.streamType);
        writer.name("delivery_type");
        deliveryTypeAdapter.toJson(writer, value.deliveryType);
        writer.name("media_id");
        stringAdapter.toJson(writer, value.mediaId);
        writer.name("duration_seconds");
        nullableIntAdapter.toJson(writer, value.durationSeconds);
        writer.name("catchup_seconds");
        nullableIntAdapter.toJson(writer, value.catchupSeconds);
        writer.name("audio_track");
        trackAdapter.toJson(writer, value.audioTrack);
        writer.name("subtitle_track");
        trackAdapter.toJson(writer, value.subtitleTrack);
        writer.name("preferred_audio_track");
        trackAdapter.toJson(writer, value.preferredAudioTrack);
        writer.name("audio_tracks");
        listTrackAdapter.toJson(writer, value.audioTracks);
        writer.name("text_tracks");
        listTrackAdapter.toJson(writer, value.textTracks);
        writer.name("tracks");
        listTrackAdapter.toJson(writer, value.tracks);
        writer.name("video_profiles");
        listVideoProfileAdapter.toJson(writer, value.videoProfiles);
        writer.name("subtitle_url");
        stringAdapter.toJson(writer, value.subtitleUrl);
        writer.name("edges_id");
        nullableLongAdapter.toJson(writer, value.edgesId);
        writer.name("remote_channel_unicast_id");
        nullableLongAdapter.toJson(writer, value.remoteChannelUnicastId);
        writer.name("resolution");
        videoSizeAdapter.toJson(writer, value.resolution);
        writer.name("max_video_size");
        videoSizeAdapter.toJson(writer, value.maxVideoSize);
        writer.name("broadcast_parameters");
        broadcastParametersAdapter.toJson(writer, value.broadcastParameters);
        writer.name("is_seekable");
        booleanAdapter.toJson(writer, value.isSeekable);
        writer.name("use_video_layer");
        booleanAdapter.toJson(writer, value.useVideoLayer);
        writer.name("controls_enabled");
        booleanAdapter.toJson(writer, value.controlsEnabled);
        writer.name("start_position");
        longAdapter.toJson(writer, value.startPosition);
        writer.name("position");
        longAdapter.toJson(writer, value.position);
        writer.name("target_offset_ms");
        longAdapter.toJson(writer, value.targetOffsetMs);
        writer.name("start");
        nullableIntAdapter.toJson(writer, value.start);
        writer.name("paused_at");
        nullableIntAdapter.toJson(writer, value.pausedAt);
        writer.name("thumbnails_manifest");
        thumbnailsManifestAdapter.toJson(writer, value.thumbnailsManifest);
        writer.name("fallback_delay");
        nullableLongAdapter.toJson(writer, value.fallbackDelay);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Stream)";
    }
}
