/*
 * Maps the BroadcastParameters JSON object to the data class and back with Moshi. Three delegate
 * adapters serve nine keys: one for the nullable string, one for the four ints the class requires,
 * and one shared by the four optional ints. fromJson gathers values in boxed locals so that a key
 * never seen can be told apart from any number. After endObject it demands the four required
 * values before calling the constructor. toJson writes all nine keys in the order of options.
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
 * Reads and writes BroadcastParameters as a JSON object keyed by the names in options.
 */
public final class BroadcastParametersJsonAdapter extends JsonAdapter<BroadcastParameters> {
    /**
     * selectName returns a key's index in this list, and the cases in fromJson rely on it:
     * frequency is 1 and plp_id is 8. A new key must be appended here and given a case, or every
     * later case shifts.
     */
    public final JsonReader.Options options = JsonReader.Options.of("type", "frequency", "symbol_rate", "modulation", "transport_stream_id", "original_network_id", "service_id", "band_width", "plp_id");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Integer> nullableIntAdapter;

    public BroadcastParametersJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "type");
        // Integer.TYPE gives the adapter for the primitive int that the class requires; the boxed
        // Integer.class adapter below lets a JSON null through as null for the optional fields.
        intAdapter = moshi.adapter(Integer.TYPE, Collections.emptySet(), "frequency");
        nullableIntAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "symbolRate");
    }

    @Override
    public BroadcastParameters fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String type = null;
        Integer frequency = null;
        Integer symbolRate = null;
        Integer modulation = null;
        Integer transportStreamId = null;
        Integer originalNetworkId = null;
        Integer serviceId = null;
        Integer bandWidth = null;
        Integer plpId = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    // type has no null check, so a JSON null and a missing key both leave it null.
                    type = stringAdapter.fromJson(reader);
                    break;
                case 1:
                    frequency = intAdapter.fromJson(reader);
                    // A JSON null for a required int fails here, naming the Kotlin property and
                    // the JSON key; the same guard repeats for transport_stream_id,
                    // original_network_id and service_id.
                    if (frequency == null) {
                        throw Util.unexpectedNull("frequency", "frequency", reader);
                    }
                    break;
                case 2:
                    symbolRate = nullableIntAdapter.fromJson(reader);
                    break;
                case 3:
                    modulation = nullableIntAdapter.fromJson(reader);
                    break;
                case 4:
                    transportStreamId = intAdapter.fromJson(reader);
                    if (transportStreamId == null) {
                        throw Util.unexpectedNull("transportStreamId", "transport_stream_id", reader);
                    }
                    break;
                case 5:
                    originalNetworkId = intAdapter.fromJson(reader);
                    if (originalNetworkId == null) {
                        throw Util.unexpectedNull("originalNetworkId", "original_network_id", reader);
                    }
                    break;
                case 6:
                    serviceId = intAdapter.fromJson(reader);
                    if (serviceId == null) {
                        throw Util.unexpectedNull("serviceId", "service_id", reader);
                    }
                    break;
                case 7:
                    bandWidth = nullableIntAdapter.fromJson(reader);
                    break;
                case 8:
                    plpId = nullableIntAdapter.fromJson(reader);
                    break;
                // An unknown key was not consumed by selectName, so its name is skipped and then
                // its value, with anything nested in it.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Required keys are checked in this order and only the first missing one is reported:
        // {"frequency": 1, "service_id": 2} fails on transportStreamId, although
        // original_network_id is missing too.
        if (frequency == null) {
            throw Util.missingProperty("frequency", "frequency", reader);
        }
        if (transportStreamId == null) {
            throw Util.missingProperty("transportStreamId", "transport_stream_id", reader);
        }
        if (originalNetworkId == null) {
            throw Util.missingProperty("originalNetworkId", "original_network_id", reader);
        }
        if (serviceId == null) {
            throw Util.missingProperty("serviceId", "service_id", reader);
        }
        // Optional ints absent from the JSON arrive as null, and a key repeated in the object
        // keeps its last value.
        return new BroadcastParameters(type, frequency, symbolRate, modulation, transportStreamId, originalNetworkId, serviceId, bandWidth, plpId);
    }

    @Override
    public void toJson(JsonWriter writer, BroadcastParameters value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("type");
        stringAdapter.toJson(writer, value.type);
        writer.name("frequency");
        intAdapter.toJson(writer, value.frequency);
        writer.name("symbol_rate");
        // Null optional values are written as JSON null, so whether their keys appear depends on
        // the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.symbolRate);
        writer.name("modulation");
        nullableIntAdapter.toJson(writer, value.modulation);
        writer.name("transport_stream_id");
        intAdapter.toJson(writer, value.transportStreamId);
        writer.name("original_network_id");
        intAdapter.toJson(writer, value.originalNetworkId);
        writer.name("service_id");
        intAdapter.toJson(writer, value.serviceId);
        writer.name("band_width");
        nullableIntAdapter.toJson(writer, value.bandWidth);
        writer.name("plp_id");
        nullableIntAdapter.toJson(writer, value.plpId);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(BroadcastParameters)";
    }
}
