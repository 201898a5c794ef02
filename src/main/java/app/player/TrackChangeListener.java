/*
 * Receives a track-change notice with the player whose track changed.
 */
package app.player;

public interface TrackChangeListener {
   void onTrackChanged (StreamModeListener player);

}
