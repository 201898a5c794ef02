/*
 * An implementer supplies only the three abstract methods, because every inherited PlayerCallbacks
 * method gets a default here and the transport ones do nothing.
 */
package detail

import app.detail.PlayerCallbacks

/**
 * What the YouTube screen hears from its playback fragment. It is a [PlayerCallbacks], so it is
 * set as the fragment's playerListener; the glue's and the fragment's calls land here:
 * setPlaying (prepared state, from AudioControlsGlue.onPreparedStateChanged), setTitle (the error
 * text, from PlaybackBaseFragment.onError) and onError() (from AudioControlsGlue.onPlayCompleted).
 */
interface PlayerListener : PlayerCallbacks {
    fun onPreparedStateChanged(isPrepared: Boolean)

    /**
     * This overload of the inherited no-argument onError is chosen only by its argument. Calling
     * onError() with no argument leads to onPlayCompleted, not here.
     */
    fun onError(message: CharSequence?)

    fun onPlayCompleted()

    /** The playback controls were shown or hidden. */
    fun onControlsVisibilityChanged() {}

    /**
     * The parameter z is the prepared flag, passed through unchanged.
     */
    override fun setPlaying(z: Boolean) = onPreparedStateChanged(z)

    override fun setTitle(charSequence: CharSequence?) = onError(charSequence)

    override fun onError() = onPlayCompleted()

    /**
     * The transport callbacks are empty, so implementers need not override them.
     */
    override fun onForward() {}

    override fun onPause() {}

    override fun onPlay() {}

    override fun onRewind() {}

    override fun onStop() {}

    override fun onReset() {}
}

/** Passes a controls visibility change on to a [PlayerListener]; other callbacks don't take it. */
fun PlayerCallbacks.onControlsVisibilityChanged() {
    (this as? PlayerListener)?.onControlsVisibilityChanged()
}
