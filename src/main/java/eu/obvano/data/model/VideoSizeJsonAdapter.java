/*
 * Converts VideoSize to and from a JSON object with the keys width and height. fromJson reads keys
 * in any order into boxed locals that start null, then checks after endObject that both were
 * present before building the VideoSize. toJson always writes width first, then height.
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
 * Reads and writes VideoSize as a JSON object keyed by the names in options.
 */
public final class VideoSizeJsonAdapter extends JsonAdapter<VideoSize> {
    public final JsonReader.Options options = JsonReader.Options.of("width", "height");
    public final JsonAdapter<Integer> intAdapter;

    public VideoSizeJsonAdapter(Moshi moshi) {
        // One int adapter serves both width and height, even though it is looked up under the name
        // width.
        intAdapter = moshi.adapter(Integer.TYPE, Collections.emptySet(), "width");
    }

    @Override
    public VideoSize fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Integer width = null;
        Integer height = null;
        while (reader.hasNext()) {
            // Index 0 is width and 1 is height, following their order in options. -1 marks an
            // unlisted key, which is skipped along with its value. A duplicate key keeps its last
            // value.
            switch (reader.selectName(options)) {
                case 0:
                    width = intAdapter.fromJson(reader);
                    if (width == null) {
                        throw Util.unexpectedNull("width", "width", reader);
                    }
                    break;
                case 1:
                    height = intAdapter.fromJson(reader);
                    if (height == null) {
                        throw Util.unexpectedNull("height", "height", reader);
                    }
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Both dimensions are required. {"width":1920} passes this check but fails at the height
        // check below with a missing-property error naming height.
        if (width == null) {
            throw Util.missingProperty("width", "width", reader);
        }
        if (height == null) {
            throw Util.missingProperty("height", "height", reader);
        }
        return new VideoSize(width, height);
    }

    @Override
    public void toJson(JsonWriter writer, VideoSize value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("width");
        // The values come through Kotlin getters because VideoSize's properties are not @JvmField,
        // unlike VideoProfile's.
        intAdapter.toJson(writer, value.getWidth());
        writer.name("height");
        intAdapter.toJson(writer, value.getHeight());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(VideoSize)";
    }
}
