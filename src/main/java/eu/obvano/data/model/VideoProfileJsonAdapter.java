/*
 * Converts VideoProfile to and from a JSON object with the keys kbps and name. fromJson walks the
 * object's keys once and collects each value into a local variable. It builds the VideoProfile
 * only after endObject, so a partly read object never produces a result. toJson writes both keys
 * in a fixed order, using the two adapters the constructor looked up from the Moshi instance.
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
 * Reads and writes VideoProfile as a JSON object keyed by the names in options.
 */
public final class VideoProfileJsonAdapter extends JsonAdapter<VideoProfile> {
    public final JsonReader.Options options = JsonReader.Options.of("kbps", "name");
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;

    public VideoProfileJsonAdapter(Moshi moshi) {
        intAdapter = moshi.adapter(Integer.TYPE, Collections.emptySet(), "kbps");
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "name");
    }

    @Override
    public VideoProfile fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Integer kbps = null;
        String name = null;
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for kbps, 1 for name) or -1 for a
            // key that is not listed. Unknown keys have both their name and value skipped so the
            // reader stays aligned on the next key. A repeated key overwrites the value read
            // earlier.
            switch (reader.selectName(options)) {
                case 0:
                    kbps = intAdapter.fromJson(reader);
                    if (kbps == null) {
                        throw Util.unexpectedNull("kbps", "kbps", reader);
                    }
                    break;
                case 1:
                    name = stringAdapter.fromJson(reader);
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // kbps has no default, so {"name":"HD"} fails here with a missing-property error, while
        // {"kbps":3000} succeeds with name left null.
        if (kbps == null) {
            throw Util.missingProperty("kbps", "kbps", reader);
        }
        return new VideoProfile(kbps, name);
    }

    @Override
    public void toJson(JsonWriter writer, VideoProfile value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("kbps");
        intAdapter.toJson(writer, value.kbps);
        writer.name("name");
        stringAdapter.toJson(writer, value.name);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(VideoProfile)";
    }
}
