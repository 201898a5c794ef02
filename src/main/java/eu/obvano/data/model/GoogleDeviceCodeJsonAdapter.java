/*
 * Maps GoogleDeviceCode to and from a JSON object whose four keys, device_code, user_code,
 * verification_url and interval, must all be present and non-null. fromJson accepts the keys in
 * any order and ignores unknown ones. A JSON null fails at the moment it is read, and a key that
 * never appears fails after endObject. toJson emits the same four keys in options order.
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
 * Reads and writes GoogleDeviceCode as a JSON object keyed by the names in options.
 */
public final class GoogleDeviceCodeJsonAdapter extends JsonAdapter<GoogleDeviceCode> {
    /**
     * A name's position in this list is its case label in fromJson, so the two must change
     * together.
     */
    public final JsonReader.Options options = JsonReader.Options.of("device_code", "user_code", "verification_url", "interval");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Long> longAdapter;

    /**
     * Both URL-like strings and device_code share stringAdapter, while interval uses the adapter
     * for primitive long.
     */
    public GoogleDeviceCodeJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "deviceCode");
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "interval");
    }

    @Override
    public GoogleDeviceCode fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // The locals stay null until their key is read, and that null is what the checks after the
        // loop test for.
        String deviceCode = null;
        String userCode = null;
        String verificationUrl = null;
        Long interval = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    deviceCode = stringAdapter.fromJson(reader);
                    if (deviceCode == null) {
                        throw Util.unexpectedNull("deviceCode", "device_code", reader);
                    }
                    break;
                case 1:
                    userCode = stringAdapter.fromJson(reader);
                    if (userCode == null) {
                        throw Util.unexpectedNull("userCode", "user_code", reader);
                    }
                    break;
                case 2:
                    verificationUrl = stringAdapter.fromJson(reader);
                    if (verificationUrl == null) {
                        throw Util.unexpectedNull("verificationUrl", "verification_url", reader);
                    }
                    break;
                case 3:
                    interval = longAdapter.fromJson(reader);
                    if (interval == null) {
                        throw Util.unexpectedNull("interval", "interval", reader);
                    }
                    break;
                // Any key outside options is skipped together with its value, however deeply
                // nested that value is.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        // The checks run in declaration order: an object with device_code and interval but no
        // user_code fails on user_code even if verification_url is also missing.
        reader.endObject();
        if (deviceCode == null) {
            throw Util.missingProperty("deviceCode", "device_code", reader);
        }
        if (userCode == null) {
            throw Util.missingProperty("userCode", "user_code", reader);
        }
        if (verificationUrl == null) {
            throw Util.missingProperty("verificationUrl", "verification_url", reader);
        }
        if (interval == null) {
            throw Util.missingProperty("interval", "interval", reader);
        }
        return new GoogleDeviceCode(deviceCode, userCode, verificationUrl, interval);
    }

    @Override
    public void toJson(JsonWriter writer, GoogleDeviceCode value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Output follows options order, so reading the result back selects cases 0 to 3 in turn.
        writer.beginObject();
        writer.name("device_code");
        stringAdapter.toJson(writer, value.deviceCode);
        writer.name("user_code");
        stringAdapter.toJson(writer, value.userCode);
        writer.name("verification_url");
        stringAdapter.toJson(writer, value.verificationUrl);
        writer.name("interval");
        longAdapter.toJson(writer, value.interval);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(GoogleDeviceCode)";
    }
}
