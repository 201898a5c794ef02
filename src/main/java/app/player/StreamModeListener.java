/*
 * Told by CompositePlayer.setStream which mode it entered, or of a reset.
 */
package app.player;

public interface StreamModeListener {
    void onBroadcast();
    void onMulticast();
    void onReset();
    void onUnicast();
}
