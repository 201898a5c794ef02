/*
 * Converts MwResponseEnvelope to and from a JSON object with one data key, for any payload type.
 * Moshi passes the envelope's type argument to the constructor, which builds the payload adapter
 * once. fromJson reads data through that adapter and ignores every other key. toJson writes data
 * back through the same adapter.
 */
package eu.obvano.data.network.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;

/**
 * Reads and writes MwResponseEnvelope as a JSON object keyed by the names in options.
 */
public final class MwResponseEnvelopeJsonAdapter extends JsonAdapter<MwResponseEnvelope<Object>> {
    public final JsonReader.Options options = JsonReader.Options.of("data");
    public final JsonAdapter<Object> dataAdapter;

    public MwResponseEnvelopeJsonAdapter(Moshi moshi, Type[] types) {
        // Exactly one type argument is expected. For MwResponseEnvelope<List<ChannelDto>>, types
        // holds List<ChannelDto>, and dataAdapter reads the payload as that list.
        if (types.length != 1) {
            throw new IllegalArgumentException("MwResponseEnvelope takes one type argument, got " + types.length);
        }
        dataAdapter = moshi.adapter(types[0], Collections.emptySet(), "data");
    }

    @Override
    public MwResponseEnvelope<Object> fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Object data = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    // The result is not null-checked and there is no missing-property check after
                    // the loop, because data is nullable. An answer such as {} or {"data":null}
                    // therefore yields an envelope whose data is null.
                    data = dataAdapter.fromJson(reader);
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new MwResponseEnvelope<>(data);
    }

    @Override
    public void toJson(JsonWriter writer, MwResponseEnvelope<Object> value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("data");
        dataAdapter.toJson(writer, value.data);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(MwResponseEnvelope)";
    }
}
