/*
 * Immutable track record for a TV view, identified by a string id and a trackType chosen by the
 * caller, which exposes label, language and selection through TrackInfo. bitrate is fixed to null
 * by its initializer and appears in equals, hashCode and toString only as that constant.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class TvViewTrack implements TrackInfo {
    /**
     * Set by the initializer and never assigned again, so every instance reports a null bitrate.
     */
    public final Integer bitrate = null;
    /**
     * May be null. equals compares it null-safely, and hashCode counts a null id as 0.
     */
    public final String id;
    public final boolean isSelected;
    public final String label;
    public final String language;
    public final int order;
    public final TrackType trackType;

    public TvViewTrack(String id, boolean isSelected, String label, String language, int order, TrackType trackType) {
        this.id = id;
        this.isSelected = isSelected;
        this.label = label;
        this.language = language;
        this.order = order;
        this.trackType = trackType;
    }

    @Override
    public String getTitle() {
        return this.label;
    }

    @Override
    public boolean isDefault() {
        // Default status is taken from isSelected.
        return this.isSelected;
    }

    @Override
    public String getLanguage() {
        return this.language;
    }

    @Override
    public int hashCode() {
        Integer num = this.bitrate;
        int result = ((((num == null ? 0 : num.hashCode()) * 31) + (this.id == null ? 0 : this.id.hashCode())) * 31) + (this.isSelected ? 1 : 0);
        int i = 0;
        int hashCode = result * 31;
        if (this.label != null) {
            i = this.label.hashCode();
        }
        // trackType is hashed without a null check, so it must be set. id, label and language may
        // be null and then count as 0.
        return ((((((hashCode + i) * 31) + (this.language == null ? 0 : this.language.hashCode())) * 31) + Integer.hashCode(this.order)) * 31) + this.trackType.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvViewTrack)) {
            return false;
        }
        TvViewTrack tvViewTrack = (TvViewTrack) obj;
        // Compares the same fields that feed hashCode, so equal tracks share a hash code.
        // trackType is compared by reference.
        return Intrinsics.areEqual(this.bitrate, tvViewTrack.bitrate) && Intrinsics.areEqual(this.id, tvViewTrack.id) && this.isSelected == tvViewTrack.isSelected && Intrinsics.areEqual(this.label, tvViewTrack.label) && Intrinsics.areEqual(this.language, tvViewTrack.language) && this.order == tvViewTrack.order && this.trackType == tvViewTrack.trackType;
    }

    @Override
    public String toString() {
        return new StringBuilder("TvViewTrack(bitrate=").append(this.bitrate).append(", id=").append(this.id)
                .append(", isSelected=").append(this.isSelected).append(", label=").append(this.label).append(", language=").append(this.language)
                .append(", order=").append(this.order).append(", trackType=").append(this.trackType).append(')').toString();
    }
}
