/*
 * A read-only view of the running playback. PlayerController gives its heartbeat an implementation
 * that reads every value from the player at call time.
 */
package app.player;

import eu.obvano.data.model.Stream;

/**
 * What the heartbeat reports about the running playback: the stream, the chosen audio and
 * subtitle languages, the bitrate, whether it is cast, the position and the wall-clock time shown.
 */
public interface PlaybackController {
    Stream getStream();

    String getAudioLanguage();

    String getSubtitleLanguage();

    Integer getBitrate();

    boolean isChromecast();

    long getPosition();

    long getPlaybackTime();
}
