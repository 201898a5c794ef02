/*
 * Drives a leanback transport-control row for video from a PlaybackController. A primary row is
 * chosen by getControlsFlags() and a secondary row by the controller's getSupportedActions().
 * applyPrimaryActions and applySecondaryActions rebuild a row only when its mask differs from the
 * last one applied, which is kept in lastPrimaryFlags and lastSecondaryFlags. The init block
 * registers a listener on the controller, so track, playback, buffering and state events update
 * seeking, the rows and the fragment reached through a FragmentSurfaceHost host. The row presenter
 * sends key events back through this glue, where onKey can swallow enter presses.
 */
package app.playback

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.PlaybackControlsRow
import androidx.leanback.widget.AbstractDetailsDescriptionPresenter
import androidx.leanback.widget.Action
import androidx.leanback.widget.PlaybackRowPresenter
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PlaybackTransportRowPresenter
import androidx.leanback.widget.RowPresenter
import app.detail.ProviderManager
import br.yplay.yplaytv.R
import androidx.leanback.media.PlaybackTransportControlGlue

/**
 * Glue that maps a bitmask from controlsFlags() onto the primary control row and the controller's
 * getSupportedActions() mask onto the secondary row, rebuilding a row only when its mask changes.
 */
open class VideoControlsGlue<T : PlaybackController<*>>(
    context: Context,
    controller: T
) : PlaybackTransportControlGlue<T>(context, controller) {

    /**
     * A RewindAction instance: bit 2 of the primary mask adds it, and its click runs rewind() on
     * the controller.
     */
    val skipNextAction = PlaybackControlsRow.RewindAction(context)
    /**
     * A FastForwardAction instance: bit 4 adds it, and its click runs fastForward().
     */
    val skipPreviousAction = PlaybackControlsRow.FastForwardAction(context)

    /**
     * A SkipPreviousAction instance added by bit 8; onActionClicked has no branch for it, so its
     * clicks are handled only by super.onActionClicked. rewindAction, a SkipNextAction, works the
     * same way with bit 16.
     */
    val fastForwardAction = PlaybackControlsRow.SkipPreviousAction(context)
    val rewindAction = PlaybackControlsRow.SkipNextAction(context)

    /**
     * Secondary row: thumbsUpAction is bit 1 of getSupportedActions(), thumbsDownAction is bit 2
     * and closedCaptionAction is bit 4.
     */
    val thumbsUpAction = PlaybackControlsRow.HighQualityAction(context)
    val thumbsDownAction = ChangeAudioAction(context)

    val closedCaptionAction = PlaybackControlsRow.ClosedCaptioningAction(context)
    /**
     * A SkipToLiveAction instance, added to the primary row by bit 32.
     */
    val subtitleAction = SkipToLiveAction(context)


    /**
     * Captured from the base glue's first primary action in onCreatePrimaryActions; while it is
     * null, bit 1 adds nothing to the row.
     */
    var playPauseAction: PlaybackControlsRow.PlayPauseAction? = null


    override fun onActionClicked(action: Action?) {
        // When bit 1 of controlsFlags() is clear the play/pause button does nothing, so play/pause
        // is ignored whenever the controller reports isPrepared() false.
        if (action is PlaybackControlsRow.PlayPauseAction && controlsFlags() and 1L != 1L) {
            return
        }

        super.onActionClicked(action)

        when (action) {
            is PlaybackControlsRow.FastForwardAction -> {
                playerAdapter.fastForward()
            }
            is PlaybackControlsRow.RewindAction -> {
                playerAdapter.rewind()
            }
        }
    }

    override fun onCreatePrimaryActions(actions: ArrayObjectAdapter) {
        super.onCreatePrimaryActions(actions)
        // The first entry must cast to PlayPauseAction. Clearing the adapter leaves the row empty
        // until applyPrimaryActions fills it.
        playPauseAction = if (actions.size() > 0)
            actions.get(0) as PlaybackControlsRow.PlayPauseAction else null
        actions.clear()
    }

    override fun onCreateRowPresenter(): PlaybackRowPresenter? {
        val presenter = object : PlaybackTransportRowPresenter() {
            override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any?) {
                super.onBindRowViewHolder(vh, item)
                // Setting this glue as the key listener on bind sends row key events to onKey.
                // Clearing it on unbind stops a recycled view holder from calling back into this
                // glue.
                vh.onKeyListener = this@VideoControlsGlue
            }

            override fun onUnbindRowViewHolder(vh: RowPresenter.ViewHolder) {
                super.onUnbindRowViewHolder(vh)
                vh.onKeyListener = null
            }
        }.apply {
            setDescriptionPresenter(object : AbstractDetailsDescriptionPresenter() {
                override fun onBindDescription(vh: AbstractDetailsDescriptionPresenter.ViewHolder?, item: Any?) {
                    // Only items that are this glue are styled, using its rating icon and its subtitle
                    // and title texts.
                    if (item is VideoControlsGlue<*>) {
                        vh?.subtitle?.apply {
                            compoundDrawablePadding = this@VideoControlsGlue.context.resources
                                .getDimensionPixelSize(R.dimen.rating_icon_padding)
                            gravity = Gravity.CENTER
                            text = item.subtitle
                            // ratingIcon is drawn at the start of the subtitle, spaced by the
                            // rating_icon_padding dimension; a null icon leaves no drawable.
                            setCompoundDrawablesRelativeWithIntrinsicBounds(item.ratingIcon, null, null, null)
                        }
                        vh?.title?.text = item.title
                    }
                }
            })
        }

        val provider = ProviderManager.shared.providerState.value
        provider?.id?.let {
            // The provider id, converted with toInt(), sets the progress bar colour; a null
            // provider or id keeps the default.
            presenter.progressColor = it.toInt()
        }

        return presenter
    }

    /**
     * Playback completion is reported to the fragment's listener through onError().
     */
    override fun onPlayCompleted() {
        (host as? FragmentSurfaceHost)?.fragment?.playerListener?.onError()
    }

    override fun onPreparedStateChanged() {
        onUpdateDuration()

        val isPlaying = isPlaying()

        (host as? FragmentSurfaceHost)?.fragment?.apply {
            // The screen stays on only while playing, and the listener is told the current play
            // state.
            view?.keepScreenOn = isPlaying
            playerListener?.setPlaying(isPlaying)
        }

        // The shutter is shown here when not playing but is never hidden here; the listener's
        // onReady hides it.
        if (!isPlaying)
            (host as? FragmentSurfaceHost)?.fragment?.shutterView?.visibility =
                View.VISIBLE

        // A live stream never counts as actively playing, so isSeekEnabled stays false for live content even
        // while it plays.
        isSeekEnabled = isActivelyPlaying()

        // control flags
        applyPrimaryActions()

        // secondary control flags
        applySecondaryActions()
    }

    /**
     * Both masks start at 0, so a 0 mask before any other leaves a row as it was created.
     */
    var lastPrimaryFlags = 0L
    var lastSecondaryFlags = 0L
    var ratingIcon: Drawable? = null

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val fragment = (host as? FragmentSurfaceHost)?.fragment

        // A missing fragment counts as enabled, so keys pass straight to the base glue.
        if (!(fragment?.controlsEnabled ?: true)) {
            // swallow enter keys while the controls are disabled
            if (keyCode == KeyEvent.KEYCODE_ENTER ||
                keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)
                return true
        }

        return super.onKey(v, keyCode, event)
    }

    /**
     * Primary mask: 0 when unprepared, 1 (play/pause only) for live, and 7 (play/pause,
     * skipNextAction, skipPreviousAction) otherwise; bits 8, 16 and 32 are never set here.
     */
    open fun controlsFlags() : Long {
        return when {
            !playerAdapter.isPrepared() -> 0L // nothing
            playerAdapter.isLive() -> 1L
            else -> 7L
        }
    }

    open fun isActivelyPlaying() : Boolean {
        return isPlaying() && !playerAdapter.isLive()
    }

    /** The primary control flags of [controlsFlags]; subclasses (the catch-up glue) override this. */
    open fun getControlsFlags(): Long = controlsFlags()

    /**
     * For example, going from live (1) to on-demand (7) rebuilds the row with three actions, and a
     * second call with 7 returns early at the mask check.
     */
    fun applyPrimaryActions() {
        val flags = getControlsFlags()
        if (lastPrimaryFlags == flags)
            return

        val actions = ArrayList<Action>()
        if (flags and 1L != 0L)
            playPauseAction?.let { actions += it }
        if (flags and 2L != 0L)
            actions += skipNextAction
        if (flags and 4L != 0L)
            actions += skipPreviousAction
        if (flags and 8L != 0L)
            actions += fastForwardAction
        if (flags and 16L != 0L)
            actions += rewindAction
        if (flags and 32L != 0L)
            actions += subtitleAction

        (controlsRow.primaryActionsAdapter as? ArrayObjectAdapter)?.also {
            it.setItems(actions, null)
        }

        lastPrimaryFlags = flags
    }

    fun applySecondaryActions() {
        // An unprepared controller yields 0, which empties the row if it was filled before. A
        // supported mask of 5 shows thumbsUpAction and closedCaptionAction.
        val flags =
            if (playerAdapter.isPrepared()) playerAdapter.getSupportedActions()
            else 0L

        if (lastSecondaryFlags != flags) {
            val actions = ArrayList<Action>()

            if (flags and 1L != 0L)
                actions += thumbsUpAction
            if (flags and 2L != 0L)
                actions += thumbsDownAction

            if (flags and 4L != 0L)
                actions += closedCaptionAction

            (controlsRow.secondaryActionsAdapter as? ArrayObjectAdapter)?.also {
                it.setItems(actions, null)
            }

            lastSecondaryFlags = flags
        }
    }

    init {
        // Assigned during construction, so the controller's events reach this glue from the start.
        controller.listener = object : PlaybackController.PlaybackListener {
            override fun onReady(adapter: PlaybackController<*>) {
                (host as? FragmentSurfaceHost)?.fragment?.shutterView?.visibility =
                    View.GONE
            }

            override fun onPlaybackChanged(adapter: PlaybackController<*>) {
                // Only the secondary row is reapplied on a playback change.
                applySecondaryActions()
            }

            override fun onTrackChanged(adapter: PlaybackController<*>) {
                if (playerAdapter.isLive()) {
                    isSeekEnabled = false
                    applyPrimaryActions()

                    // Live playback hides the skip actions, turns off isSeekEnabled and disables the controls.
                    host.hideControlsOverlay(true)

                    (host as? FragmentSurfaceHost)?.fragment?.setControlsEnabled(false)

                    (host as? FragmentSurfaceHost)?.fragment?.playerListener?.onReset()
                } else {
                    // For a non-live track, seeking is on only while actively playing, and the
                    // controls are re-enabled.
                    isSeekEnabled = isActivelyPlaying()

                    applyPrimaryActions()

                    (host as? FragmentSurfaceHost)?.fragment?.setControlsEnabled(true)

                    (host as? FragmentSurfaceHost)?.fragment?.playerListener?.onForward()
                }
            }

            override fun onBufferingChanged(adapter: PlaybackController<*>) {
                // The controller's chapters are passed to the subtitle view as cues.
                val cues = adapter.getChapters()
                (host as? FragmentSurfaceHost)?.fragment?.subtitleView?.setCues(cues)
            }

            // A playback-state change is forwarded to the fragment as onPlayerReleased().
            override fun onPlaybackStateChanged(adapter: PlaybackController<*>) {
                (host as? FragmentSurfaceHost)?.fragment?.onPlayerReleased()
            }
        }
    }

}
