/*
 * Exposes ExoPlayer's Widevine UUID as one shared static constant for DRM setup.
 */
package app.player.events;

import com.google.android.exoplayer2.C;

import java.util.UUID;

/** The DRM scheme the player's protected streams use (Widevine). */
public final class DrmSchemes {
    public static final UUID uuid = C.WIDEVINE_UUID;

    private DrmSchemes() {
    }
}
