/*
 * Describes what to play as one of three value types: a Recording by event id, a Tv event by
 * channel id, date and event id, or a Vod item by vodId. Each overrides toString, equals and
 * hashCode over its own fields in the style of Kotlin data classes, so instances holding the same
 * values compare equal and can serve as keys.
 */
package app.detail;


import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public interface PlaybackParams {

    public final class Recording implements PlaybackParams {
        public final long eventId;

        public Recording(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Recording(eventId=");
            sb.append(this.eventId);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Recording)) {
                return false;
            }
            // Only another Recording can match, so Recording(5) and Vod(5) stay unequal despite
            // holding the same number.
            return this.eventId == ((Recording) obj).eventId;
        }

        @Override
        public final int hashCode() {
            // Folds the long into an int by XORing its halves: 5 gives 5, and -1 gives 0 because
            // both halves are all ones.
            return (int) (this.eventId ^ (this.eventId >>> 32));
        }
    }

    public final class Tv implements PlaybackParams {
        public final long channelId;
        public final Date date;
        public final long eventId;

        public Tv(long channelId, Date date, long eventId) {
            this.channelId = channelId;
            this.date = date;
            this.eventId = eventId;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Tv(channelId=");
            sb.append(this.channelId);
            sb.append(", date=");
            sb.append(this.date);
            sb.append(", eventId=");
            sb.append(this.eventId);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Tv)) {
                return false;
            }
            Tv tv = (Tv) obj;
            if (this.channelId != tv.channelId) {
                return false;
            }
            // A null date equals only another null date; otherwise Date.equals compares the
            // millisecond instants.
            if (!Intrinsics.areEqual(this.date, tv.date)) {
                return false;
            }
            if (this.eventId != tv.eventId) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Computed as (channel * 31 + date) * 31 + event, with a null date adding 0, so it
            // agrees with equals.
            return ((((int) (this.channelId ^ (this.channelId >>> 32)) * 31) + (this.date == null ? 0 : this.date.hashCode())) * 31) + (int) (this.eventId ^ (this.eventId >>> 32));
        }
    }

    public final class Vod implements PlaybackParams {
        public final long vodId;

        public Vod(long vodId) {
            this.vodId = vodId;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Vod(vodId=");
            sb.append(this.vodId);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Vod)) {
                return false;
            }
            return this.vodId == ((Vod) obj).vodId;
        }

        @Override
        public final int hashCode() {
            // Uses the same folding as Recording, so Vod(n) and Recording(n) share a hash but
            // still differ in equals.
            return (int) (this.vodId ^ (this.vodId >>> 32));
        }
    }
}
