/*
 * Kinds of media track: audio, text and video.
 */
package app.player;

public enum TrackType {
    Audio,Text,Video;
}
