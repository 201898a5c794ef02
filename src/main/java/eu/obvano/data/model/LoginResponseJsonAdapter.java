/*
 * Converts between LoginResponse and a JSON object whose only required key is token. fromJson
 * skips every other key, refuses a JSON null token at once, and fails after the object closes if
 * no token key was seen; toJson writes just the token. An empty string passes both checks and is
 * kept as it is, and LoginResponse.success then reads it as false.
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
 * Reads and writes LoginResponse as a JSON object keyed by the names in options.
 */
public final class LoginResponseJsonAdapter extends JsonAdapter<LoginResponse> {
    /**
     * Position 0 in this one-name list is the token case in fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("token");
    public final JsonAdapter<String> stringAdapter;

    public LoginResponseJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "token");
    }

    @Override
    public LoginResponse fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String token = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    // A repeated token key overwrites the earlier value.
                    token = stringAdapter.fromJson(reader);
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader);
                    }
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // token can only be null here if the key never appeared, because a null value has already
        // thrown above.
        if (token == null) {
            throw Util.missingProperty("token", "token", reader);
        }
        return new LoginResponse(token);
    }

    @Override
    public void toJson(JsonWriter writer, LoginResponse value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("token");
        stringAdapter.toJson(writer, value.token);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(LoginResponse)";
    }
}
