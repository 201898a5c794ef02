/*
 * Converts between a JSON object and MwStatusEnvelope using Moshi's streaming reader and writer.
 * The constructor gets an int adapter and a String adapter from the given Moshi once. fromJson
 * matches each key against options, collects status and message, and builds the envelope only
 * after the object is closed. toJson writes both keys back in the same order.
 */
package eu.obvano.data.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.util.Collections;

/**
 * Reads and writes MwStatusEnvelope as a JSON object keyed by the names in options.
 */
public final class MwStatusEnvelopeJsonAdapter extends JsonAdapter<MwStatusEnvelope> {
    /**
     * Index 0 is status and index 1 is message, and these indexes are the case labels in fromJson,
     * so reordering the names means renumbering the cases.
     */
    public final JsonReader.Options options = JsonReader.Options.of("status", "message");
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;

    public MwStatusEnvelopeJsonAdapter(Moshi moshi) {
        intAdapter = moshi.adapter(Integer.TYPE, Collections.emptySet(), "status");
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "message");
    }

    @Override
    public MwStatusEnvelope fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Integer status = null;
        String message = null;
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options; for example, {"status":1,"code":5}
            // skips code together with its value. A repeated key overwrites the earlier value.
            switch (reader.selectName(options)) {
                case 0:
                    status = intAdapter.fromJson(reader);
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
                    break;
                case 1:
                    message = stringAdapter.fromJson(reader);
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // This check runs after endObject, so the whole object is consumed first. An object
        // without status, such as {"message":"x"}, fails here, while a missing or null message
        // simply stays null.
        if (status == null) {
            throw Util.missingProperty("status", "status", reader);
        }
        return new MwStatusEnvelope(status, message);
    }

    @Override
    public void toJson(JsonWriter writer, MwStatusEnvelope value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("status");
        intAdapter.toJson(writer, value.status);
        writer.name("message");
        stringAdapter.toJson(writer, value.message);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(MwStatusEnvelope)";
    }
}
