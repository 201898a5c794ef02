/*
 * Contract to read and replace a preferred bitrate held as a boxed Integer.
 */
package app.player;

public interface BitrateSetting {
    public Integer getPreferredBitrate();
    public void setPreferredBitrate(final Integer preferredBitrate);
}
