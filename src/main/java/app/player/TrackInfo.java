package app.player;

import java.io.Serializable;

/**
 * Describes one track, its language, title, and whether it is the default.
 */
public interface TrackInfo extends Serializable {
         String getLanguage();
        String getTitle();
        boolean isDefault();

        /** Whether the track is the one playing now: the same flag as {@link #isDefault()}. */
        default boolean isSelected() {
            return isDefault();
        }

        /** The name shown for the track: its title. */
        default String getLabel() {
            return getTitle();
        }

    }
