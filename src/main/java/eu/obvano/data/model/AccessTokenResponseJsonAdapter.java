/*
 * Turns an access-token JSON object into an AccessTokenResponse and back with Moshi. fromJson
 * walks the object key by key and matches each key against options by its index. It fills locals
 * that are checked only after endObject, so keys may come in any order and unknown keys are
 * skipped. toJson writes both keys, in the order of options, through the same two delegate
 * adapters.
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
 * Reads and writes AccessTokenResponse as a JSON object keyed by the names in options.
 */
public final class AccessTokenResponseJsonAdapter extends JsonAdapter<AccessTokenResponse> {
    public final JsonReader.Options options = JsonReader.Options.of("access_token", "expires_in");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Long> nullableLongAdapter;

    public AccessTokenResponseJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "accessToken");
        nullableLongAdapter = moshi.adapter(Long.class, Collections.emptySet(), "expiresIn");
    }

    @Override
    public AccessTokenResponse fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String accessToken = null;
        Long expiresIn = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    accessToken = stringAdapter.fromJson(reader);
                    // A present but null access_token fails here, with the property and JSON key
                    // in the message, before a null can reach the non-null Kotlin parameter.
                    if (accessToken == null) {
                        throw Util.unexpectedNull("accessToken", "access_token", reader);
                    }
                    break;
                case 1:
                    // A null or absent expires_in leaves expiresIn null, and a repeated key
                    // overwrites the earlier value.
                    expiresIn = nullableLongAdapter.fromJson(reader);
                    break;
                // selectName left an unmatched name unread, so the name and then its whole value,
                // nested or not, are skipped and the key is ignored.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // This is checked after the loop because only then is it known that the key never came:
        // {"expires_in": 3600} fails here with a missing-property error.
        if (accessToken == null) {
            throw Util.missingProperty("accessToken", "access_token", reader);
        }
        return new AccessTokenResponse(accessToken, expiresIn);
    }

    @Override
    public void toJson(JsonWriter writer, AccessTokenResponse value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("access_token");
        stringAdapter.toJson(writer, value.accessToken);
        writer.name("expires_in");
        // A null expiresIn goes out as JSON null, so whether the key appears depends on the
        // writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value.expiresIn);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(AccessTokenResponse)";
    }
}
