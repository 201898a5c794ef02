package app.player;

import java.io.Serializable;

/**
 * Describes one track, its language, title, and whether it is the default.
 */
public interface TrackInfo extends Serializable {
         String getLanguage();
        String getTitle();
        boolean isDefault();

    }
