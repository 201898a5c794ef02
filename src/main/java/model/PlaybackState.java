/*
 * Closed family of play-button states: the private constructor lets only the nested classes extend
 * it, so Idle, Playable, Active and ProgressLabels cover every case. Idle is one shared instance;
 * the others are value types whose equals, hashCode and toString cover all their fields.
 */
package model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

/**
 * What the detail screen's play button offers for an item: nothing (Idle), Play with an optional
 * label, Continue from a saved position (Active, a Resumable state), or Buy (ProgressLabels, for a
 * locked item: the title and message of its locked placeholder).
 */
public abstract class PlaybackState {

    /**
     * Nested classes can still call this private constructor, but nothing outside the file can
     * subclass.
     */
    private PlaybackState() {
    }

    /** Nothing to play: the play button is hidden. */
    public static final class PlaybackStateIdle extends PlaybackState {
        /**
         * Without an equals override, Idle compares by identity, which is enough because the
         * private constructor allows no second instance.
         */
        public static final PlaybackStateIdle INSTANCE = new PlaybackStateIdle();

        private PlaybackStateIdle() {
        }

        @Override
        public String toString() {
            return "PlaybackStateIdle";
        }
    }

    /** Play from the start; label is shown after the button text when it is not blank. */
    public static final class Playable extends PlaybackState {
        public final String label;

        public Playable(String label) {
            this.label = label;
        }

        /** As Kotlin's default-argument constructor: bit 0 of defaultsMask drops label. */
        public Playable(String label, int defaultsMask, DefaultConstructorMarker marker) {
            // Only bit 0 counts: a mask of 1 or 3 gives label null, and a mask of 0 or 2 keeps the
            // passed label.
            this((defaultsMask & 1) != 0 ? null : label);
        }

        @Override
        public boolean equals(Object other) {
            // instanceof is enough here because Playable is final; two null labels count as equal.
            return this == other || (other instanceof Playable && Objects.equals(label, ((Playable) other).label));
        }

        @Override
        public int hashCode() {
            // A null label hashes to 0, which agrees with equals treating null labels as equal.
            return label == null ? 0 : label.hashCode();
        }

        @Override
        public String toString() {
            return "Playable(label=" + label + ")";
        }
    }

    /** A state with a saved position (a fraction of the duration) to resume from. */
    public static class PlaybackStateResumable extends PlaybackState {
        /**
         * Boxed and may be null; 0.25 would mean a quarter of the duration.
         */
        public final Float position;
        public final String label;

        public PlaybackStateResumable(Float position, String label) {
            this.position = position;
            this.label = label;
        }

        @Override
        public boolean equals(Object other) {
            // Compares runtime classes rather than using instanceof, so a PlaybackStateActive
            // never equals a plain PlaybackStateResumable with the same position and label, and
            // equals stays symmetric.
            return this == other || (other != null && other.getClass() == getClass()
                    && Objects.equals(position, ((PlaybackStateResumable) other).position)
                    && Objects.equals(label, ((PlaybackStateResumable) other).label));
        }

        @Override
        public int hashCode() {
            return Objects.hash(position, label);
        }

        @Override
        public String toString() {
            // Uses the runtime class name, so an Active state with position 0.5 prints as
            // PlaybackStateActive(position=0.5, label=null).
            return getClass().getSimpleName() + "(position=" + position + ", label=" + label + ")";
        }
    }

    /** Continue playback from position: the button reads Continue, plus label when not blank. */
    public static final class PlaybackStateActive extends PlaybackStateResumable {
        /**
         * Adds no fields; it differs from its parent only by class, which equals and toString both
         * take into account.
         */
        public PlaybackStateActive(Float position, String label) {
            super(position, label);
        }
    }

    /** Not entitled (a locked item): the button reads Buy; title and message are its placeholder's. */
    public static final class ProgressLabels extends PlaybackState {
        public final String title;
        public final String message;

        public ProgressLabels(String title, String message) {
            this.title = title;
            this.message = message;
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof ProgressLabels
                    && Objects.equals(title, ((ProgressLabels) other).title)
                    && Objects.equals(message, ((ProgressLabels) other).message));
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, message);
        }

        @Override
        public String toString() {
            return "ProgressLabels(title=" + title + ", message=" + message + ")";
        }
    }
}
