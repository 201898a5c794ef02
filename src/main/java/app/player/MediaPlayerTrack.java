/*
 * Immutable audio-track record for the platform media player, identified by its index, which
 * exposes label, language and selection through TrackInfo. The constructor fixes bitrate to null
 * and trackType to Audio, so callers cannot set either.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPlayerTrack implements TrackInfo {
    public final Integer bitrate;
    public final int index;
    public final boolean isSelected;
    public final String label;
    public final String language;
    public final int order;
    public final TrackType trackType;

    public MediaPlayerTrack(int index, boolean isSelected, String label, String language, int order) {
        // With these two fields fixed, two tracks can differ only in index, selection, label,
        // language or order.
        this.bitrate = null;
        this.index = index;
        this.isSelected = isSelected;
        this.label = label;
        this.language = language;
        this.order = order;
        this.trackType = TrackType.Audio;
    }

    @Override
    public final String getTitle() {
        return this.label;
    }

    @Override
    public final boolean isDefault() {
        // Default status is taken from isSelected.
        return this.isSelected;
    }

    @Override
    public final String getLanguage() {
        return this.language;
    }

    @Override
    public int hashCode() {
        Integer num = this.bitrate;
        // Multiply-by-31 combination in field order. The null bitrate adds 0, and trackType adds
        // the same value for every instance.
        int result = (((num == null ? 0 : num.hashCode()) * 31) + Integer.hashCode(this.index)) * 31;
        int z = this.isSelected ? 1 : 0;
        return (((((((result + z) * 31) + (this.label == null ? 0 : this.label.hashCode())) * 31) + (this.language == null ? 0 : this.language.hashCode())) * 31) + Integer.hashCode(this.order)) * 31 + this.trackType.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaPlayerTrack)) {
            return false;
        }
        MediaPlayerTrack mediaPlayerTrack = (MediaPlayerTrack) obj;
        // The constant fields are compared too, so equality in practice rests on index,
        // isSelected, label, language and order, which keeps it consistent with hashCode.
        return Intrinsics.areEqual(this.bitrate, mediaPlayerTrack.bitrate) && this.index == mediaPlayerTrack.index && this.isSelected == mediaPlayerTrack.isSelected && Intrinsics.areEqual(this.label, mediaPlayerTrack.label) && Intrinsics.areEqual(this.language, mediaPlayerTrack.language) && this.order == mediaPlayerTrack.order && this.trackType == mediaPlayerTrack.trackType;
    }

    @Override
    public String toString() {
        return new StringBuilder("MediaPlayerTrack(bitrate=").append(this.bitrate).append(", index=").append(this.index)
                .append(", isSelected=").append(this.isSelected).append(", label=").append(this.label).append(", language=").append(this.language)
                .append(", order=").append(this.order).append(", trackType=").append(this.trackType).append(')').toString();
    }
}
