/*
 * Holds the states that PlayerController's overlay flow moves through. Objects are singletons,
 * while the data classes compare by content. Because a StateFlow drops a value equal to the
 * current one, setting Playing with an equal stream again emits nothing. Only PinProtected and
 * CreatePin depend on the profile's PIN.
 */
package app.player

import eu.obvano.data.model.LockedAssetPlaceholder
import eu.obvano.data.model.Stream

/**
 * What the player overlay shows for the current item: the loading and playing phases, the PIN
 * placeholders, an error, a locked asset, an outage image, or a one-shot navigation/start event.
 */
sealed class PlaybackOverlayState {
    /**
     * The start state of PlayerController, and the state that stop returns to.
     */
    object Idle : PlaybackOverlayState()
    /**
     * startLoad sets this before each load begins.
     */
    object Loading : PlaybackOverlayState()
    object Buffering : PlaybackOverlayState()
    object Paused : PlaybackOverlayState()

    /** The channel is PIN protected and the profile has a PIN to enter. */
    object PinProtected : PlaybackOverlayState()

    /** The channel is PIN protected but the profile has no PIN yet. */
    object CreatePin : PlaybackOverlayState()

    /** The stream to hand to the player, with the vendor's watermark if any. */
    data class Playing(val stream: Stream, val watermarkUrl: String? = null) : PlaybackOverlayState()

    /** Loading or playback failed; [message] is the error that the overlay localizes. */
    data class ErrorState(val exception: Throwable) : PlaybackOverlayState() {
        /**
         * This is the same Throwable as exception, not its text.
         */
        val message: Throwable
            get() = exception
    }

    /** The asset is not available to the customer; the vendor's placeholder is shown. */
    data class LockedAsset(val placeholder: LockedAssetPlaceholder?) : PlaybackOverlayState()

    /** The channel is in an outage; [url] is the image to show. */
    data class Outage(val url: String?) : PlaybackOverlayState()

    /** The player should move to another target (e.g. the live event ended). */
    data class Navigate(val target: PlaybackTarget) : PlaybackOverlayState()

    /** Playback of [stream] has started. */
    data class PlaybackStarted(val stream: Stream) : PlaybackOverlayState()
}
