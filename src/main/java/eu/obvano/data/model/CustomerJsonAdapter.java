/*
 * Turns one JSON object into a Customer and back. fromJson walks the object's members, matches
 * each name against options by its index, reads the value with the adapter for that type, and
 * builds the Customer only once the object is closed. toJson writes the four members in the same
 * order. The three adapters are fetched from the Moshi instance once, in the constructor, and
 * every call shares them.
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
 * Reads and writes Customer as a JSON object keyed by the names in options.
 */
public final class CustomerJsonAdapter extends JsonAdapter<Customer> {
    /**
     * The position of each name is the case number selectName returns in fromJson, so adding or
     * moving a name means renumbering the switch.
     */
    public final JsonReader.Options options = JsonReader.Options.of("c_id", "adult_enabled", "recordings_limit", "recordings_used");
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public CustomerJsonAdapter(Moshi moshi) {
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "c_id");
        booleanAdapter = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "adultEnabled");
        // One int adapter serves both recordings_limit and recordings_used.
        intAdapter = moshi.adapter(Integer.TYPE, Collections.emptySet(), "recordingsLimit");
    }

    @Override
    public Customer fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Long c_id = null;
        // The optional members start at the defaults Customer declares, so an object without them
        // yields adult content off and a quota of 0 of 0 minutes. c_id starts null so that its
        // absence can be detected after the loop.
        Boolean adultEnabled = false;
        Integer recordingsLimit = 0;
        Integer recordingsUsed = 0;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    c_id = longAdapter.fromJson(reader);
                    if (c_id == null) {
                        // An explicit JSON null is rejected, naming both the property and its JSON
                        // key. A key given twice simply overwrites the earlier value.
                        throw Util.unexpectedNull("c_id", "c_id", reader);
                    }
                    break;
                case 1:
                    adultEnabled = booleanAdapter.fromJson(reader);
                    if (adultEnabled == null) {
                        throw Util.unexpectedNull("adultEnabled", "adult_enabled", reader);
                    }
                    break;
                case 2:
                    recordingsLimit = intAdapter.fromJson(reader);
                    if (recordingsLimit == null) {
                        throw Util.unexpectedNull("recordingsLimit", "recordings_limit", reader);
                    }
                    break;
                case 3:
                    recordingsUsed = intAdapter.fromJson(reader);
                    if (recordingsUsed == null) {
                        throw Util.unexpectedNull("recordingsUsed", "recordings_used", reader);
                    }
                    break;
                case -1:
                    // A name not in options, such as "device_id", returns -1, and its name and
                    // value are skipped, nested objects included.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // c_id has no default, so an object that never names it fails here, after the whole object
        // has been read.
        if (c_id == null) {
            throw Util.missingProperty("c_id", "c_id", reader);
        }
        return new Customer(c_id, adultEnabled, recordingsLimit, recordingsUsed);
    }

    @Override
    public void toJson(JsonWriter writer, Customer value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("c_id");
        longAdapter.toJson(writer, value.c_id);
        writer.name("adult_enabled");
        booleanAdapter.toJson(writer, value.adultEnabled);
        writer.name("recordings_limit");
        intAdapter.toJson(writer, value.recordingsLimit);
        writer.name("recordings_used");
        intAdapter.toJson(writer, value.recordingsUsed);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Customer)";
    }
}
