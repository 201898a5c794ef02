/*
 * Converts between a snake_case JSON object and RecordingDto through Moshi. The constructor gets
 * one adapter per value kind from the given Moshi, and fields of the same kind share it, so that
 * Moshi must be able to supply a Date adapter. fromJson keeps one nullable local per field and
 * fills them while walking the object's keys. It then checks the five required fields and calls
 * the constructor with all twenty-seven values. toJson writes every field under the same names in
 * declaration order.
 */
package eu.obvano.data.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;

/**
 * Reads and writes RecordingDto as a JSON object keyed by the names in options.
 */
public final class RecordingDtoJsonAdapter extends JsonAdapter<RecordingDto> {
    /** The index of each name is its case number in fromJson. */
    private final JsonReader.Options options = JsonReader.Options.of("id", "epg_event_id", "title", "channel_id", "subtitle", "description", "start_time", "image_url", "duration", "end_time", "episode", "season", "genre", "year", "country", "rating", "age_rating", "seasons", "language", "score", "hd", "format", "quality", "media_url", "expires_at", "trailer_url", "preview_url");
    /**
     * Reads the required id, epg_event_id and channel_id. It is built from the primitive long
     * type, and fromJson still checks each result for null.
     */
    private final JsonAdapter<Long> longAdapter;
    /**
     * Serves all twelve String fields, each of which is optional.
     */
    private final JsonAdapter<String> stringAdapter;
    /**
     * Shared by the required start_time and end_time and the optional expires_at; only the first
     * two get a null check.
     */
    private final JsonAdapter<Date> dateAdapter;
    /**
     * Built from the boxed Long, unlike longAdapter, for duration and age_rating, which may stay
     * null.
     */
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<Float> nullableFloatAdapter;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;

