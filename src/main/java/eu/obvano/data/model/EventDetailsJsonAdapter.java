/*
 * Converts one EPG event's full details between a JSON object with snake_case keys and
 * EventDetails. fromJson keeps one local per member, fills it when selectName reports the matching
 * options index, and skips unknown keys. It checks the four required members only after the object
 * is closed. toJson writes all 25 members in options order. The six adapters are fetched once in
 * the constructor, and each is shared by every member of its type.
 */
package eu.obvano.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;

/**
 * Reads and writes EventDetails as a JSON object keyed by the names in options.
 */
public final class EventDetailsJsonAdapter extends JsonAdapter<EventDetails> {
    /** The index of each name is its case number in fromJson. */
    private final JsonReader.Options options = JsonReader.Options.of("id", "channel_id", "start", "end", "title", "subtitle", "description", "series_id", "series_title", "episode_title", "genres", "credits", "score", "position", "rating_id", "parental_rating", "image_url", "image_width", "image_height", "background_url", "background_width", "background_height", "deep_link", "trailer", "tag");
    /**
     * Reads the two required ids, id and channel_id. A null result from it is rejected in
     * fromJson.
     */
    private final JsonAdapter<Long> longAdapter;
    /**
     * Shared by start and end, both of which are required.
     */
    private final JsonAdapter<Date> dateAdapter;
    /**
     * Shared by all 13 optional string members, from title to tag. A null is stored as null.
     */
    private final JsonAdapter<String> stringAdapter;
    /**
     * Boxed Long, so series_id and rating_id may be absent or null. It is kept apart from
     * longAdapter, which is fetched for the primitive type.
     */
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<Float> nullableFloatAdapter;
    /**
     * Shared by position and the four image and background dimensions.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;

    public EventDetailsJsonAdapter(Moshi moshi) {
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "id");
        dateAdapter = moshi.adapter(Date.class, Collections.emptySet(), "start");
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "title");
        nullableLongAdapter = moshi.adapter(Long.class, Collections.emptySet(), "seriesId");
        nullableFloatAdapter = moshi.adapter(Float.class, Collections.emptySet(), "score");
        nullableIntAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "position");
    }

    @Override
    public EventDetails fromJson(JsonReader reader) throws IOException {
        // Every local starts null. For the optional members that is also the result when the key
        // is absent, while for id, channelId, start and end it marks them as not yet seen.
        Long id = null;
        Long channelId = null;
        Date start = null;
        Date end = null;
        String title = null;
        String subtitle = null;
        String description = null;
        Long seriesId = null;
        String seriesTitle = null;
        String episodeTitle = null;
        String genres = null;
        String credits = null;
        Float score = null;
        Integer position = null;
        Long ratingId = null;
        String parentalRating = null;
        String imageUrl = null;
        Integer imageWidth = null;
        Integer imageHeight = null;
        String backgroundUrl = null;
        Integer backgroundWidth = null;
        Integer backgroundHeight = null;
        String deepLink = null;
        String trailer = null;
        String tag = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // An unknown key, such as "channel_name", is skipped together with its value,
                // however deeply nested, so extra backend fields do not stop parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = longAdapter.fromJson(reader);
                    // For the four required members an explicit null fails at once, naming both
                    // the Kotlin property and the JSON key. For example, "channel_id": null
                    // reports channelId.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    channelId = longAdapter.fromJson(reader);
                    if (channelId == null) {
                        throw Util.unexpectedNull("channelId", "channel_id", reader);
                    }
                    break;
                case 2:
                    start = dateAdapter.fromJson(reader);
                    if (start == null) {
                        throw Util.unexpectedNull("start", "start", reader);
                    }
                    break;
                case 3:
                    end = dateAdapter.fromJson(reader);
                    if (end == null) {
                        throw Util.unexpectedNull("end", "end", reader);
                    }
                    break;
                case 4:
                    // From here on a JSON null is accepted and simply stored, and a key given
                    // twice keeps its last value.
                    title = stringAdapter.fromJson(reader);
                    break;
                case 5:
                    subtitle = stringAdapter.fromJson(reader);
                    break;
                case 6:
                    description = stringAdapter.fromJson(reader);
                    break;
                case 7:
                    seriesId = nullableLongAdapter.fromJson(reader);
                    break;
                case 8:
                    seriesTitle = stringAdapter.fromJson(reader);
                    break;
                case 9:
                    episodeTitle = stringAdapter.fromJson(reader);
                    break;
                case 10:
                    genres = stringAdapter.fromJson(reader);
                    break;
                case 11:
                    credits = stringAdapter.fromJson(reader);
                    break;
                case 12:
                    // score is a boxed Float, so both a fractional value such as 7.4 and null are
                    // accepted.
                    score = nullableFloatAdapter.fromJson(reader);
                    break;
                case 13:
                    position = nullableIntAdapter.fromJson(reader);
                    break;
                case 14:
                    // rating_id reuses nullableLongAdapter, the same adapter as series_id.
                    ratingId = nullableLongAdapter.fromJson(reader);
                    break;
                case 15:
                    parentalRating = stringAdapter.fromJson(reader);
                    break;
                case 16:
                    imageUrl = stringAdapter.fromJson(reader);
                    break;
                case 17:
                    imageWidth = nullableIntAdapter.fromJson(reader);
                    break;
                case 18:
                    imageHeight = nullableIntAdapter.fromJson(reader);
                    break;
                case 19:
                    backgroundUrl = stringAdapter.fromJson(reader);
                    break;
                case 20:
                    backgroundWidth = nullableIntAdapter.fromJson(reader);
                    break;
                case 21:
                    backgroundHeight = nullableIntAdapter.fromJson(reader);
                    break;
                case 22:
                    deepLink = stringAdapter.fromJson(reader);
                    break;
                case 23:
                    trailer = stringAdapter.fromJson(reader);
                    break;
                case 24:
                    tag = stringAdapter.fromJson(reader);
                    break;
            }
        }
        // endObject runs before the required checks, so the reader is already past this object
        // when one of them throws.
        reader.endObject();
        // A required member that never appeared fails only here. The checks run in order, so an
        // object lacking both start and end reports start.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (channelId == null) {
            throw Util.missingProperty("channelId", "channel_id", reader);
        }
        if (start == null) {
            throw Util.missingProperty("start", "start", reader);
        }
        if (end == null) {
            throw Util.missingProperty("end", "end", reader);
        }
        // The arguments follow the EventDetails constructor order, which is also the options
        // order. title through tag pass through as read and are null when absent.
        return new EventDetails(id, channelId, start, end, title, subtitle, description, seriesId, seriesTitle, episodeTitle, genres, credits, score, position, ratingId, parentalRating, imageUrl, imageWidth, imageHeight, backgroundUrl, backgroundWidth, backgroundHeight, deepLink, trailer, tag);
    }

    @Override
    public void toJson(JsonWriter writer, EventDetails value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Writes all 25 keys in options order, the same snake_case names that fromJson accepts, so
        // renaming a key means changing it in both places.
        writer.beginObject();
        writer.name("id");
        // id and channelId are primitive longs written through longAdapter. The Date adapter
        // decides how start and end look in JSON.
        longAdapter.toJson(writer, value.id);
        writer.name("channel_id");
        longAdapter.toJson(writer, value.channelId);
        writer.name("start");
        dateAdapter.toJson(writer, value.start);
        writer.name("end");
        dateAdapter.toJson(writer, value.end);
        writer.name("title");
        stringAdapter.toJson(writer, value.title);
        writer.name("subtitle");
        stringAdapter.toJson(writer, value.subtitle);
        writer.name("description");
        stringAdapter.toJson(writer, value.description);
        writer.name("series_id");
        // The nullable members go through the boxed adapters, which receive the null itself when a
        // member is unset.
        nullableLongAdapter.toJson(writer, value.seriesId);
        writer.name("series_title");
        stringAdapter.toJson(writer, value.seriesTitle);
        writer.name("episode_title");
        stringAdapter.toJson(writer, value.episodeTitle);
        writer.name("genres");
        stringAdapter.toJson(writer, value.genres);
        writer.name("credits");
        stringAdapter.toJson(writer, value.credits);
        writer.name("score");
        nullableFloatAdapter.toJson(writer, value.score);
        writer.name("position");
        nullableIntAdapter.toJson(writer, value.position);
        writer.name("rating_id");
        nullableLongAdapter.toJson(writer, value.ratingId);
        writer.name("parental_rating");
        stringAdapter.toJson(writer, value.parentalRating);
        writer.name("image_url");
        stringAdapter.toJson(writer, value.imageUrl);
        writer.name("image_width");
        nullableIntAdapter.toJson(writer, value.imageWidth);
        writer.name("image_height");
        nullableIntAdapter.toJson(writer, value.imageHeight);
        writer.name("background_url");
        stringAdapter.toJson(writer, value.backgroundUrl);
        writer.name("background_width");
        nullableIntAdapter.toJson(writer, value.backgroundWidth);
        writer.name("background_height");
        nullableIntAdapter.toJson(writer, value.backgroundHeight);
        writer.name("deep_link");
        stringAdapter.toJson(writer, value.deepLink);
        writer.name("trailer");
        stringAdapter.toJson(writer, value.trailer);
        writer.name("tag");
        stringAdapter.toJson(writer, value.tag);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(EventDetails)";
    }
}
