/*
 * Converts between LockedAssetPlaceholder and a JSON object with the keys type, image_url, text,
 * title and message. Every field is optional. fromJson copies whichever of the five keys it finds,
 * skips any other key, and leaves the rest null, so even an empty object yields a placeholder with
 * all fields null. toJson writes all five keys in options order.
 */
package eu.obvano.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.util.Collections;
import yc.PlaceholderType;

/**
 * Reads and writes LockedAssetPlaceholder as a JSON object keyed by the names in options.
 */
public final class LockedAssetPlaceholderJsonAdapter extends JsonAdapter<LockedAssetPlaceholder> {
    /** The index of each name is its case number in fromJson. */
    private final JsonReader.Options options = JsonReader.Options.of("type", "image_url", "text", "title", "message");
    private final JsonAdapter<PlaceholderType> placeholderTypeAdapter;
    private final JsonAdapter<String> stringAdapter;

    public LockedAssetPlaceholderJsonAdapter(Moshi moshi) {
        // type is converted by whatever adapter Moshi holds for PlaceholderType, and the one
        // String adapter serves the four text fields.
        placeholderTypeAdapter = moshi.adapter(PlaceholderType.class, Collections.emptySet(), "type");
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "imageUrl");
    }

    @Override
    public LockedAssetPlaceholder fromJson(JsonReader reader) throws IOException {
        PlaceholderType type = null;
        String imageUrl = null;
        String text = null;
        String title = null;
        String message = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // -1 marks a key outside options; its name and value are both skipped so that the
                // next hasNext sees the following key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // There is no null check here, so a JSON null type leaves type null, just as a
                    // missing key does.
                    type = placeholderTypeAdapter.fromJson(reader);
                    break;
                case 1:
                    imageUrl = stringAdapter.fromJson(reader);
                    break;
                case 2:
                    text = stringAdapter.fromJson(reader);
                    break;
                case 3:
                    title = stringAdapter.fromJson(reader);
                    break;
                case 4:
                    message = stringAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // No presence checks are needed, because the constructor accepts null for every field.
        return new LockedAssetPlaceholder(type, imageUrl, text, title, message);
    }

    @Override
    public void toJson(JsonWriter writer, LockedAssetPlaceholder value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All five names are written even when their values are null, and each value goes through
        // the same adapter that reads it back.
        writer.beginObject();
        writer.name("type");
        placeholderTypeAdapter.toJson(writer, value.type);
        writer.name("image_url");
        stringAdapter.toJson(writer, value.imageUrl);
        writer.name("text");
        stringAdapter.toJson(writer, value.text);
        writer.name("title");
        stringAdapter.toJson(writer, value.title);
        writer.name("message");
        stringAdapter.toJson(writer, value.message);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(LockedAssetPlaceholder)";
    }
}
