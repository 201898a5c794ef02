/*
 * Describes one subtitle track as an immutable TrackInfo value. It has value semantics over all
 * six fields, which makes it usable in comparisons and sets.
 */
package app.player;

import java.util.Objects;

/**
 * The single text track of a MediaPlayer stream, whose subtitles come from the device's subtitle
 * manager; {@code selected} mirrors whether subtitles are on.
 */
public final class SubtitleTrack implements TrackInfo {
    public final Integer id;
    public final boolean selected;
    public final String label;
    public final String language;
    public final int index;
    public final TrackType trackType;

    public SubtitleTrack(Integer id, boolean selected, String label, String language, int index, TrackType trackType) {
        this.id = id;
        this.selected = selected;
        this.label = label;
        this.language = language;
        this.index = index;
        this.trackType = trackType;
    }

    @Override
    public String getLanguage() {
        return this.language;
    }

    @Override
    public String getTitle() {
        // The label serves as the title.
        return this.label;
    }

    @Override
    public boolean isDefault() {
        // isDefault reports selected. Code that looks for the default track, as the heartbeat
        // does, finds this track only while selected is true.
        return this.selected;
    }

    @Override
    public int hashCode() {
        // The hash covers the same six fields as equals, so tracks that differ only in selected
        // are unequal. For example, switching subtitles on yields a track unequal to the previous
        // one.
        return Objects.hash(id, selected, label, language, index, trackType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, which then gives false.
        if (!(obj instanceof SubtitleTrack)) {
            return false;
        }
        SubtitleTrack other = (SubtitleTrack) obj;
        return Objects.equals(id, other.id) && selected == other.selected && Objects.equals(label, other.label)
                && Objects.equals(language, other.language) && index == other.index && trackType == other.trackType;
    }

    @Override
    public String toString() {
        return "SubtitleTrack(id=" + id + ", selected=" + selected + ", label=" + label + ", language=" + language
                + ", index=" + index + ", trackType=" + trackType + ')';
    }
}
