/*
 * Converts between FacebookDeviceCode and a JSON object with the keys code, user_code,
 * verification_uri and interval, all four of them required. fromJson reads the keys in any order
 * into nullable locals, refuses a JSON null for any of them as soon as it is read, and skips
 * unknown keys. After the object closes it reports the first absent key, otherwise it builds the
 * result. toJson writes the four fields back under the same keys.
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
 * Reads and writes FacebookDeviceCode as a JSON object keyed by the names in options.
 */
public final class FacebookDeviceCodeJsonAdapter extends JsonAdapter<FacebookDeviceCode> {
    /**
     * Each name's position is the case number it selects in fromJson, so reordering this list
     * means renumbering the switch.
     */
    public final JsonReader.Options options = JsonReader.Options.of("code", "user_code", "verification_uri", "interval");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Long> longAdapter;

    /**
     * One String adapter serves code, userCode and verificationUri, while interval goes through
     * the primitive long adapter.
     */
    public FacebookDeviceCodeJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "code");
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "interval");
    }

    @Override
    public FacebookDeviceCode fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String code = null;
        String userCode = null;
        String verificationUri = null;
        // This is a boxed Long so that null can mark an interval that never appeared.
        Long interval = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    code = stringAdapter.fromJson(reader);
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader);
                    }
                    break;
                case 1:
                    userCode = stringAdapter.fromJson(reader);
                    if (userCode == null) {
                        throw Util.unexpectedNull("userCode", "user_code", reader);
                    }
                    break;
                case 2:
                    verificationUri = stringAdapter.fromJson(reader);
                    if (verificationUri == null) {
                        throw Util.unexpectedNull("verificationUri", "verification_uri", reader);
                    }
                    break;
                case 3:
                    interval = longAdapter.fromJson(reader);
                    if (interval == null) {
                        throw Util.unexpectedNull("interval", "interval", reader);
                    }
                    break;
                // An unknown key comes back as -1 with its name still unread, so both the name and
                // the value are skipped to keep the reader in step.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        // Presence is checked in declaration order, so a body holding only code and interval fails
        // on user_code.
        reader.endObject();
        if (code == null) {
            throw Util.missingProperty("code", "code", reader);
        }
        if (userCode == null) {
            throw Util.missingProperty("userCode", "user_code", reader);
        }
        if (verificationUri == null) {
            throw Util.missingProperty("verificationUri", "verification_uri", reader);
        }
        if (interval == null) {
            throw Util.missingProperty("interval", "interval", reader);
        }
        return new FacebookDeviceCode(code, userCode, verificationUri, interval);
    }

    @Override
    public void toJson(JsonWriter writer, FacebookDeviceCode value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in the same order as options, and interval is written as a whole
        // number.
        writer.beginObject();
        writer.name("code");
        stringAdapter.toJson(writer, value.code);
        writer.name("user_code");
        stringAdapter.toJson(writer, value.userCode);
        writer.name("verification_uri");
        stringAdapter.toJson(writer, value.verificationUri);
        writer.name("interval");
        longAdapter.toJson(writer, value.interval);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(FacebookDeviceCode)";
    }
}
