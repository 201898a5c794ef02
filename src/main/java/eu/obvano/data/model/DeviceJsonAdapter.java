/*
 * Reads a Device by consuming a whole JSON object, whatever members it holds, and writes any
 * Device as an empty object. The Moshi argument is not kept.
 */
package eu.obvano.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

/**
 * Reads Device from a JSON object, skipping every member, and writes it as an empty object.
 */
public final class DeviceJsonAdapter extends JsonAdapter<Device> {
    public DeviceJsonAdapter(Moshi moshi) {
    }

    @Override
    public Device fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // skipValue also consumes nested arrays and objects, so after the loop the reader is at
        // the closing brace and endObject succeeds.
        while (reader.hasNext()) {
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        return new Device();
    }

    @Override
    public void toJson(JsonWriter writer, Device value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Device)";
    }
}
