/*
 * Converts WidevineProxyBody to and from a JSON object whose snake_case keys, such as access_token
 * and session_id, map to camelCase properties. fromJson gathers every key into a nullable local,
 * rejects JSON null for the non-nullable properties as soon as it is read, and checks after
 * endObject that each required key appeared. toJson writes all eight keys in constructor order
 * through the same four adapters. Unknown keys are ignored when reading.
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
 * Reads and writes WidevineProxyBody as a JSON object keyed by the names in options.
 */
public final class WidevineProxyBodyJsonAdapter extends JsonAdapter<WidevineProxyBody> {
    public final JsonReader.Options options = JsonReader.Options.of("access_token", "refresh_token", "service_key", "persistent", "rental", "request", "session_id", "app_version");
    /**
     * This one string adapter is shared by all four string properties. Only request and
     * app_version are then checked for null, so access_token and refresh_token may be absent or
     * JSON null.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    /**
     * This adapter is kept apart from longAdapter because it is looked up with the boxed Long
     * class. That lets session_id be absent or JSON null and still give a null sessionId, whereas
     * service_key and rental go through the primitive long adapter and must be present.
     */
    public final JsonAdapter<Long> nullableLongAdapter;

    public WidevineProxyBodyJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "accessToken");
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "serviceKey");
        booleanAdapter = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "persistent");
        nullableLongAdapter = moshi.adapter(Long.class, Collections.emptySet(), "sessionId");
    }

    @Override
    public WidevineProxyBody fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // All locals start null, even those backing Kotlin primitives, so the checks after
        // endObject can tell a missing key from one that was present.
        String accessToken = null;
        String refreshToken = null;
        Long serviceKey = null;
        Boolean persistent = null;
        Long rental = null;
        String request = null;
        Long sessionId = null;
        String appVersion = null;
        while (reader.hasNext()) {
            // Indices follow options: 0 is access_token, 1 refresh_token, 2 service_key, 3
            // persistent, 4 rental, 5 request, 6 session_id and 7 app_version. -1 marks an
            // unlisted key, which is skipped with its value.
            switch (reader.selectName(options)) {
                case 0:
                    accessToken = stringAdapter.fromJson(reader);
                    break;
                case 1:
                    refreshToken = stringAdapter.fromJson(reader);
                    break;
                case 2:
                    serviceKey = longAdapter.fromJson(reader);
                    if (serviceKey == null) {
                        throw Util.unexpectedNull("serviceKey", "service_key", reader);
                    }
                    break;
                case 3:
                    persistent = booleanAdapter.fromJson(reader);
                    if (persistent == null) {
                        throw Util.unexpectedNull("persistent", "persistent", reader);
                    }
                    break;
                case 4:
                    rental = longAdapter.fromJson(reader);
                    if (rental == null) {
                        throw Util.unexpectedNull("rental", "rental", reader);
                    }
                    break;
                case 5:
                    request = stringAdapter.fromJson(reader);
                    if (request == null) {
                        throw Util.unexpectedNull("request", "request", reader);
                    }
                    break;
                case 6:
                    sessionId = nullableLongAdapter.fromJson(reader);
                    break;
                case 7:
                    appVersion = stringAdapter.fromJson(reader);
                    if (appVersion == null) {
                        throw Util.unexpectedNull("appVersion", "app_version", reader);
                    }
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Five properties are required: service_key, persistent, rental, request and app_version.
        // A body that has every key except rental reaches this point and fails at the rental check
        // with a missing-property error.
        if (serviceKey == null) {
            throw Util.missingProperty("serviceKey", "service_key", reader);
        }
        if (persistent == null) {
            throw Util.missingProperty("persistent", "persistent", reader);
        }
        if (rental == null) {
            throw Util.missingProperty("rental", "rental", reader);
        }
        if (request == null) {
            throw Util.missingProperty("request", "request", reader);
        }
        if (appVersion == null) {
            throw Util.missingProperty("appVersion", "app_version", reader);
        }
        return new WidevineProxyBody(accessToken, refreshToken, serviceKey, persistent, rental, request, sessionId, appVersion);
    }

    @Override
    public void toJson(JsonWriter writer, WidevineProxyBody value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All eight keys are written every time. For a null accessToken, refreshToken or
        // sessionId, whether the key appears with null or is dropped depends on the writer's
        // serializeNulls setting.
        writer.beginObject();
        writer.name("access_token");
        stringAdapter.toJson(writer, value.accessToken);
        writer.name("refresh_token");
        stringAdapter.toJson(writer, value.refreshToken);
        writer.name("service_key");
        longAdapter.toJson(writer, value.serviceKey);
        writer.name("persistent");
        booleanAdapter.toJson(writer, value.persistent);
        writer.name("rental");
        longAdapter.toJson(writer, value.rental);
        writer.name("request");
        stringAdapter.toJson(writer, value.request);
        writer.name("session_id");
        nullableLongAdapter.toJson(writer, value.sessionId);
        writer.name("app_version");
        stringAdapter.toJson(writer, value.appVersion);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(WidevineProxyBody)";
    }
}
