/*
 * Maps a VOD title between a flat JSON object and EpgEvent through a table instead of one case per
 * member. NAMES lists the 24 column keys in constructor order. options is built from NAMES, so
 * selectName returns an index into it, and adapterOf picks the adapter for each key. fromJson
 * collects the values into a map keyed by name and then builds the EpgEvent from that map, while
 * toJson walks NAMES and a matching array of values in step.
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
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes EpgEvent (a VOD title, vod/get_vod) as a JSON object keyed by its column names; the EPG-only
 * members are not part of the VOD object.
 */
public final class EpgEventJsonAdapter extends JsonAdapter<EpgEvent> {
    /**
     * The order must match both the EpgEvent constructor and the values array in toJson, because
     * toJson pairs NAMES[i] with values[i].
     */
    private static final String[] NAMES = {"actors", "categoryId", "categoryName", "description", "directors", "duration",
            "episode", "follow", "genres", "id", "image", "imageHeight", "imageWidescreen", "imageWidescreenHeight",
            "imageWidescreenWidth", "imageWidth", "imdbId", "imdbRating", "isLocked", "name", "origin", "rating", "released",
            "timestamp"};
    private final JsonReader.Options options = JsonReader.Options.of(NAMES);
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<Float> floatAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<Date> dateAdapter;

    public EpgEventJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "actors");
        longAdapter = moshi.adapter(Long.class, Collections.emptySet(), "categoryId");
        intAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "duration");
        floatAdapter = moshi.adapter(Float.class, Collections.emptySet(), "imdbRating");
        booleanAdapter = moshi.adapter(Boolean.class, Collections.emptySet(), "isLocked");
        dateAdapter = moshi.adapter(Date.class, Collections.emptySet(), "timestamp");
    }

    /**
     * Keys not listed, such as name or released, get the string adapter, so a new non-string
     * column needs its own case here.
     */
    private JsonAdapter<?> adapterOf(String name) {
        switch (name) {
            case "categoryId": case "id": return longAdapter;
            case "duration": case "follow": case "imageHeight": case "imageWidescreenHeight": case "imageWidescreenWidth":
            case "imageWidth": case "rating": return intAdapter;
            case "imdbRating": return floatAdapter;
            case "isLocked": return booleanAdapter;
            case "timestamp": return dateAdapter;
            default: return stringAdapter;
        }
    }

    @Override
    public EpgEvent fromJson(JsonReader reader) throws IOException {
        // A key that appears more than once keeps its last value. An absent key has no entry, and
        // get reports it as null, the same as an explicit JSON null.
        Map<String, Object> v = new HashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            if (index < 0) {
                reader.skipName();
                reader.skipValue();
            } else {
                v.put(NAMES[index], adapterOf(NAMES[index]).fromJson(reader));
            }
        }
        reader.endObject();
        // id is the only key that must be present with a value. {"id": 3} alone yields a title
        // with duration 0, unlocked, every nullable column null and timestamp set to now.
        if (v.get("id") == null) throw Util.missingProperty("id", "id", reader);
        // duration and timestamp are non-null constructor parameters, so when missing they fall
        // back to 0 and to the time of parsing.
        Integer duration = (Integer) v.get("duration");
        Date timestamp = (Date) v.get("timestamp");
        return new EpgEvent((String) v.get("actors"), (Long) v.get("categoryId"), (String) v.get("categoryName"),
                (String) v.get("description"), (String) v.get("directors"), duration != null ? duration : 0,
                (String) v.get("episode"), (Integer) v.get("follow"), (String) v.get("genres"), (Long) v.get("id"),
                (String) v.get("image"), (Integer) v.get("imageHeight"), (String) v.get("imageWidescreen"),
                (Integer) v.get("imageWidescreenHeight"), (Integer) v.get("imageWidescreenWidth"), (Integer) v.get("imageWidth"),
                (String) v.get("imdbId"), (Float) v.get("imdbRating"), Boolean.TRUE.equals(v.get("isLocked")),
                (String) v.get("name"), (String) v.get("origin"), (Integer) v.get("rating"), (String) v.get("released"),
                timestamp != null ? timestamp : new Date());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void toJson(JsonWriter writer, EpgEvent value) throws IOException {
        // Unlike the other adapters in this package, a null EpgEvent is written as JSON null
        // instead of throwing.
        if (value == null) {
            writer.nullValue();
            return;
        }
        // The array is filled in NAMES order. The EPG-only members of EpgEvent are never written.
        Object[] values = {value.actors, value.categoryId, value.categoryName, value.description, value.directors,
                value.duration, value.episode, value.follow, value.genres, value.id, value.image, value.imageHeight,
                value.imageWidescreen, value.imageWidescreenHeight, value.imageWidescreenWidth, value.imageWidth, value.imdbId,
                value.imdbRating, value.isLocked, value.name, value.origin, value.rating, value.released, value.timestamp};
        writer.beginObject();
        // The unchecked cast lets one loop hand each boxed value to the adapter that adapterOf
        // chose for its key.
        for (int i = 0; i < NAMES.length; i++) {
            writer.name(NAMES[i]);
            ((JsonAdapter<Object>) adapterOf(NAMES[i])).toJson(writer, values[i]);
        }
        writer.endObject();
    }
}
