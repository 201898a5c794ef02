/*
 * Value types naming what to play: a recording by event id and optional channel, a TV channel with
 * optional event timing, or a Vod item by id. Each subclass compares and hashes all its fields,
 * with nullable ones compared through Objects.equals. Equal instances therefore behave as one key
 * in hash maps and sets.
 */
package app.player;

import java.util.Date;
import java.util.Objects;

public abstract class PlaybackTarget {
    /**
     * eventId is required; channelId may be null and then matches only another null.
     */
    public static final class Recording extends PlaybackTarget {
        public final long eventId;
        public final Long channelId;
        public Recording(long eventId, Long channelId) {
            super();
            this.eventId = eventId;
            this.channelId = channelId;
        }
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Recording(eventId=");
            // Example: eventId 5 with no channel prints Recording(eventId=5, channelId=null).
            sb.append(this.eventId).append(", channelId=").append(this.channelId).append(')');
            return sb.toString();
        }
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof also rejects null and the other two subclasses, so a Recording never
            // equals a TvTarget with matching numbers.
            if (!(other instanceof PlaybackTarget.Recording)) {
                return false;
            }
            PlaybackTarget.Recording recording = (PlaybackTarget.Recording) other;
            if (this.eventId != recording.eventId) {
                return false;
            }
            if (!Objects.equals(this.channelId, recording.channelId)) {
                return false;
            }
            return true;
        }
        @Override
        public int hashCode() {
            // Folds the long's high 32 bits into the low ones, as Long.hashCode does, multiplies
            // by 31 and adds channelId's hash, or 0 for null. Example: eventId 1 with no channel
            // gives 31.
            return ((int) (this.eventId ^ (this.eventId >>> 32))) * 31 + (this.channelId == null ? 0 : this.channelId.hashCode());
        }
    }
    /**
     * channelId is required; the event duration, id and start are each nullable.
     */
    public static final class TvTarget extends PlaybackTarget {
        public final long channelId;
        public final Long eventDuration;
        public final Long eventId;
        public final Date eventStart;
        public TvTarget(long channelId, Long eventDuration, Long eventId, Date eventStart) {
            super();
            this.channelId = channelId;
            this.eventDuration = eventDuration;
            this.eventId = eventId;
            this.eventStart = eventStart;
        }

        /** When the target's event starts (null without an event). */
        public Date getStartTime() {
            return eventStart;
        }

        /** The target's event length in milliseconds (null without an event). */
        public Long getDurationMs() {
            return eventDuration;
        }
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Tv(channelId=");
            // The printed prefix is Tv, not the class name.
            sb.append(this.channelId).append(", eventDuration=").append(this.eventDuration).append(", eventId=").append(this.eventId).append(", eventStart=").append(this.eventStart).append(')');
            return sb.toString();
        }
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlaybackTarget.TvTarget)) {
                return false;
            }
            PlaybackTarget.TvTarget target = (PlaybackTarget.TvTarget) other;
            // The primitive channelId is compared directly. The three nullable fields go through
            // Objects.equals, where two nulls match, and Date equality is by millisecond time.
            if (this.channelId != target.channelId) {
                return false;
            }
            if (!Objects.equals(this.eventDuration, target.eventDuration)) {
                return false;
            }
            if (!Objects.equals(this.eventId, target.eventId)) {
                return false;
            }
            if (!Objects.equals(this.eventStart, target.eventStart)) {
                return false;
            }
            return true;
        }
        @Override
        public int hashCode() {
            // Fields fold in declaration order, multiplying the running value by 31 at each step.
            // Example: channelId 2 with all event fields null gives 2·31·31·31 = 59582.
            return ((((int) (this.channelId ^ (this.channelId >>> 32))) * 31 + (this.eventDuration == null ? 0 : this.eventDuration.hashCode())) * 31 + (this.eventId == null ? 0 : this.eventId.hashCode())) * 31 + (this.eventStart == null ? 0 : this.eventStart.hashCode());
        }
    }
    /**
     * Identity is the vodId alone.
     */
    public static final class VodTarget extends PlaybackTarget {
        public final long vodId;
        public VodTarget(long vodId) {
            super();
            this.vodId = vodId;
        }
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Vod(vodId=");
            sb.append(this.vodId).append(')');
            return sb.toString();
        }
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlaybackTarget.VodTarget)) {
                return false;
            }
            PlaybackTarget.VodTarget target = (PlaybackTarget.VodTarget) other;
            return this.vodId == target.vodId;
        }
        @Override
        public int hashCode() {
            // Same folding as Long.hashCode; example: vodId 7 hashes to 7.
            return (int) (this.vodId ^ (this.vodId >>> 32));
        }
    }
}
