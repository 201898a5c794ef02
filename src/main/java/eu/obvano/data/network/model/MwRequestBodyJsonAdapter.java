/*
 * Converts MwRequestBody to and from a JSON object with a single data key that holds an object of
 * arbitrary values. One Map<String, Object> adapter from the Moshi instance does all the work in
 * both directions. fromJson requires data to be present and non-null. toJson wraps the map under
 * the data key.
 */
package eu.obvano.data.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * Reads and writes MwRequestBody as a JSON object keyed by the names in options.
 */
public final class MwRequestBodyJsonAdapter extends JsonAdapter<MwRequestBody> {
    public final JsonReader.Options options = JsonReader.Options.of("data");
    public final JsonAdapter<Map<String, Object>> mapStringAnyAdapter;

    public MwRequestBodyJsonAdapter(Moshi moshi) {
        // Map values go through Moshi's adapter for Object. On reading, nested objects become
        // maps, arrays become lists and numbers become Double, so {"data":{"id":5}} yields 5.0 for
        // id. On writing, each value is serialized by its runtime type.
        mapStringAnyAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class), Collections.emptySet(), "data");
    }

    @Override
    public MwRequestBody fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Map<String, Object> data = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    data = mapStringAnyAdapter.fromJson(reader);
                    if (data == null) {
                        throw Util.unexpectedNull("data", "data", reader);
                    }
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // A body without a data key, such as {}, fails here with a missing-property error. A data
        // key holding JSON null has already failed at the check inside the loop.
        if (data == null) {
            throw Util.missingProperty("data", "data", reader);
        }
        return new MwRequestBody(data);
    }

    @Override
    public void toJson(JsonWriter writer, MwRequestBody value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("data");
        mapStringAnyAdapter.toJson(writer, value.data);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(MwRequestBody)";
    }
}
