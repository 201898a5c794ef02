/*
 * fromJson reads keys in any order and picks each key's adapter by its index in options; once the
 * object ends, it checks that every required field was seen before it builds a Category2. id,
 * name, order and channel_ids must be present and non-null, while image may be absent or null.
 * toJson writes all five keys back in options order.
 */
package app.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes Category2 as a JSON object keyed by the names in options.
 */
public final class Category2JsonAdapter extends JsonAdapter<Category2> {
    /**
     * Each name's position is the case number that selectName returns below, so reordering this
     * list means renumbering the switch.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "name", "order", "image", "channel_ids");
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<List<Long>> longListAdapter;

    public Category2JsonAdapter(Moshi moshi) {
        // Long.TYPE and Integer.TYPE ask for the primitive adapters; the last argument names the
        // property in Moshi's lookup errors. The one String adapter serves both name and image.
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "id");
        intAdapter = moshi.adapter(Integer.TYPE, Collections.emptySet(), "order");
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "name");
        longListAdapter = moshi.adapter(Types.newParameterizedType(List.class, Long.class), Collections.emptySet(), "channelIds");
    }

    @Override
    public Category2 fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Long id = null;
        String name = null;
        Integer order = null;
        String image = null;
        List<Long> channelIds = null;
        // A repeated key is read again, and its last value wins.
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    id = longAdapter.fromJson(reader);
                    if (id == null) {
                        // A null read for a key that is present fails here through unexpectedNull,
                        // which names both the property and the JSON key; a key that never appears
                        // fails after the loop through missingProperty.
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
                    order = intAdapter.fromJson(reader);
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", reader);
                    }
                    break;
                case 3:
                    // No null check here, so image stays null when it is absent or null.
                    image = stringAdapter.fromJson(reader);
                    break;
                case 4:
                    channelIds = longListAdapter.fromJson(reader);
                    if (channelIds == null) {
                        throw Util.unexpectedNull("channelIds", "channel_ids", reader);
                    }
                    break;
                case -1:
                    // selectName gives -1 for a key not in options; the key and its value are both
                    // skipped, so extra fields are ignored.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Null values have already thrown, so only keys never seen reach these checks; e.g.
        // {"id":1,"name":"a","order":2} fails on channelIds.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        if (order == null) {
            throw Util.missingProperty("order", "order", reader);
        }
        if (channelIds == null) {
            throw Util.missingProperty("channelIds", "channel_ids", reader);
        }
        // The Long and Integer unbox into Category2's primitive parameters, which the checks above
        // keep from being null.
        return new Category2(id, name, order, image, channelIds);
    }

    @Override
    public void toJson(JsonWriter writer, Category2 value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // The keys go out in options order, so the output reads back through fromJson.
        writer.beginObject();
        writer.name("id");
        longAdapter.toJson(writer, value.id);
        writer.name("name");
        stringAdapter.toJson(writer, value.name);
        writer.name("order");
        intAdapter.toJson(writer, value.order);
        writer.name("image");
        stringAdapter.toJson(writer, value.image);
        writer.name("channel_ids");
        longListAdapter.toJson(writer, value.channelIds);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Category2)";
    }
}
