/*
 * Immutable value type for one ExoPlayer track. It keeps the TrackGroup and index the track came
 * from next to its display data, and exposes label, language and selection through TrackInfo.
 * copy$default derives a new instance field by field from a bit mask, and equals, hashCode and
 * toString each cover all eleven fields.
 */
package app.player;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.source.TrackGroup;

public final class ExoPlayerTrack implements TrackInfo {
    public final Integer bitrate;
    /**
     * Together with trackIndex, this locates the track inside ExoPlayer's tracks. It must be
     * non-null because hashCode dereferences it directly.
     */
    public final TrackGroup group;
    public final String id;
    public final boolean isSelected;
    public final String label;
    public final String language;
    public final int order;
    public final String pid;
    public final String sampleMimeType;
    public final int trackIndex;
    public final TrackType trackType;

    public ExoPlayerTrack(Integer bitrate, TrackGroup group, String id, boolean isSelected, String label, String language, int order, String pid, String sampleMimeType, int trackIndex, TrackType trackType) {
        this.bitrate = bitrate;
        this.group = group;
        this.id = id;
        this.isSelected = isSelected;
        this.label = label;
        this.language = language;
        this.order = order;
        this.pid = pid;
        this.sampleMimeType = sampleMimeType;
        this.trackIndex = trackIndex;
        this.trackType = trackType;
    }

    // Each set bit of the mask keeps the source track's value; otherwise label and order come from the
    // arguments and every other property falls back to null, false or 0.
    public static ExoPlayerTrack copy$default(ExoPlayerTrack exoPlayerTrack, String label, int order, int mask) {
        TrackType noTrackType = null;
        // Example: mask 0x7AF sets every bit except 0x10 and 0x40, so copy$default(t, "Audio 2",
        // 3, 0x7AF) returns a copy of t whose only changes are label "Audio 2" and order 3.
        Integer bitrate = (mask & 1) != 0 ? exoPlayerTrack.bitrate : null;
        TrackGroup group;
        if ((mask & 2) != 0) {
            group = exoPlayerTrack.group;
        } else {
            group = null;
        }
        String id = (mask & 4) != 0 ? exoPlayerTrack.id : null;
        boolean isSelected = (mask & 8) != 0 ? exoPlayerTrack.isSelected : false;
        String newLabel = (mask & 0x10) != 0 ? exoPlayerTrack.label : label;
        String language = (mask & 0x20) != 0 ? exoPlayerTrack.language : null;
        int newOrder = (mask & 0x40) != 0 ? exoPlayerTrack.order : order;
        String pid = (mask & 0x80) != 0 ? exoPlayerTrack.pid : null;
        String sampleMimeType = (mask & 0x100) != 0 ? exoPlayerTrack.sampleMimeType : null;
        int trackIndex = (mask & 0x200) != 0 ? exoPlayerTrack.trackIndex : 0;
        TrackType trackType = (mask & 0x400) != 0 ? exoPlayerTrack.trackType : noTrackType;
        Objects.requireNonNull(exoPlayerTrack);
        // Bits 0x2 and 0x400 must be set in the mask. Otherwise group or trackType is null at this
        // point and these checks throw before any object is built.
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(trackType, "trackType");
        return new ExoPlayerTrack(bitrate, group, id, isSelected, newLabel, language, newOrder, pid, sampleMimeType, trackIndex, trackType);
    }

    @Override
    public String getTitle() {
        // The title is the label exactly as given, so it may be null.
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
        // Combines the fields with the usual multiply-by-31 scheme in declaration order. Null
        // references count as 0 and isSelected as 1 or 0, and overflow simply wraps. group and
        // trackType are used without a null check.
        int result = ((((((num == null ? 0 : num.hashCode()) * 31) + this.group.hashCode()) * 31) + (this.id == null ? 0 : this.id.hashCode())) * 31) + (this.isSelected ? 1 : 0);
        int i = 0;
        int hashCode = result * 31;
        if (this.label != null) {
            i = this.label.hashCode();
        }
        return ((((((((((((hashCode + i) * 31) + (this.language == null ? 0 : this.language.hashCode())) * 31) + Integer.hashCode(this.order)) * 31) + (this.pid == null ? 0 : this.pid.hashCode())) * 31) + (this.sampleMimeType == null ? 0 : this.sampleMimeType.hashCode())) * 31) + Integer.hashCode(this.trackIndex)) * 31) + this.trackType.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExoPlayerTrack)) {
            return false;
        }
        ExoPlayerTrack exoPlayerTrack = (ExoPlayerTrack) obj;
        // Compares the same eleven fields that feed hashCode, so equal tracks hash alike.
        // trackType is compared by reference.
        return Intrinsics.areEqual(this.bitrate, exoPlayerTrack.bitrate) && Intrinsics.areEqual(this.group, exoPlayerTrack.group) && Intrinsics.areEqual(this.id, exoPlayerTrack.id) && this.isSelected == exoPlayerTrack.isSelected && Intrinsics.areEqual(this.label, exoPlayerTrack.label) && Intrinsics.areEqual(this.language, exoPlayerTrack.language) && this.order == exoPlayerTrack.order && Intrinsics.areEqual(this.pid, exoPlayerTrack.pid) && Intrinsics.areEqual(this.sampleMimeType, exoPlayerTrack.sampleMimeType) && this.trackIndex == exoPlayerTrack.trackIndex && this.trackType == exoPlayerTrack.trackType;
    }

    @Override
    public String toString() {
        return new StringBuilder("ExoPlayerTrack(bitrate=").append(this.bitrate).append(", group=").append(this.group)
                .append(", id=").append(this.id).append(", isSelected=").append(this.isSelected).append(", label=").append(this.label)
                .append(", language=").append(this.language).append(", order=").append(this.order).append(", pid=").append(this.pid)
                .append(", sampleMimeType=").append(this.sampleMimeType).append(", trackIndex=").append(this.trackIndex).append(", trackType=")
                .append(this.trackType).append(')').toString();
    }
}
