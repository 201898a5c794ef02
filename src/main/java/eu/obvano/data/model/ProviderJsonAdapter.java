/*
 * Converts between a JSON object and a Provider in one streaming pass each way, using four
 * delegate adapters that the constructor looks up once from the given Moshi. fromJson collects up
 * to ten values into locals. It then rejects the object if any of is_default, mw_url, g_url,
 * csms_url, direct_hash or provider_id was absent or came back null, while name, logo_url, color
 * and widevine_proxy_url may stay null. toJson writes every property under its JSON name in a
 * fixed order. The two factory methods build qualifier instances, so the boolean and color lookups
 * resolve to adapters registered for @ForceBoolean and @ColorHex.
 */
package eu.obvano.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import eu.obvano.data.network.utils.ColorHex;
import eu.obvano.data.network.utils.ForceBoolean;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;

/**
 * Reads and writes Provider as a JSON object keyed by the names in options.
 */
public final class ProviderJsonAdapter extends JsonAdapter<Provider> {
    /**
     * The order of names is fixed: selectName returns the index of the matched name and fromJson
     * switches on that index, so inserting a name shifts every case after it.
     */
    public final JsonReader.Options options = JsonReader.Options.of("name", "logo_url", "is_default", "color", "mw_url", "g_url", "csms_url", "direct_hash", "provider_id", "widevine_proxy_url");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Boolean> forceBooleanBooleanAdapter;
    public final JsonAdapter<Integer> colorHexNullableIntAdapter;
    public final JsonAdapter<Long> longAdapter;

