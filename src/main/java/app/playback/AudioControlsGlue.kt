/*
 * Drives a leanback transport-control row for audio from a PlayerAdapter and relays play-state and
 * prepared-state changes to the fragment reached through a FragmentSurfaceHost host.
 * onCreatePrimaryActions keeps the base glue's play/pause action and then empties the row.
 * onPreparedStateChanged later refills the row from a bitmask, and lastFlags lets it skip the
 * rebuild when the mask has not changed. Clicks on the rewind and fast-forward actions go to the
 * adapter after the base glue has handled them.
 */
package app.playback

import android.content.Context
import android.view.View
import androidx.leanback.widget.PlaybackControlsRow
import androidx.leanback.widget.Action
import androidx.leanback.widget.PlaybackRowPresenter
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PlaybackTransportRowPresenter
import app.detail.ProviderManager
import androidx.leanback.media.PlaybackTransportControlGlue

/**
 * Audio variant of the playback glue: it uses only play/pause and skip actions, taking the mask 7
 * when isPrepared() is true and 0 otherwise.
 */
class AudioControlsGlue<T : androidx.leanback.media.PlayerAdapter>(
    context: Context,
    playerAdapter: T
) : PlaybackTransportControlGlue<T>(context, playerAdapter) {

    /**
     * This is a RewindAction instance; bit 2 of the mask adds it, and its click reaches the
     * RewindAction branch of onActionClicked.
     */
    val skipNextAction = PlaybackControlsRow.RewindAction(context)
    val skipPreviousAction = PlaybackControlsRow.FastForwardAction(context)

    /**
     * Taken from the base glue's primary actions in onCreatePrimaryActions; it stays null if the
     * base added none, and then bit 1 adds nothing.
     */
    var playPauseAction: PlaybackControlsRow.PlayPauseAction? = null

    override fun onActionClicked(action: Action) {
        super.onActionClicked(action)

        when (action) {
            is PlaybackControlsRow.FastForwardAction -> {
                playerAdapter.fastForward()
            }
            is PlaybackControlsRow.RewindAction -> {
                // A click on the rewind action calls previous() on the adapter, not a rewind seek.
                playerAdapter.previous()
            }
        }
    }

    override fun onCreatePrimaryActions(actions: ArrayObjectAdapter) {
        super.onCreatePrimaryActions(actions)
        // The first entry must cast to PlayPauseAction. Clearing the adapter afterwards means no
        // action shows until onPreparedStateChanged sets the items.
        playPauseAction = if (actions.size() > 0)
            actions.get(0) as PlaybackControlsRow.PlayPauseAction else null
        actions.clear()
    }

    override fun onCreateRowPresenter(): PlaybackRowPresenter? {
        val p = super.onCreateRowPresenter() as PlaybackTransportRowPresenter

        val provider = ProviderManager.shared.providerState.value
        provider?.id?.let {
            // The provider id, converted with toInt(), becomes the progress bar colour; a null
            // provider or id keeps the presenter's default.
            p.progressColor = it.toInt()
        }

        return p
    }

    override fun onPlayCompleted() {
        (host as? FragmentSurfaceHost)?.fragment?.playerListener?.onError()
    }

    override fun onPlayStateChanged() {
        super.onPlayStateChanged()

        (host as? FragmentSurfaceHost)?.fragment?.onPlayerStateChanged(playerAdapter.isPlaying())
    }

    override fun onPreparedStateChanged() {
        onUpdateDuration()

        (host as? FragmentSurfaceHost)?.fragment?.view?.keepScreenOn = isPlaying()
        (host as? FragmentSurfaceHost)?.fragment?.playerListener?.setPlaying(isPlaying())

        if (isPlaying())
            (host as? FragmentSurfaceHost)?.fragment?.shutterView?.visibility = View.GONE
        else
            (host as? FragmentSurfaceHost)?.fragment?.shutterView?.visibility =
                View.VISIBLE

        // Seeking is allowed only once the adapter is prepared.
        isSeekEnabled = playerAdapter.isPrepared()

        // control flags
        val flags: Long =
            if (!playerAdapter.isPrepared()) 0
            else 7L
        // lastFlags starts at 0, so an unprepared adapter (mask 0) never rebuilds the row. The
        // first prepared call (mask 7) adds play/pause, skipNextAction and skipPreviousAction, in
        // that order.
        if (lastFlags != flags) {
            val actions = ArrayList<Action>()
            if (flags and 1L != 0L)
                playPauseAction?.let { actions += it }
            if (flags and 2L != 0L)
                actions += skipNextAction
            if (flags and 4L != 0L)
                actions += skipPreviousAction
            (controlsRow.primaryActionsAdapter as? ArrayObjectAdapter)?.also {
                it.setItems(actions, null)
            }
            lastFlags = flags
        }
    }

    var lastFlags: Long = 0L
}
