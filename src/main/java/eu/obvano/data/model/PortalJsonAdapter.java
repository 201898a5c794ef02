/*
 * Converts Portal to and from JSON with Moshi. The constructor asks Moshi once for four delegate
 * adapters. fromJson streams through one JSON object, matches each key by index against a fixed
 * Options table and collects the values in locals before building the Portal. toJson writes all
 * fifteen keys in a fixed order. String keys are optional and may be missing or null. The three
 * flags, the sections object and the social-site list are required: a JSON null for any of them,
 * or a missing key, ends decoding with an exception built by Moshi's Util helpers.
 */
package eu.obvano.data.model;

import kotlin.jvm.internal.Intrinsics;

import eu.obvano.data.network.utils.ForceBoolean;

import java.lang.annotation.Annotation;
import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class PortalJsonAdapter extends JsonAdapter {

    /**
     * The order of these names fixes the indices that selectName returns, so it must match the
     * case numbers in fromJson. Index 0 is the live-section URL, 4 to 6 are the three flags, 12 is
     * the sections object and 13 is the social-site list.
     */
    public final JsonReader.Options options = JsonReader.Options.of("motv_portals_section_live_url", "motv_portals_custom_lost_password_close", "motv_portals_custom_lost_password_open", "motv_portals_section_homepage_url", "motv_portals_account_update_enabled", "motv_portals_lost_password_enabled", "motv_portals_registration_enabled", "motv_portals_custom_purchase_close", "motv_portals_custom_purchase_open", "motv_portals_section_recordings_url", "motv_portals_custom_registration_close", "motv_portals_custom_registration_open", "motv_portals_sections", "motv_portals_social_sites", "motv_portals_section_vod_url");
    /**
     * One adapter serves all ten String fields. The field name passed when it is created labels
     * only the first of them.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * One qualified adapter serves all three flags.
     */
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<PortalSections> portalSectionsAdapter;
    public final JsonAdapter<List<String>> stringListAdapter;

    public PortalJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Requested without qualifiers. Reads through this adapter are never null-checked, so a
        // JSON null leaves the matching field null.
        stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "channelsSectionUrl");
        // Boolean fields are read with the ForceBoolean qualifier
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
        }), "isCustomerUpdateEnabled");
        // Moshi resolves the adapter for the nested PortalSections object.
        portalSectionsAdapter = moshi.adapter(PortalSections.class, EmptySet.INSTANCE, "sections");
        // Types.newParameterizedType builds the List<String> type, so Moshi supplies a list
        // adapter with String elements.
        stringListAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "socialSites");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        // The payload must be a JSON object. beginObject fails on any other token.
        jsonReader.beginObject();
        // Each local starts null, so after the loop null means the key never appeared. A repeated
        // key overwrites the earlier value, so the last occurrence wins, even a null one for the
        // string fields.
        String channelsSectionUrl = null;
        Boolean isCustomerUpdateEnabled = null;
        Boolean isForgotPasswordEnabled = null;
        Boolean isRegistrationEnabled = null;
        String forgotPasswordCloseUrl = null;
        String forgotPasswordUrl = null;
        String homepageSectionUrl = null;
        String purchaseCloseUrl = null;
        String purchaseUrl = null;
        String recordingsSectionUrl = null;
        String registrationCloseUrl = null;
        String registrationUrl = null;
        PortalSections portalSections = null;
        List<String> socialSites = null;
        String vodSectionUrl = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // selectName returns -1 for a key not in the table. skipName and skipValue then
                // drop both the name and its value, whatever its shape, so extra keys are ignored.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    // String cases have no null check, so a JSON null and an absent key both end
                    // up as a null field.
                    channelsSectionUrl = this.stringAdapter.fromJson(jsonReader);
                    break;
                case 1:
                    forgotPasswordCloseUrl = this.stringAdapter.fromJson(jsonReader);
                    break;
                case 2:
                    forgotPasswordUrl = this.stringAdapter.fromJson(jsonReader);
                    break;
                case 3:
                    homepageSectionUrl = this.stringAdapter.fromJson(jsonReader);
                    break;
                case 4:
                    isCustomerUpdateEnabled = this.booleanAdapter.fromJson(jsonReader);
                    // A required flag rejects an explicit JSON null at once. The error names both
                    // the Java property and the JSON key.
                    if (isCustomerUpdateEnabled == null) {
                        throw Util.unexpectedNull("isCustomerUpdateEnabled", "motv_portals_account_update_enabled", jsonReader);
                    }
                    break;
                case 5:
                    isForgotPasswordEnabled = this.booleanAdapter.fromJson(jsonReader);
                    if (isForgotPasswordEnabled == null) {
                        throw Util.unexpectedNull("isForgotPasswordEnabled", "motv_portals_lost_password_enabled", jsonReader);
                    }
                    break;
                case 6:
                    isRegistrationEnabled = this.booleanAdapter.fromJson(jsonReader);
                    if (isRegistrationEnabled == null) {
                        throw Util.unexpectedNull("isRegistrationEnabled", "motv_portals_registration_enabled", jsonReader);
                    }
                    break;
                case 7:
                    purchaseCloseUrl = this.stringAdapter.fromJson(jsonReader);
                    break;
                case 8:
                    purchaseUrl = this.stringAdapter.fromJson(jsonReader);
                    break;
                case 9:
                    recordingsSectionUrl = this.stringAdapter.fromJson(jsonReader);
                    break;
                case 10:
                    registrationCloseUrl = this.stringAdapter.fromJson(jsonReader);
                    break;
                case 11:
                    registrationUrl = this.stringAdapter.fromJson(jsonReader);
                    break;
                case 12:
                    portalSections = this.portalSectionsAdapter.fromJson(jsonReader);
                    if (portalSections == null) {
                        throw Util.unexpectedNull("sections", "motv_portals_sections", jsonReader);
                    }
                    break;
                case 13:
                    socialSites = this.stringListAdapter.fromJson(jsonReader);
                    if (socialSites == null) {
                        throw Util.unexpectedNull("socialSites", "motv_portals_social_sites", jsonReader);
                    }
                    break;
                case 14:
                    vodSectionUrl = this.stringAdapter.fromJson(jsonReader);
                    break;
            }
        }
        // The closing brace must be consumed before the required values are validated.
        jsonReader.endObject();
        // The checks run in a fixed order, so when several required keys are missing only the
        // first is reported. For example, an object holding only string keys reports the
        // account-update flag.
        if (isCustomerUpdateEnabled == null) {
            throw Util.missingProperty("isCustomerUpdateEnabled", "motv_portals_account_update_enabled", jsonReader);
        } else if (isForgotPasswordEnabled == null) {
            throw Util.missingProperty("isForgotPasswordEnabled", "motv_portals_lost_password_enabled", jsonReader);
        } else if (isRegistrationEnabled == null) {
            throw Util.missingProperty("isRegistrationEnabled", "motv_portals_registration_enabled", jsonReader);
        } else if (portalSections == null) {
            throw Util.missingProperty("sections", "motv_portals_sections", jsonReader);
        } else if (socialSites != null) {
            // booleanValue unboxes each flag, and each was checked non-null above.
            return new Portal(channelsSectionUrl, forgotPasswordCloseUrl, forgotPasswordUrl, homepageSectionUrl, isCustomerUpdateEnabled.booleanValue(), isForgotPasswordEnabled.booleanValue(), isRegistrationEnabled.booleanValue(), purchaseCloseUrl, purchaseUrl, recordingsSectionUrl, registrationCloseUrl, registrationUrl, portalSections, socialSites, vodSectionUrl);
        } else {
            throw Util.missingProperty("socialSites", "motv_portals_social_sites", jsonReader);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        // The cast comes first, so an object of another type fails here with ClassCastException.
        // Null passes the cast and reaches the check below.
        Portal portal = (Portal) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null Portal is not written as JSON null. It falls through to the exception at the end.
        if (portal != null) {
            jsonWriter.beginObject();
            // Every key is written, including those whose string value is null. Whether such a
            // pair shows up in the output depends on how the writer handles nulls.
            jsonWriter.name("motv_portals_section_live_url");
            this.stringAdapter.toJson(jsonWriter, portal.channelsSectionUrl);
            jsonWriter.name("motv_portals_custom_lost_password_close");
            this.stringAdapter.toJson(jsonWriter, portal.forgotPasswordCloseUrl);
            jsonWriter.name("motv_portals_custom_lost_password_open");
            this.stringAdapter.toJson(jsonWriter, portal.forgotPasswordUrl);
            jsonWriter.name("motv_portals_section_homepage_url");
            this.stringAdapter.toJson(jsonWriter, portal.homepageSectionUrl);
            jsonWriter.name("motv_portals_account_update_enabled");
            // Writes the value, then the next property name
            this.booleanAdapter.toJson(jsonWriter, portal.isCustomerUpdateEnabled);
            jsonWriter.name("motv_portals_lost_password_enabled");
            this.booleanAdapter.toJson(jsonWriter, portal.isForgotPasswordEnabled);
            jsonWriter.name("motv_portals_registration_enabled");
            this.booleanAdapter.toJson(jsonWriter, portal.isRegistrationEnabled);
            jsonWriter.name("motv_portals_custom_purchase_close");
            this.stringAdapter.toJson(jsonWriter, portal.purchaseCloseUrl);
            jsonWriter.name("motv_portals_custom_purchase_open");
            this.stringAdapter.toJson(jsonWriter, portal.purchaseUrl);
            jsonWriter.name("motv_portals_section_recordings_url");
            this.stringAdapter.toJson(jsonWriter, portal.recordingsSectionUrl);
            jsonWriter.name("motv_portals_custom_registration_close");
            this.stringAdapter.toJson(jsonWriter, portal.registrationCloseUrl);
            jsonWriter.name("motv_portals_custom_registration_open");
            this.stringAdapter.toJson(jsonWriter, portal.registrationUrl);
            jsonWriter.name("motv_portals_sections");
            this.portalSectionsAdapter.toJson(jsonWriter, portal.sections);
            jsonWriter.name("motv_portals_social_sites");
            this.stringListAdapter.toJson(jsonWriter, portal.socialSites);
            jsonWriter.name("motv_portals_section_vod_url");
            this.stringAdapter.toJson(jsonWriter, portal.vodSectionUrl);
            // Closes the object opened by beginObject above.
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // Describes only the adapter itself, for debugging output.
        return "GeneratedJsonAdapter(Portal)";
    }
}
