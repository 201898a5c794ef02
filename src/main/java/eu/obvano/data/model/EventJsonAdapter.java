/*
 * Converts between Event objects and JSON objects with snake_case keys, using one adapter per
 * value type that is looked up from Moshi once and then shared by every field of that type.
 * fromJson walks the keys in any order, matches each one against options by position and keeps its
 * value in a local. Only after the object closes does it check that id, channel_id, start and end
 * all appeared, and then it builds the Event. toJson writes all thirteen fields back under the
 * same keys in a fixed order. The adapter keeps no state between calls, so one instance can serve
 * any number of reads and writes.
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
 * Reads and writes Event as a JSON object keyed by the names in options.
 */
public final class EventJsonAdapter extends JsonAdapter<Event> {
    /** The index of each name is its case number in fromJson. */
    private final JsonReader.Options options = JsonReader.Options.of("id", "channel_id", "start", "end", "title", "description", "genres", "episode_title", "age", "series_id", "series_title", "credits", "score");
    /**
     * Each adapter is reused across fields: longAdapter reads both id and channel_id, dateAdapter
     * reads start and end, and stringAdapter reads all six text fields.
     */
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<Date> dateAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<Float> nullableFloatAdapter;

    /**
     * The last argument to moshi.adapter names only one property, yet the adapter returned for a
     * type serves every field of that type.
     */
    public EventJsonAdapter(Moshi moshi) {
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "id");
        dateAdapter = moshi.adapter(Date.class, Collections.emptySet(), "start");
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "title");
        nullableIntAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "age");
        nullableLongAdapter = moshi.adapter(Long.class, Collections.emptySet(), "seriesId");
        nullableFloatAdapter = moshi.adapter(Float.class, Collections.emptySet(), "score");
    }

    @Override
    public Event fromJson(JsonReader reader) throws IOException {
        // Every local starts null, so after the loop a null means the key never appeared, or that
        // an optional key held JSON null.
        Long id = null;
        Long channelId = null;
        Date start = null;
        Date end = null;
        String title = null;
        String description = null;
        String genre = null;
        String episode = null;
        Integer age = null;
        Long seriesId = null;
        String seriesTitle = null;
        String credits = null;
        Float score = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName gives the matching name's position in options, or -1 for any other key;
            // if a key is repeated, it is read again and the later value wins.
            switch (reader.selectName(options)) {
                case -1:
                    // On -1 the name is still unread, so it is skipped before its value; skipValue
                    // also steps over a nested object or array.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = longAdapter.fromJson(reader);
                    // Required fields refuse a null as soon as it is read, and the error carries
                    // the JSON path.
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
                // Text, age, series and score fields are optional, so a JSON null or a missing key
                // just leaves them null.
                case 4:
                    title = stringAdapter.fromJson(reader);
                    break;
                case 5:
                    description = stringAdapter.fromJson(reader);
                    break;
                case 6:
                    // The JSON key is genres, but its value is read as a single string into genre.
                    genre = stringAdapter.fromJson(reader);
                    break;
                case 7:
                    episode = stringAdapter.fromJson(reader);
                    break;
                case 8:
                    age = nullableIntAdapter.fromJson(reader);
                    break;
                case 9:
                    seriesId = nullableLongAdapter.fromJson(reader);
                    break;
                case 10:
                    seriesTitle = stringAdapter.fromJson(reader);
                    break;
                case 11:
                    credits = stringAdapter.fromJson(reader);
                    break;
                case 12:
                    score = nullableFloatAdapter.fromJson(reader);
                    break;
            }
        }
        // Presence can only be judged once the whole object is read, because keys arrive in any
        // order. The first missing key in the order id, channel_id, start, end is the one
        // reported, so an object with only id and start fails on channel_id.
        reader.endObject();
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
        return new Event(id, channelId, start, end, title, description, genre, episode, age, seriesId, seriesTitle, credits, score);
    }

    @Override
    public void toJson(JsonWriter writer, Event value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in options order, and optional fields are handed to their adapters even
        // when they are null.
        writer.beginObject();
        writer.name("id");
        longAdapter.toJson(writer, value.id);
        writer.name("channel_id");
        longAdapter.toJson(writer, value.channelId);
        writer.name("start");
        dateAdapter.toJson(writer, value.start);
        writer.name("end");
        dateAdapter.toJson(writer, value.end);
        writer.name("title");
        stringAdapter.toJson(writer, value.title);
        writer.name("description");
        stringAdapter.toJson(writer, value.description);
        writer.name("genres");
        stringAdapter.toJson(writer, value.genre);
        writer.name("episode_title");
        stringAdapter.toJson(writer, value.episode);
        writer.name("age");
        nullableIntAdapter.toJson(writer, value.age);
        writer.name("series_id");
        nullableLongAdapter.toJson(writer, value.seriesId);
        writer.name("series_title");
        stringAdapter.toJson(writer, value.seriesTitle);
        writer.name("credits");
        stringAdapter.toJson(writer, value.credits);
        writer.name("score");
        nullableFloatAdapter.toJson(writer, value.score);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Event)";
    }
}
