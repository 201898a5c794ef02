/*
 * Holds a portal's configuration as decoded from JSON: section URLs, open and close URLs for the
 * lost-password, purchase and registration flows, three feature flags, a nested PortalSections
 * object and a list of social sites. Instances are immutable. copy builds a new instance from the
 * values it is given. equals, hashCode and toString cover all fifteen fields in declaration order.
 * For Parcelable support, writeToParcel writes the fields in a fixed order and PortalCreator reads
 * them back in that same order, handing the nested sections to PortalSections. Only sections and
 * socialSites are checked for null; every String field may be null.
 */
package eu.obvano.data.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import eu.obvano.data.network.utils.ForceBoolean;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Portal implements Parcelable {
    /**
     * Android's Parcelable contract needs a public static CREATOR field, which rebuilds instances
     * from a parcel filled by writeToParcel.
     */
    public static final Parcelable.Creator<Portal> CREATOR = new PortalCreator();
    public final String channelsSectionUrl;
    public final String forgotPasswordCloseUrl;
    public final String forgotPasswordUrl;
    public final String homepageSectionUrl;
    public final boolean isCustomerUpdateEnabled;
    public final boolean isForgotPasswordEnabled;
    public final boolean isRegistrationEnabled;
    public final String purchaseCloseUrl;
    public final String purchaseUrl;
    public final String recordingsSectionUrl;
    public final String registrationCloseUrl;
    public final String registrationUrl;
    /**
     * Never null. Both the constructor and copy reject null here, and hashCode and writeToParcel
     * call methods on it without a check.
     */
    public final PortalSections sections;
    /**
     * Never null, for the same reason as sections, but it may be empty.
     */
    public final List<String> socialSites;
    public final String vodSectionUrl;

    public static final class PortalCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the reads must follow writeToParcel
            // exactly: four strings, three ints turned into booleans (any non-zero value is true),
            // five strings, the nested sections, the string list, then the VOD string. Adding a
            // field means changing both methods in step, or every later value shifts.
            return new Portal(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), PortalSections.CREATOR.createFromParcel(parcel), parcel.createStringArrayList(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Android calls this when it needs a typed array of this class.
            return new Portal[size];
        }
    }

    public Portal(@Json(name = "motv_portals_section_live_url") String channelsSectionUrl, @Json(name = "motv_portals_custom_lost_password_close") String forgotPasswordCloseUrl, @Json(name = "motv_portals_custom_lost_password_open") String forgotPasswordUrl, @Json(name = "motv_portals_section_homepage_url") String homepageSectionUrl, @ForceBoolean @Json(name = "motv_portals_account_update_enabled") boolean isCustomerUpdateEnabled, @ForceBoolean @Json(name = "motv_portals_lost_password_enabled") boolean isForgotPasswordEnabled, @ForceBoolean @Json(name = "motv_portals_registration_enabled") boolean isRegistrationEnabled, @Json(name = "motv_portals_custom_purchase_close") String purchaseCloseUrl, @Json(name = "motv_portals_custom_purchase_open") String purchaseUrl, @Json(name = "motv_portals_section_recordings_url") String recordingsSectionUrl, @Json(name = "motv_portals_custom_registration_close") String registrationCloseUrl, @Json(name = "motv_portals_custom_registration_open") String registrationUrl, @Json(name = "motv_portals_sections") PortalSections sections, @Json(name = "motv_portals_social_sites") List<String> socialSites, @Json(name = "motv_portals_section_vod_url") String vodSectionUrl) {
        Intrinsics.checkNotNullParameter(sections, "sections");
        Intrinsics.checkNotNullParameter(socialSites, "socialSites");
        this.channelsSectionUrl = channelsSectionUrl;
        this.forgotPasswordCloseUrl = forgotPasswordCloseUrl;
        this.forgotPasswordUrl = forgotPasswordUrl;
        this.homepageSectionUrl = homepageSectionUrl;
        this.isCustomerUpdateEnabled = isCustomerUpdateEnabled;
        this.isForgotPasswordEnabled = isForgotPasswordEnabled;
        this.isRegistrationEnabled = isRegistrationEnabled;
        this.purchaseCloseUrl = purchaseCloseUrl;
        this.purchaseUrl = purchaseUrl;
        this.recordingsSectionUrl = recordingsSectionUrl;
        this.registrationCloseUrl = registrationCloseUrl;
        this.registrationUrl = registrationUrl;
        this.sections = sections;
        this.socialSites = socialSites;
        this.vodSectionUrl = vodSectionUrl;
    }

    /**
     * Always returns a new instance. The caller passes every value, including the ones that stay
     * the same, and the same two null checks apply.
     */
    public final Portal copy(@Json(name = "motv_portals_section_live_url") String channelsSectionUrl, @Json(name = "motv_portals_custom_lost_password_close") String forgotPasswordCloseUrl, @Json(name = "motv_portals_custom_lost_password_open") String forgotPasswordUrl, @Json(name = "motv_portals_section_homepage_url") String homepageSectionUrl, @ForceBoolean @Json(name = "motv_portals_account_update_enabled") boolean isCustomerUpdateEnabled, @ForceBoolean @Json(name = "motv_portals_lost_password_enabled") boolean isForgotPasswordEnabled, @ForceBoolean @Json(name = "motv_portals_registration_enabled") boolean isRegistrationEnabled, @Json(name = "motv_portals_custom_purchase_close") String purchaseCloseUrl, @Json(name = "motv_portals_custom_purchase_open") String purchaseUrl, @Json(name = "motv_portals_section_recordings_url") String recordingsSectionUrl, @Json(name = "motv_portals_custom_registration_close") String registrationCloseUrl, @Json(name = "motv_portals_custom_registration_open") String registrationUrl, @Json(name = "motv_portals_sections") PortalSections sections, @Json(name = "motv_portals_social_sites") List<String> socialSites, @Json(name = "motv_portals_section_vod_url") String vodSectionUrl) {
        Intrinsics.checkNotNullParameter(sections, "sections");
        Intrinsics.checkNotNullParameter(socialSites, "socialSites");
        return new Portal(channelsSectionUrl, forgotPasswordCloseUrl, forgotPasswordUrl, homepageSectionUrl, isCustomerUpdateEnabled, isForgotPasswordEnabled, isRegistrationEnabled, purchaseCloseUrl, purchaseUrl, recordingsSectionUrl, registrationCloseUrl, registrationUrl, sections, socialSites, vodSectionUrl);
    }

    @Override
    public final int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Portal)) {
            return false;
        }
        Portal portal = (Portal) obj;
        // Strings, sections and the list are compared with null-tolerant equality, and the flags
        // by value. A single mismatch makes the objects unequal.
        if (!Intrinsics.areEqual(this.channelsSectionUrl, portal.channelsSectionUrl) || !Intrinsics.areEqual(this.forgotPasswordCloseUrl, portal.forgotPasswordCloseUrl) || !Intrinsics.areEqual(this.forgotPasswordUrl, portal.forgotPasswordUrl) || !Intrinsics.areEqual(this.homepageSectionUrl, portal.homepageSectionUrl) || this.isCustomerUpdateEnabled != portal.isCustomerUpdateEnabled || this.isForgotPasswordEnabled != portal.isForgotPasswordEnabled || this.isRegistrationEnabled != portal.isRegistrationEnabled || !Intrinsics.areEqual(this.purchaseCloseUrl, portal.purchaseCloseUrl) || !Intrinsics.areEqual(this.purchaseUrl, portal.purchaseUrl) || !Intrinsics.areEqual(this.recordingsSectionUrl, portal.recordingsSectionUrl) || !Intrinsics.areEqual(this.registrationCloseUrl, portal.registrationCloseUrl) || !Intrinsics.areEqual(this.registrationUrl, portal.registrationUrl) || !Intrinsics.areEqual(this.sections, portal.sections) || !Intrinsics.areEqual(this.socialSites, portal.socialSites) || !Intrinsics.areEqual(this.vodSectionUrl, portal.vodSectionUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash to the running total and multiplies by 31. A null string
        // counts as 0 and a flag as 1 or 0. Int overflow wraps around silently, so the result
        // stays deterministic.
        int result = (this.channelsSectionUrl == null ? 0 : this.channelsSectionUrl.hashCode()) * 31;
        result = (result + (this.forgotPasswordCloseUrl == null ? 0 : this.forgotPasswordCloseUrl.hashCode())) * 31;
        result = (result + (this.forgotPasswordUrl == null ? 0 : this.forgotPasswordUrl.hashCode())) * 31;
        result = (result + (this.homepageSectionUrl == null ? 0 : this.homepageSectionUrl.hashCode())) * 31;
        result = (result + (this.isCustomerUpdateEnabled ? 1 : 0)) * 31;
        result = (result + (this.isForgotPasswordEnabled ? 1 : 0)) * 31;
        result = (result + (this.isRegistrationEnabled ? 1 : 0)) * 31;
        result = (result + (this.purchaseCloseUrl == null ? 0 : this.purchaseCloseUrl.hashCode())) * 31;
        result = (result + (this.purchaseUrl == null ? 0 : this.purchaseUrl.hashCode())) * 31;
        result = (result + (this.recordingsSectionUrl == null ? 0 : this.recordingsSectionUrl.hashCode())) * 31;
        result = (result + (this.registrationCloseUrl == null ? 0 : this.registrationCloseUrl.hashCode())) * 31;
        result = (result + (this.registrationUrl == null ? 0 : this.registrationUrl.hashCode())) * 31;
        // sections and socialSites are never null, so their hashes are taken directly without a
        // null test.
        result = (this.sections.hashCode() + result) * 31;
        result = (this.socialSites.hashCode() + result) * 31;
        // The last field is added without a final multiply, matching the usual 31-based scheme.
        return result + (this.vodSectionUrl == null ? 0 : this.vodSectionUrl.hashCode());
    }

    @Override
    public final String toString() {
        // The format is Portal(name=value, ...). Null fields print as the text null.
        StringBuilder builder = new StringBuilder("Portal(channelsSectionUrl=");
        builder.append(this.channelsSectionUrl);
        builder.append(", forgotPasswordCloseUrl=");
        builder.append(this.forgotPasswordCloseUrl);
        builder.append(", forgotPasswordUrl=");
        builder.append(this.forgotPasswordUrl);
        builder.append(", homepageSectionUrl=");
        builder.append(this.homepageSectionUrl);
        builder.append(", isCustomerUpdateEnabled=");
        builder.append(this.isCustomerUpdateEnabled);
        builder.append(", isForgotPasswordEnabled=");
        builder.append(this.isForgotPasswordEnabled);
        builder.append(", isRegistrationEnabled=");
        builder.append(this.isRegistrationEnabled);
        builder.append(", purchaseCloseUrl=");
        builder.append(this.purchaseCloseUrl);
        builder.append(", purchaseUrl=");
        builder.append(this.purchaseUrl);
        builder.append(", recordingsSectionUrl=");
        builder.append(this.recordingsSectionUrl);
        builder.append(", registrationCloseUrl=");
        builder.append(this.registrationCloseUrl);
        builder.append(", registrationUrl=");
        builder.append(this.registrationUrl);
        builder.append(", sections=");
        builder.append(this.sections);
        builder.append(", socialSites=");
        builder.append(this.socialSites);
        builder.append(", vodSectionUrl=");
        return builder.append(this.vodSectionUrl).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The order of the writes below is the wire format that PortalCreator.createFromParcel
        // reads back.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.channelsSectionUrl);
        out.writeString(this.forgotPasswordCloseUrl);
        out.writeString(this.forgotPasswordUrl);
        out.writeString(this.homepageSectionUrl);
        // Each flag is stored as the int 1 or 0. The reader treats any non-zero int as true.
        out.writeInt(this.isCustomerUpdateEnabled ? 1 : 0);
        out.writeInt(this.isForgotPasswordEnabled ? 1 : 0);
        out.writeInt(this.isRegistrationEnabled ? 1 : 0);
        out.writeString(this.purchaseCloseUrl);
        out.writeString(this.purchaseUrl);
        out.writeString(this.recordingsSectionUrl);
        out.writeString(this.registrationCloseUrl);
        out.writeString(this.registrationUrl);
        // The nested object writes its six flag ints inline into this same parcel. That is why the
        // creator calls PortalSections.CREATOR directly at this position.
        this.sections.writeToParcel(out, flags);
        // The list cannot be null here. The creator reads it back with createStringArrayList.
        out.writeStringList(this.socialSites);
        out.writeString(this.vodSectionUrl);
    }
}
