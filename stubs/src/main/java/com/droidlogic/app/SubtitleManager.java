// Stand-in for the unserved vendor library com.droidlogic (com.droidlogic.app.SubtitleManager, an
// Amlogic device's subtitle service): only the members that the app calls. There is no device
// service; the manager keeps its state in fields.
package com.droidlogic.app;

import android.media.MediaPlayer;

public class SubtitleManager {
    private final MediaPlayer mediaPlayer;
    private String source;
    private boolean released;

    /** A manager for the subtitles of the given player. */
    public SubtitleManager(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /** Points the manager at the subtitles of the stream at url; ignored once released. */
    public void setSource(String url) {
        if (!released) {
            this.source = url;
        }
    }

    /** Drops the source and ends the manager's use; later calls to setSource do nothing. */
    public void release() {
        released = true;
        source = null;
    }
}
