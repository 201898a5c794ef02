/*
 * Holds the preferred bitrate in a public field, possibly null, and logs every value set at debug
 * level.
 */
package app.player;

import app.logging.Logger;

public final class BitrateSettingImpl implements BitrateSetting {

    public Integer bitrate;

    @Override
    public void setPreferredBitrate(Integer preferredBitrate) {
        this.bitrate = preferredBitrate;
        Logger.instance.debug("preferred bitrate set to %s", preferredBitrate);
    }

    @Override
    public Integer getPreferredBitrate() {
        return bitrate;
    }
}