    /**
     * The last argument of each adapter call names the first field that uses that adapter; the
     * same adapter then serves every field of its kind.
     */
    public RecordingDtoJsonAdapter(Moshi moshi) {
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "id");
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "title");
        dateAdapter = moshi.adapter(Date.class, Collections.emptySet(), "startTime");
        nullableLongAdapter = moshi.adapter(Long.class, Collections.emptySet(), "duration");
        nullableIntAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "episode");
        nullableFloatAdapter = moshi.adapter(Float.class, Collections.emptySet(), "score");
        nullableBooleanAdapter = moshi.adapter(Boolean.class, Collections.emptySet(), "hd");
    }

    @Override
    public RecordingDto fromJson(JsonReader reader) throws IOException {
        // Every local starts as null, so after the loop a null means the key never appeared, or
        // appeared as null for an optional field.
        Long id = null;
        Long epgEventId = null;
        String title = null;
        Long channelId = null;
        String subtitle = null;
        String description = null;
        Date startTime = null;
        String imageUrl = null;
        Long duration = null;
        Date endTime = null;
        Integer episode = null;
        Integer season = null;
        String genre = null;
        Integer year = null;
        String country = null;
        Integer rating = null;
        Long ageRating = null;
        Integer seasons = null;
        String language = null;
        Float score = null;
        Boolean hd = null;
        String format = null;
        String quality = null;
        String mediaUrl = null;
        Date expiresAt = null;
        String trailerUrl = null;
        String previewUrl = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1. A key met twice is read twice,
            // and the later value wins.
            switch (reader.selectName(options)) {
                // Unknown keys are dropped together with their whole value, nested objects
                // included, so extra fields from the server do not stop parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = longAdapter.fromJson(reader);
                    // A required field present as JSON null is reported through unexpectedNull
                    // with both the Kotlin name and the JSON name, for example epgEventId and
                    // epg_event_id.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    epgEventId = longAdapter.fromJson(reader);
                    if (epgEventId == null) {
                        throw Util.unexpectedNull("epgEventId", "epg_event_id", reader);
                    }
                    break;
                case 2:
                    title = stringAdapter.fromJson(reader);
                    break;
                case 3:
                    channelId = longAdapter.fromJson(reader);
                    if (channelId == null) {
                        throw Util.unexpectedNull("channelId", "channel_id", reader);
                    }
                    break;
                case 4:
                    subtitle = stringAdapter.fromJson(reader);
                    break;
                case 5:
                    description = stringAdapter.fromJson(reader);
                    break;
                case 6:
                    startTime = dateAdapter.fromJson(reader);
                    if (startTime == null) {
                        throw Util.unexpectedNull("startTime", "start_time", reader);
                    }
                    break;
                case 7:
                    imageUrl = stringAdapter.fromJson(reader);
                    break;
                case 8:
                    // Optional numbers use the boxed adapters, so a JSON null is kept as null
                    // instead of being rejected.
                    duration = nullableLongAdapter.fromJson(reader);
                    break;
                case 9:
                    endTime = dateAdapter.fromJson(reader);
                    if (endTime == null) {
                        throw Util.unexpectedNull("endTime", "end_time", reader);
                    }
                    break;
                case 10:
                    episode = nullableIntAdapter.fromJson(reader);
                    break;
                case 11:
                    season = nullableIntAdapter.fromJson(reader);
                    break;
                case 12:
                    genre = stringAdapter.fromJson(reader);
                    break;
                case 13:
                    year = nullableIntAdapter.fromJson(reader);
                    break;
                case 14:
                    country = stringAdapter.fromJson(reader);
                    break;
                case 15:
                    rating = nullableIntAdapter.fromJson(reader);
                    break;
                case 16:
                    ageRating = nullableLongAdapter.fromJson(reader);
                    break;
                case 17:
                    seasons = nullableIntAdapter.fromJson(reader);
                    break;
                case 18:
                    language = stringAdapter.fromJson(reader);
                    break;
                case 19:
                    score = nullableFloatAdapter.fromJson(reader);
                    break;
                case 20:
                    hd = nullableBooleanAdapter.fromJson(reader);
                    break;
                case 21:
                    format = stringAdapter.fromJson(reader);
                    break;
                case 22:
                    quality = stringAdapter.fromJson(reader);
                    break;
                case 23:
                    mediaUrl = stringAdapter.fromJson(reader);
                    break;
                case 24:
                    // expires_at reuses dateAdapter with no null check, so a null or absent value
                    // leaves expiresAt null.
                    expiresAt = dateAdapter.fromJson(reader);
                    break;
                case 25:
                    trailerUrl = stringAdapter.fromJson(reader);
                    break;
                case 26:
                    previewUrl = stringAdapter.fromJson(reader);
                    break;
            }
        }
        // endObject comes before the required checks, so the reader has consumed the whole object
        // before any error is raised.
        reader.endObject();
        // The checks run in field order, so an object lacking both id and end_time reports only
        // id. For example, {"id":5,"epg_event_id":9,"channel_id":2,"start_time":…,"end_time":…}
        // passes, and every other field stays null.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (epgEventId == null) {
            throw Util.missingProperty("epgEventId", "epg_event_id", reader);
        }
        if (channelId == null) {
            throw Util.missingProperty("channelId", "channel_id", reader);
        }
        if (startTime == null) {
            throw Util.missingProperty("startTime", "start_time", reader);
        }
        if (endTime == null) {
            throw Util.missingProperty("endTime", "end_time", reader);
        }
        // All twenty-seven values go to the constructor in declaration order, so the Kotlin
        // defaults are not used. An absent optional field arrives as null, which equals its
        // default.
        return new RecordingDto(id, epgEventId, title, channelId, subtitle, description, startTime, imageUrl, duration, endTime, episode, season, genre, year, country, rating, ageRating, seasons, language, score, hd, format, quality, mediaUrl, expiresAt, trailerUrl, previewUrl);
    }

    @Override
    public void toJson(JsonWriter writer, RecordingDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Writes every field, required or not, under the names in options. A null optional value
        // goes through its adapter as a JSON null, which the writer may drop unless it serializes
        // nulls.
        writer.beginObject();
        writer.name("id");
        // value.id is a primitive long here and is boxed for the adapter, so it can never be
        // written as null.
        longAdapter.toJson(writer, value.id);
        writer.name("epg_event_id");
        longAdapter.toJson(writer, value.epgEventId);
        writer.name("title");
        stringAdapter.toJson(writer, value.title);
        writer.name("channel_id");
        longAdapter.toJson(writer, value.channelId);
        writer.name("subtitle");
        stringAdapter.toJson(writer, value.subtitle);
        writer.name("description");
        stringAdapter.toJson(writer, value.description);
        writer.name("start_time");
        dateAdapter.toJson(writer, value.startTime);
        writer.name("image_url");
        stringAdapter.toJson(writer, value.imageUrl);
        writer.name("duration");
        nullableLongAdapter.toJson(writer, value.duration);
        writer.name("end_time");
        dateAdapter.toJson(writer, value.endTime);
        writer.name("episode");
        nullableIntAdapter.toJson(writer, value.episode);
        writer.name("season");
        nullableIntAdapter.toJson(writer, value.season);
        writer.name("genre");
        stringAdapter.toJson(writer, value.genre);
        writer.name("year");
        nullableIntAdapter.toJson(writer, value.year);
        writer.name("country");
        stringAdapter.toJson(writer, value.country);
        writer.name("rating");
        nullableIntAdapter.toJson(writer, value.rating);
        writer.name("age_rating");
        nullableLongAdapter.toJson(writer, value.ageRating);
        writer.name("seasons");
        nullableIntAdapter.toJson(writer, value.seasons);
        writer.name("language");
        stringAdapter.toJson(writer, value.language);
        writer.name("score");
        nullableFloatAdapter.toJson(writer, value.score);
        writer.name("hd");
        nullableBooleanAdapter.toJson(writer, value.hd);
        writer.name("format");
        stringAdapter.toJson(writer, value.format);
        writer.name("quality");
        stringAdapter.toJson(writer, value.quality);
        writer.name("media_url");
        stringAdapter.toJson(writer, value.mediaUrl);
        writer.name("expires_at");
        dateAdapter.toJson(writer, value.expiresAt);
        writer.name("trailer_url");
        stringAdapter.toJson(writer, value.trailerUrl);
        writer.name("preview_url");
        stringAdapter.toJson(writer, value.previewUrl);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RecordingDto)";
    }
}
