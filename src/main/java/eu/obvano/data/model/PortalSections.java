/*
 * Holds six required flags saying which portal sections are present, each read from JSON through
 * the ForceBoolean-qualified Boolean adapter. Instances are immutable values. copy makes a new
 * one, and equals and hashCode cover all six flags. Parcelable support writes the flags as six
 * ints in declaration order, and PortalSectionsCreator reads them back in the same order. Portal
 * calls both directly to store this object inline in its own parcel.
 */
package eu.obvano.data.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import eu.obvano.data.network.utils.ForceBoolean;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class PortalSections implements Parcelable {
    /**
     * Android needs this static CREATOR, and Portal's creator also calls it directly to read the
     * nested object at its position in the parcel.
     */
    public static final Parcelable.Creator<PortalSections> CREATOR = new PortalSectionsCreator();
    public final boolean hasApps;
    public final boolean hasHomepage;
    public final boolean hasLive;
    public final boolean hasRadios;
    public final boolean hasRecordings;
    public final boolean hasVods;

    public static final class PortalSectionsCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The six reads map in order to apps, homepage, live, radios, recordings and vods,
            // matching writeToParcel. Any non-zero int reads as true.
            return new PortalSections(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PortalSections[size];
        }
    }

    public PortalSections(@ForceBoolean @Json(name = "apps") boolean hasApps, @ForceBoolean @Json(name = "homepage") boolean hasHomepage, @ForceBoolean @Json(name = "live") boolean hasLive, @ForceBoolean @Json(name = "radio") boolean hasRadios, @ForceBoolean @Json(name = "recordings") boolean hasRecordings, @ForceBoolean @Json(name = "vod") boolean hasVods) {
        this.hasApps = hasApps;
        this.hasHomepage = hasHomepage;
        this.hasLive = hasLive;
        this.hasRadios = hasRadios;
        this.hasRecordings = hasRecordings;
        this.hasVods = hasVods;
    }

    public final PortalSections copy(@ForceBoolean @Json(name = "apps") boolean hasApps, @ForceBoolean @Json(name = "homepage") boolean hasHomepage, @ForceBoolean @Json(name = "live") boolean hasLive, @ForceBoolean @Json(name = "radio") boolean hasRadios, @ForceBoolean @Json(name = "recordings") boolean hasRecordings, @ForceBoolean @Json(name = "vod") boolean hasVods) {
        // Always returns a new instance, and all six flags must be given.
        return new PortalSections(hasApps, hasHomepage, hasLive, hasRadios, hasRecordings, hasVods);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PortalSections)) {
            return false;
        }
        PortalSections portalSections = (PortalSections) obj;
        // Two instances are equal only when all six flags match.
        if (this.hasApps != portalSections.hasApps || this.hasHomepage != portalSections.hasHomepage || this.hasLive != portalSections.hasLive || this.hasRadios != portalSections.hasRadios || this.hasRecordings != portalSections.hasRecordings || this.hasVods != portalSections.hasVods) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds a base-31 number from six 0 or 1 digits, so different flag sets get different
        // hashes and nothing overflows. For example, only hasVods true gives 1, only hasApps true
        // gives 31^5 = 28629151, and all false gives 0.
        int result = (this.hasApps ? 1 : 0) * 31;
        result = (result + (this.hasHomepage ? 1 : 0)) * 31;
        result = (result + (this.hasLive ? 1 : 0)) * 31;
        result = (result + (this.hasRadios ? 1 : 0)) * 31;
        result = (result + (this.hasRecordings ? 1 : 0)) * 31;
        return result + (this.hasVods ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PortalSections(hasApps=");
        builder.append(this.hasApps);
        builder.append(", hasHomepage=");
        builder.append(this.hasHomepage);
        builder.append(", hasLive=");
        builder.append(this.hasLive);
        builder.append(", hasRadios=");
        builder.append(this.hasRadios);
        builder.append(", hasRecordings=");
        builder.append(this.hasRecordings);
        builder.append(", hasVods=");
        // Prints as PortalSections(hasApps=true, ...), using Java's boolean text.
        return builder.append(this.hasVods).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // One int per flag, in the same order the creator reads them.
        out.writeInt(this.hasApps ? 1 : 0);
        out.writeInt(this.hasHomepage ? 1 : 0);
        out.writeInt(this.hasLive ? 1 : 0);
        out.writeInt(this.hasRadios ? 1 : 0);
        out.writeInt(this.hasRecordings ? 1 : 0);
        out.writeInt(this.hasVods ? 1 : 0);
    }
}
