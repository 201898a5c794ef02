/*
 * Converts a JSON object of the form {"id": 7, "url": ...} into an Edge and back. fromJson matches
 * each member name against options, reads it with the long or string adapter fetched in the
 * constructor, skips any other member, and builds the Edge after the object closes. toJson writes
 * id and then url.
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
 * Reads and writes Edge as a JSON object keyed by the names in options.
 */
public final class EdgeJsonAdapter extends JsonAdapter<Edge> {
    /**
     * selectName returns the index of the name here, 0 for id and 1 for url, which matches the
     * cases in fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "url");
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;

    public EdgeJsonAdapter(Moshi moshi) {
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "id");
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "url");
    }

    @Override
    public Edge fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Long id = null;
        // Both start null so that a missing member can be detected after the loop; neither has a
        // default.
        String url = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    id = longAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    url = stringAdapter.fromJson(reader);
                    if (url == null) {
                        // An explicit null url fails at once, while an absent url fails below as a
                        // missing property. For example, {"id": 7} throws for url.
                        throw Util.unexpectedNull("url", "url", reader);
                    }
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (url == null) {
            throw Util.missingProperty("url", "url", reader);
        }
        return new Edge(id, url);
    }

    @Override
    public void toJson(JsonWriter writer, Edge value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        longAdapter.toJson(writer, value.id);
        writer.name("url");
        stringAdapter.toJson(writer, value.url);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Edge)";
    }
}
