/*
 * Converts Track to and from JSON for Moshi. No property is required: language and pid may be
 * absent or null. order and is_default keep 0 and false when absent but reject an explicit null.
 * Unknown keys are skipped, and toJson writes all four properties back under the same names.
 */
package eu.obvano.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.util.Collections;

/**
 * Reads and writes Track as a JSON object keyed by the names in options.
 */
public final class TrackJsonAdapter extends JsonAdapter<Track> {
    public final JsonReader.Options options = JsonReader.Options.of("language", "order", "pid", "is_default");
    public final JsonAdapter<String> stringAdapter;
    /**
     * Looked up as the primitive Integer.TYPE for order, which has a default and is never null.
     */
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;

    public TrackJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "language");
        intAdapter = moshi.adapter(Integer.TYPE, Collections.emptySet(), "order");
        booleanAdapter = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "isDefault");
    }

    @Override
    public Track fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String language = null;
        // The defaults match Track's constructor. For example, {"language": "en"} gives
        // Track("en", 0, null, false), and {} gives Track(null, 0, null, false).
        Integer order = 0;
        String pid = null;
        Boolean isDefault = false;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    language = stringAdapter.fromJson(reader);
                    break;
                case 1:
                    order = intAdapter.fromJson(reader);
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", reader);
                    }
                    break;
                case 2:
                    pid = stringAdapter.fromJson(reader);
                    break;
                case 3:
                    isDefault = booleanAdapter.fromJson(reader);
                    if (isDefault == null) {
                        throw Util.unexpectedNull("isDefault", "is_default", reader);
                    }
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        // No missing-property checks follow, because every property either has a default or
        // accepts null.
        reader.endObject();
        return new Track(language, order, pid, isDefault);
    }

    @Override
    public void toJson(JsonWriter writer, Track value) throws IOException {
        // A null Track throws here; wrap the adapter with nullSafe() when a track may be null.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("language");
        stringAdapter.toJson(writer, value.language);
        writer.name("order");
        intAdapter.toJson(writer, value.order);
        writer.name("pid");
        stringAdapter.toJson(writer, value.pid);
        writer.name("is_default");
        booleanAdapter.toJson(writer, value.isDefault);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Track)";
    }
}
