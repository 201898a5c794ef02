/*
 * Adapts PlayerControl's nullable-player callbacks into callbacks that are always handed a
 * CallbackPlayerControl. Listener implements every PlayerControl.Listener method once, dropping a
 * null player and turning a non-null one into a CallbackPlayerControl through of, then calling the
 * overload that has the same name. Implementers write only the fifteen non-null methods. The
 * player they receive answers every PlayerControl query with the wrapped player's own state,
 * because of either returns the player itself or a delegating wrapper.
 */
package app.player

/**
 * [PlayerControl] as PlayerAdapterCallback sees it (PlayerAdapterCallback.kt imports this interface under the
 * name PlayerControl): its listener is handed the player as a non-null value.
 */
interface CallbackPlayerControl : PlayerControl {

    /**
     * A [PlayerControl.Listener] whose callbacks take a non-null player. Each PlayerControl.Listener callback
     * passes a non-null player on to the callback of the same name; a null player is not passed on. The
     * callback PlayerControl.Listener calls onPrepared (every change of the playback state, i.e. of
     * [PlayerControl.isPlaying], the buffering flag) is [onIsBufferingChanged] here.
     */
    interface Listener : PlayerControl.Listener {
        /**
         * This is what onPrepared turns into. An implementer who also overrides
         * onPrepared(PlayerControl?) replaces the routing and never gets this call.
         */
        fun onIsBufferingChanged(adapter: CallbackPlayerControl)
        fun onStarted(adapter: CallbackPlayerControl)
        fun onPaused(adapter: CallbackPlayerControl)
        fun onResumed(adapter: CallbackPlayerControl)
        fun onStopped(adapter: CallbackPlayerControl)
        fun onCompleted(adapter: CallbackPlayerControl)
        fun onError(adapter: CallbackPlayerControl)
        fun onBuffering(adapter: CallbackPlayerControl)
        fun onBufferingEnded(adapter: CallbackPlayerControl)
        fun onVideoSizeChanged(adapter: CallbackPlayerControl, width: Int, height: Int)
        fun onSeekStarted(adapter: CallbackPlayerControl)
        fun onSeekCompleted(adapter: CallbackPlayerControl)
        fun onTrackChanged(adapter: CallbackPlayerControl)
        fun onStreamChanged(adapter: CallbackPlayerControl)
        fun onAdStarted(adapter: CallbackPlayerControl)

        /**
         * of(it) has the static type CallbackPlayerControl, so Kotlin picks the more specific
         * overload declared above and this method does not call itself. The same holds for every
         * forwarding method below.
         */
        override fun onPrepared(player: PlayerControl?) { player?.let { onIsBufferingChanged(of(it)) } }
        override fun onStarted(player: PlayerControl?) { player?.let { onStarted(of(it)) } }
        override fun onPaused(player: PlayerControl?) { player?.let { onPaused(of(it)) } }
        override fun onResumed(player: PlayerControl?) { player?.let { onResumed(of(it)) } }
        override fun onStopped(player: PlayerControl?) { player?.let { onStopped(of(it)) } }
        override fun onCompleted(player: PlayerControl?) { player?.let { onCompleted(of(it)) } }
        override fun onError(player: PlayerControl?) { player?.let { onError(of(it)) } }
        override fun onBuffering(player: PlayerControl?) { player?.let { onBuffering(of(it)) } }
        override fun onBufferingEnded(player: PlayerControl?) { player?.let { onBufferingEnded(of(it)) } }
        /**
         * The width and height pass through unchanged. Only the player is checked for null.
         */
        override fun onVideoSizeChanged(player: PlayerControl?, width: Int, height: Int) {
            player?.let { onVideoSizeChanged(of(it), width, height) }
        }
        override fun onSeekStarted(player: PlayerControl?) { player?.let { onSeekStarted(of(it)) } }
        override fun onSeekCompleted(player: PlayerControl?) { player?.let { onSeekCompleted(of(it)) } }
        override fun onTrackChanged(player: PlayerControl?) { player?.let { onTrackChanged(of(it)) } }
        override fun onStreamChanged(player: PlayerControl?) { player?.let { onStreamChanged(of(it)) } }
        override fun onAdStarted(player: PlayerControl?) { player?.let { onAdStarted(of(it)) } }
    }

    companion object {
        /** [player] seen as a CallbackPlayerControl: every member is the player's own. */
        @JvmStatic
        fun of(player: PlayerControl): CallbackPlayerControl = player as? CallbackPlayerControl ?: PlayerAsCallbackControl(player)
    }
}

/**
 * Kotlin delegation forwards every PlayerControl member to the wrapped player, and the interface
 * adds no abstract members of its own to implement.
 */
private class PlayerAsCallbackControl(player: PlayerControl) : CallbackPlayerControl, PlayerControl by player
