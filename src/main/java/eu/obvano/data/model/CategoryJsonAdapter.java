/*
 * Converts between the category JSON object and Category with Moshi. Snake_case keys such as
 * image_url exist only in options, because the Kotlin class names no JSON keys, so this adapter
 * alone decides the names used in the JSON. fromJson reads keys in any order into nullable locals
 * and enforces id and name after the object closes. It then passes every value to the constructor.
 * toJson writes all ten keys in the order of options, and a nested recommendation is read and
 * written by the adapter Moshi returns for Recommendation.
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
 * Reads and writes Category as a JSON object keyed by the names in options.
 */
public final class CategoryJsonAdapter extends JsonAdapter<Category> {
    /** The index of each name is its case number in fromJson. */
    private final JsonReader.Options options = JsonReader.Options.of("id", "name", "tag", "recommendation", "image_url", "image_width", "image_height", "background_url", "background_width", "background_height");
    private final JsonAdapter<Long> longAdapter;
    /**
     * The same adapter reads name, tag, image_url and background_url and lets null through, so
     * only the check in case 1 makes name required.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Recommendation> recommendationAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;

    public CategoryJsonAdapter(Moshi moshi) {
        // Long.TYPE is the primitive long of id, so the reader rejects a JSON number that has a
        // fraction or does not fit a long.
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "id");
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "name");
        recommendationAdapter = moshi.adapter(Recommendation.class, Collections.emptySet(), "recommendation");
        // One boxed-int adapter serves all four image and background sizes; the name passed is a
        // label for Moshi's own messages, not a JSON key.
        nullableIntAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "imageWidth");
    }

    @Override
    public Category fromJson(JsonReader reader) throws IOException {
        Long id = null;
        String name = null;
        String tag = null;
        Recommendation recommendation = null;
        String imageUrl = null;
        Integer imageWidth = null;
        Integer imageHeight = null;
        String backgroundUrl = null;
        Integer backgroundWidth = null;
        Integer backgroundHeight = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // An unmatched key is still unread after selectName, so its name and whole value
                // are skipped, and extra keys from the server are ignored rather than failing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = longAdapter.fromJson(reader);
                    // An id that is present but null fails here, while a missing id is caught
                    // after the loop, so the two cases give different errors.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    name = stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                case 2:
                    tag = stringAdapter.fromJson(reader);
                    break;
                case 3:
                    // There is no null check, so a JSON null or an absent key leaves
                    // recommendation null.
                    recommendation = recommendationAdapter.fromJson(reader);
                    break;
                case 4:
                    imageUrl = stringAdapter.fromJson(reader);
                    break;
                case 5:
                    imageWidth = nullableIntAdapter.fromJson(reader);
                    break;
                case 6:
                    imageHeight = nullableIntAdapter.fromJson(reader);
                    break;
                case 7:
                    backgroundUrl = stringAdapter.fromJson(reader);
                    break;
                case 8:
                    backgroundWidth = nullableIntAdapter.fromJson(reader);
                    break;
                case 9:
                    backgroundHeight = nullableIntAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // For example, {"name": "News"} ends the loop with id still null and fails here, while
        // {"id": 5} passes this check and fails on name.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        // Keys missing from the JSON pass null, which is each optional parameter's default, so the
        // result is the same as if the defaults had been used.
        return new Category(id, name, tag, recommendation, imageUrl, imageWidth, imageHeight, backgroundUrl, backgroundWidth, backgroundHeight);
    }

    @Override
    public void toJson(JsonWriter writer, Category value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        longAdapter.toJson(writer, value.id);
        writer.name("name");
        stringAdapter.toJson(writer, value.name);
        writer.name("tag");
        // Optional values go out as JSON null when null, so whether each key is present depends on
        // the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.tag);
        writer.name("recommendation");
        recommendationAdapter.toJson(writer, value.recommendation);
        writer.name("image_url");
        stringAdapter.toJson(writer, value.imageUrl);
        writer.name("image_width");
        nullableIntAdapter.toJson(writer, value.imageWidth);
        writer.name("image_height");
        nullableIntAdapter.toJson(writer, value.imageHeight);
        writer.name("background_url");
        stringAdapter.toJson(writer, value.backgroundUrl);
        writer.name("background_width");
        nullableIntAdapter.toJson(writer, value.backgroundWidth);
        writer.name("background_height");
        nullableIntAdapter.toJson(writer, value.backgroundHeight);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Category)";
    }
}
