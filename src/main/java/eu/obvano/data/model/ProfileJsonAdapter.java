/*
 * Converts between Profile and a JSON object keyed id, name, pin, pin_locked, is_pin_required and
 * image_url. fromJson reads the keys in any order and skips others. Only id is required: the two
 * flags default to false when absent, and the three strings stay null when absent or null. toJson
 * writes all six keys back in options order.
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
 * Reads and writes Profile as a JSON object keyed by the names in options.
 */
public final class ProfileJsonAdapter extends JsonAdapter<Profile> {
    /**
     * Each name's position here is its case number in fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "name", "pin", "pin_locked", "is_pin_required", "image_url");
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;

    public ProfileJsonAdapter(Moshi moshi) {
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "id");
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "name");
        // The primitive boolean adapter serves both pin_locked and is_pin_required.
        booleanAdapter = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "pinLocked");
    }

    @Override
    public Profile fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Long id = null;
        String name = null;
        String pin = null;
        // Starting at false rather than null gives absent flags the same value as Profile's
        // defaults, so no presence check is needed for them.
        Boolean pinLocked = false;
        Boolean isPinRequired = false;
        String imageUrl = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    id = longAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    // name, pin and imageUrl take JSON null without complaint, because Profile
                    // declares them nullable.
                    name = stringAdapter.fromJson(reader);
                    break;
                case 2:
                    pin = stringAdapter.fromJson(reader);
                    break;
                case 3:
                    pinLocked = booleanAdapter.fromJson(reader);
                    // A flag that is present but null is an error, while an absent one is not, so
                    // {"id":1,"pin_locked":null} fails and {"id":1} yields pinLocked false.
                    if (pinLocked == null) {
                        throw Util.unexpectedNull("pinLocked", "pin_locked", reader);
                    }
                    break;
                case 4:
                    isPinRequired = booleanAdapter.fromJson(reader);
                    if (isPinRequired == null) {
                        throw Util.unexpectedNull("isPinRequired", "is_pin_required", reader);
                    }
                    break;
                case 5:
                    imageUrl = stringAdapter.fromJson(reader);
                    break;
                // Unknown keys are dropped name first, then value, so the loop resumes at the next
                // key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Only id is checked, because every other local already holds a usable value or an allowed
        // null.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        return new Profile(id, name, pin, pinLocked, isPinRequired, imageUrl);
    }

    @Override
    public void toJson(JsonWriter writer, Profile value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Both flags are always written as true or false, so a profile read back from this output
        // never relies on the defaults.
        writer.beginObject();
        writer.name("id");
        longAdapter.toJson(writer, value.id);
        writer.name("name");
        stringAdapter.toJson(writer, value.name);
        writer.name("pin");
        stringAdapter.toJson(writer, value.pin);
        writer.name("pin_locked");
        booleanAdapter.toJson(writer, value.pinLocked);
        writer.name("is_pin_required");
        booleanAdapter.toJson(writer, value.isPinRequired);
        writer.name("image_url");
        stringAdapter.toJson(writer, value.imageUrl);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Profile)";
    }
}
