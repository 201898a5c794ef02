package eu.obvano.data.model;

import runtime.Intrinsics;

import com.google.ads.interactivemedia.v3.internal.b0_2;

import json.JsonAdapter;
import json.JsonReader;
import json.JsonWriter;
import json.Moshi;

import helpers.MathUtils;

import jsonutil.Util;

/**
 * Reads and writes PortalSections as a JSON object with six required boolean keys.
 */
public final class PortalSectionsJsonAdapter extends JsonAdapter {

    /**
     * Position in this list is the case number in fromJson; keep the two in step.
     */
    public final JsonReader.Options options = JsonReader.Options.of("apps", "homepage", "live", "radio", "recordings", "vod");
    public final JsonAdapter<Boolean> booleanAdapter;

    public PortalSectionsJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // All fields are read with the ForceBoolean qualifier
        booleanAdapter = moshi.adapter(Boolean.TYPE, MathUtils.forceBooleanAnnotations(new PortalSectionsJsonAdapter$ForceBooleanImpl()), "hasApps");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Boxed so that null means the key was absent; all six flags are required.
        Boolean hasApps = null;
        Boolean hasHomepage = null;
        Boolean hasLive = null;
        Boolean hasRadios = null;
        Boolean hasRecordings = null;
        Boolean hasVods = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    hasApps = this.booleanAdapter.fromJson(jsonReader);
                    // A JSON null for a flag fails at once rather than defaulting to false.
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
        jsonReader.endObject();
        // Absent flags are reported in declaration order, naming only the first one missing.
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
            // Reached only when all six flags were read.
            return new PortalSections(hasApps.booleanValue(), hasHomepage.booleanValue(), hasLive.booleanValue(), hasRadios.booleanValue(), hasRecordings.booleanValue(), hasVods.booleanValue());
        } else {
            throw Util.missingProperty("hasVods", "vod", jsonReader);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) {
        PortalSections portalSections = (PortalSections) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is rejected, so nullable output needs a null-safe wrapper.
        if (portalSections != null) {
            jsonWriter.beginObject();
            jsonWriter.name("apps");
            // Writes the value, then the next property name
            b0_2.b(portalSections.hasApps, this.booleanAdapter, jsonWriter, "homepage");
            b0_2.b(portalSections.hasHomepage, this.booleanAdapter, jsonWriter, "live");
            b0_2.b(portalSections.hasLive, this.booleanAdapter, jsonWriter, "radio");
            b0_2.b(portalSections.hasRadios, this.booleanAdapter, jsonWriter, "recordings");
            b0_2.b(portalSections.hasRecordings, this.booleanAdapter, jsonWriter, "vod");
            // The last flag has no following name, so it is written directly before the object
            // closes.
            this.booleanAdapter.toJson(jsonWriter, portalSections.hasVods);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(PortalSections)";
    }
}
