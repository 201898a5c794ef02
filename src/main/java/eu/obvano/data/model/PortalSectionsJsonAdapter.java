/*
 * Converts PortalSections to and from a JSON object with six keys. A single ForceBoolean-qualified
 * Boolean adapter, fetched from Moshi once in the constructor, reads and writes every flag.
 * fromJson fills six nullable locals by matching keys against the Options table and rejects a JSON
 * null at once. After the object closes, it requires all six keys before building the value.
 * toJson writes all six keys in a fixed order and refuses a null value.
 */
package eu.obvano.data.model;

import kotlin.jvm.internal.Intrinsics;

import eu.obvano.data.network.utils.ForceBoolean;

import java.lang.annotation.Annotation;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

public final class PortalSectionsJsonAdapter extends JsonAdapter {

    /**
     * Positions in this table are the case numbers in fromJson. The key radio maps to hasRadios
     * and vod to hasVods.
     */
    public final JsonReader.Options options = JsonReader.Options.of("apps", "homepage", "live", "radio", "recordings", "vod");
    /**
     * Shared by all six flags. The field name given when it is created labels only the first of
     * them.
     */
    public final JsonAdapter<Boolean> booleanAdapter;

    public PortalSectionsJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // All fields are read with the ForceBoolean qualifier
        booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.setOf(new ForceBoolean() {
            // An instance of the @ForceBoolean qualifier: equal to any other and hashing as an
            // annotation without members, so Moshi matches it to ForceBooleanAdapter.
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
        }), "hasApps");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        // The input must be a JSON object, or beginObject fails.
        jsonReader.beginObject();
        // Null marks a key not yet seen. A repeated key overwrites the earlier value, so the last
        // one wins.
        Boolean hasApps = null;
        Boolean hasHomepage = null;
        Boolean hasLive = null;
        Boolean hasRadios = null;
        Boolean hasRecordings = null;
        Boolean hasVods = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // A key not in the table is skipped together with its value, whatever that value's
                // shape.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    hasApps = this.booleanAdapter.fromJson(jsonReader);
                    // A JSON null for a flag stops decoding immediately instead of defaulting to
                    // false.
                    if (hasApps == null) {
                        throw Util.unexpectedNull("hasApps", "apps", jsonReader);
                    }
                    break;
                case 1:
                    hasHomepage = this.booleanAdapter.fromJson(jsonReader);
                    if (hasHomepage == null) {
                        throw Util.unexpectedNull("hasHomepage", "homepage", jsonReader);
                    }
                    break;
                case 2:
                    hasLive = this.booleanAdapter.fromJson(jsonReader);
                    if (hasLive == null) {
                        throw Util.unexpectedNull("hasLive", "live", jsonReader);
                    }
                    break;
                case 3:
                    hasRadios = this.booleanAdapter.fromJson(jsonReader);
                    if (hasRadios == null) {
                        throw Util.unexpectedNull("hasRadios", "radio", jsonReader);
                    }
                    break;
                case 4:
                    hasRecordings = this.booleanAdapter.fromJson(jsonReader);
                    if (hasRecordings == null) {
                        throw Util.unexpectedNull("hasRecordings", "recordings", jsonReader);
                    }
                    break;
                case 5:
                    hasVods = this.booleanAdapter.fromJson(jsonReader);
                    if (hasVods == null) {
                        throw Util.unexpectedNull("hasVods", "vod", jsonReader);
                    }
                    break;
            }
        }
        // The closing brace is consumed before checking which keys were missing.
        jsonReader.endObject();
        // Missing keys are reported one at a time in declaration order. For example, an object
        // holding only vod reports apps as missing.
        if (hasApps == null) {
            throw Util.missingProperty("hasApps", "apps", jsonReader);
        } else if (hasHomepage == null) {
            throw Util.missingProperty("hasHomepage", "homepage", jsonReader);
        } else if (hasLive == null) {
            throw Util.missingProperty("hasLive", "live", jsonReader);
        } else if (hasRadios == null) {
            throw Util.missingProperty("hasRadios", "radio", jsonReader);
        } else if (hasRecordings == null) {
            throw Util.missingProperty("hasRecordings", "recordings", jsonReader);
        } else if (hasVods != null) {
            // Each booleanValue call unboxes a flag already checked non-null above.
            return new PortalSections(hasApps.booleanValue(), hasHomepage.booleanValue(), hasLive.booleanValue(), hasRadios.booleanValue(), hasRecordings.booleanValue(), hasVods.booleanValue());
        } else {
            throw Util.missingProperty("hasVods", "vod", jsonReader);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        // The cast happens before the null check, so a null argument passes through it to the test
        // below.
        PortalSections portalSections = (PortalSections) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is never written as JSON null. It reaches the exception after this block.
        if (portalSections != null) {
            jsonWriter.beginObject();
            jsonWriter.name("apps");
            // Writes the value, then the next property name
            this.booleanAdapter.toJson(jsonWriter, portalSections.hasApps);
            jsonWriter.name("homepage");
            this.booleanAdapter.toJson(jsonWriter, portalSections.hasHomepage);
            jsonWriter.name("live");
            this.booleanAdapter.toJson(jsonWriter, portalSections.hasLive);
            jsonWriter.name("radio");
            this.booleanAdapter.toJson(jsonWriter, portalSections.hasRadios);
            jsonWriter.name("recordings");
            this.booleanAdapter.toJson(jsonWriter, portalSections.hasRecordings);
            jsonWriter.name("vod");
            this.booleanAdapter.toJson(jsonWriter, portalSections.hasVods);
            // Every key is required and a flag can't be null, so the written object always holds
            // six entries.
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // Describes only the adapter itself, for debugging output.
        return "GeneratedJsonAdapter(PortalSections)";
    }
}
