/*
 * Converts between MyListItem and a JSON object with the keys id, reminder_time and type. fromJson
 * reads them in any order and skips other keys. id and type are required and may not be null,
 * while reminder_time may be missing or null. toJson writes the three keys back in options order
 * and passes reminderTime through even when it is null.
 */
package eu.obvano.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.util.Collections;
import app.model.ItemType;

/**
 * Reads and writes MyListItem as a JSON object keyed by the names in options.
 */
public final class MyListItemJsonAdapter extends JsonAdapter<MyListItem> {
    /** The index of each name is its case number in fromJson. */
    private final JsonReader.Options options = JsonReader.Options.of("id", "reminder_time", "type");
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<ItemType> itemTypeAdapter;

    public MyListItemJsonAdapter(Moshi moshi) {
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "id");
        // reminder_time uses a boxed Integer adapter so that JSON null becomes a null reminder,
        // and type goes through the adapter Moshi holds for ItemType.
        nullableIntAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "reminderTime");
        itemTypeAdapter = moshi.adapter(ItemType.class, Collections.emptySet(), "type");
    }

    @Override
    public MyListItem fromJson(JsonReader reader) throws IOException {
        // id is boxed so that null can mean the key was never read, even though the constructor
        // takes a primitive long.
        Long id = null;
        Integer reminderTime = null;
        ItemType type = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = longAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    // There is no null check, so both a null value and a missing key give a null
                    // reminderTime.
                    reminderTime = nullableIntAdapter.fromJson(reader);
                    break;
                case 2:
                    type = itemTypeAdapter.fromJson(reader);
                    // A JSON null type is refused here with its path, because MyListItem takes a
                    // non-null type.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                    break;
            }
        }
        // Presence is checked after the object closes, id before type, so an object holding only
        // reminder_time fails on id.
        reader.endObject();
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader);
        }
        return new MyListItem(id, reminderTime, type);
    }

    @Override
    public void toJson(JsonWriter writer, MyListItem value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // The three values are written in options order, so the output reads back through cases 0,
        // 1 and 2 in turn.
        writer.beginObject();
        writer.name("id");
        longAdapter.toJson(writer, value.id);
        writer.name("reminder_time");
        nullableIntAdapter.toJson(writer, value.reminderTime);
        writer.name("type");
        itemTypeAdapter.toJson(writer, value.type);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(MyListItem)";
    }
}