    /**
     * Each lookup happens once, and its result serves every property of that type: stringAdapter
     * reads name, logo_url, mw_url, csms_url and widevine_proxy_url, and longAdapter reads g_url,
     * direct_hash and provider_id. The last argument only labels Moshi's error messages; it does
     * not change which adapter is returned.
     */
    public ProviderJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "name");
        // Moshi compares qualifier annotations with equals and hashCode, so the instance built
        // here must equal the @ForceBoolean of the registered adapter for this lookup to find it.
        forceBooleanBooleanAdapter = moshi.adapter(Boolean.TYPE, Collections.<Annotation>singleton(newForceBoolean()), "isDefault");
        colorHexNullableIntAdapter = moshi.adapter(Integer.class, Collections.<Annotation>singleton(newColorHex()), "color");
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "gUrl");
    }

    /** An instance of the @ColorHex qualifier, so that Moshi picks the matching adapter. */
    private static ColorHex newColorHex() {
        return new ColorHex() {
            @Override
            public Class<? extends Annotation> annotationType() {
                return ColorHex.class;
            }

            @Override
            public boolean equals(Object other) {
                // Any ColorHex counts as equal, as the annotation rule gives for a type with no
                // members, and hashCode 0 is the hash that rule yields for such an annotation.
                return other instanceof ColorHex;
            }

            @Override
            public int hashCode() {
                return 0;
            }

            @Override
            public String toString() {
                return "@eu.obvano.data.network.utils.ColorHex()";
            }
        };
    }

    /** An instance of the @ForceBoolean qualifier, so that Moshi picks the matching adapter. */
    private static ForceBoolean newForceBoolean() {
        return new ForceBoolean() {
            @Override
            public Class<? extends Annotation> annotationType() {
                return ForceBoolean.class;
            }

            @Override
            public boolean equals(Object other) {
                return other instanceof ForceBoolean;
            }

            @Override
            public int hashCode() {
                return 0;
            }

            @Override
            public String toString() {
                return "@eu.obvano.data.network.utils.ForceBoolean()";
            }
        };
    }

    @Override
    public Provider fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String name = null;
        String logoUrl = null;
        Boolean isDefault = null;
        Integer color = null;
        String mwUrl = null;
        Long gUrl = null;
        String csmsUrl = null;
        Long directHash = null;
        Long providerId = null;
        String widevineProxyUrl = null;
        // Each key is handled as it arrives, so key order in the JSON doesn't matter, and a
        // repeated key overwrites the earlier value, so the last one wins.
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    name = stringAdapter.fromJson(reader);
                    break;
                case 1:
                    logoUrl = stringAdapter.fromJson(reader);
                    break;
                case 2:
                    // If is_default is present but its adapter yields null, the key is rejected at
                    // once with unexpectedNull. A key that never appears is reported after the
                    // loop with missingProperty instead.
                    isDefault = forceBooleanBooleanAdapter.fromJson(reader);
                    if (isDefault == null) {
                        throw Util.unexpectedNull("isDefault", "is_default", reader);
                    }
                    break;
                case 3:
                    color = colorHexNullableIntAdapter.fromJson(reader);
                    break;
                case 4:
                    mwUrl = stringAdapter.fromJson(reader);
                    if (mwUrl == null) {
                        throw Util.unexpectedNull("mwUrl", "mw_url", reader);
                    }
                    break;
                case 5:
                    gUrl = longAdapter.fromJson(reader);
                    if (gUrl == null) {
                        throw Util.unexpectedNull("gUrl", "g_url", reader);
                    }
                    break;
                case 6:
                    csmsUrl = stringAdapter.fromJson(reader);
                    if (csmsUrl == null) {
                        throw Util.unexpectedNull("csmsUrl", "csms_url", reader);
                    }
                    break;
                case 7:
                    directHash = longAdapter.fromJson(reader);
                    if (directHash == null) {
                        throw Util.unexpectedNull("directHash", "direct_hash", reader);
                    }
                    break;
                case 8:
                    providerId = longAdapter.fromJson(reader);
                    if (providerId == null) {
                        throw Util.unexpectedNull("providerId", "provider_id", reader);
                    }
                    break;
                case 9:
                    widevineProxyUrl = stringAdapter.fromJson(reader);
                    break;
                // selectName returns -1 for a name not in options without consuming it, so
                // skipName must drop the name before skipValue drops its value, including a nested
                // object or array.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // These checks run after endObject and in this order, so the first gap wins: an object
        // lacking both mw_url and provider_id fails naming mwUrl.
        if (isDefault == null) {
            throw Util.missingProperty("isDefault", "is_default", reader);
        }
        if (mwUrl == null) {
            throw Util.missingProperty("mwUrl", "mw_url", reader);
        }
        if (gUrl == null) {
            throw Util.missingProperty("gUrl", "g_url", reader);
        }
        if (csmsUrl == null) {
            throw Util.missingProperty("csmsUrl", "csms_url", reader);
        }
        if (directHash == null) {
            throw Util.missingProperty("directHash", "direct_hash", reader);
        }
        if (providerId == null) {
            throw Util.missingProperty("providerId", "provider_id", reader);
        }
        // The call is positional, so it must follow Provider's constructor order; swapping two
        // String or Long arguments would still compile and silently swap their values.
        return new Provider(name, logoUrl, isDefault, color, mwUrl, gUrl, csmsUrl, directHash, providerId, widevineProxyUrl);
    }

    @Override
    public void toJson(JsonWriter writer, Provider value) throws IOException {
        // A null Provider is refused rather than written as JSON null; Moshi's nullSafe() wrapper
        // deals with null before this method is reached.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All ten names are written, nullable ones included. Whether a null value appears in the
        // output or is dropped together with its name depends on the writer's serializeNulls
        // setting.
        writer.beginObject();
        writer.name("name");
        stringAdapter.toJson(writer, value.name);
        writer.name("logo_url");
        stringAdapter.toJson(writer, value.logoUrl);
        writer.name("is_default");
        forceBooleanBooleanAdapter.toJson(writer, value.isDefault);
        writer.name("color");
        colorHexNullableIntAdapter.toJson(writer, value.color);
        writer.name("mw_url");
        stringAdapter.toJson(writer, value.mwUrl);
        writer.name("g_url");
        longAdapter.toJson(writer, value.gUrl);
        writer.name("csms_url");
        stringAdapter.toJson(writer, value.csmsUrl);
        writer.name("direct_hash");
        longAdapter.toJson(writer, value.directHash);
        writer.name("provider_id");
        longAdapter.toJson(writer, value.providerId);
        writer.name("widevine_proxy_url");
        stringAdapter.toJson(writer, value.widevineProxyUrl);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Provider)";
    }
}
