package app.playback

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.PlaybackControlsRow
import androidx.leanback.widget.a_2
import androidx.leanback.widget.b_2
import androidx.leanback.widget.c1_2
import androidx.leanback.widget.c_2
import androidx.leanback.widget.f1_2
import androidx.leanback.widget.o1_2
import app.detail.ProviderManager
import br.yplay.yplaytv.R
import f1.e_2

/**
 * Glue that maps a bitmask from controlsFlags() onto the primary control row and the controller's
 * d.e() mask onto the secondary row, rebuilding a row only when its mask changes.
 */
open class VideoControlsGlue<T : PlaybackController<*>>(
    context: Context,
    controller: T
) : e_2<T>(context, controller) {

    val skipNextAction = PlaybackControlsRow.g_2(context)
    val skipPreviousAction = PlaybackControlsRow.b_2(context)

    val fastForwardAction = PlaybackControlsRow.i_2(context)
    val rewindAction = PlaybackControlsRow.h_2(context)

    val thumbsUpAction = PlaybackControlsRow.c_2(context)
    val thumbsDownAction = ChangeAudioAction(context)

    val closedCaptionAction = PlaybackControlsRow.a_2(context)
    val subtitleAction = SkipToLiveAction(context)


    var playPauseAction: PlaybackControlsRow.PlayPauseAction? = null


    override fun a(action: b_2?) {
        // When bit 1 of controlsFlags() is clear the play/pause button does nothing, so play/pause
        // is ignored whenever the controller reports d.g() false.
        if (action is PlaybackControlsRow.PlayPauseAction && controlsFlags() and 1L != 1L) {
            return
        }

        p(action, null)

        when (action) {
            is PlaybackControlsRow.b_2 -> {
                d.a()
            }
            is PlaybackControlsRow.g_2 -> {
                d.l()
            }
        }
    }

    override fun f(actions: c_2) {
        super.f(actions)
        // The first action in the row is taken as play/pause; an empty row leaves it null, and
        // applyPrimaryActions then adds no play/pause button.
        playPauseAction = if (actions.g() > 0)
            actions.a(0) as PlaybackControlsRow.PlayPauseAction else null
        // The row is cleared after the play/pause action is captured, so applyPrimaryActions can
        // refill it from the flags.
        actions.i()
    }

    override fun g(): c1_2? {
        val presenter = object : f1_2() {
            override fun p(vh: o1_2.b_2, item: Any?) {
                super.p(vh, item)
                // The view holder keeps a reference to this glue only while it is bound and drops
                // it on unbind.
                vh.m = this@VideoControlsGlue
            }

            override fun v(vh: o1_2.b_2) {
                super.v(vh)
                vh.m = null
            }
        }.apply {
            i = object : a_2() {
                override fun j(vh: a_2.a_3?, item: Any?) {
                    // Only items that are this glue are styled, using its rating icon and its i
                    // and j texts.
                    if (item is VideoControlsGlue<*>) {
                        vh?.d?.apply {
                            compoundDrawablePadding = this@VideoControlsGlue.a.resources
                                .getDimensionPixelSize(R.dimen.rating_icon_padding)
                            gravity = Gravity.CENTER
                            text = item.i
                            setCompoundDrawablesRelativeWithIntrinsicBounds(item.ratingIcon, null, null, null)
                        }
                        vh?.c?.text = item.j
                    }
                }
            }
        }

        val provider = ProviderManager.shared.providerState.value
        provider?.id?.let {
            // The provider id is converted with toInt, so an id outside Int range does not keep
            // its value.
            presenter.g = it.toInt()
            presenter.h = true
        }

        return presenter
    }

    override fun h() {
        (c as? FragmentSurfaceHost)?.fragment?.playerListener?.onError()
    }

    override fun j() {
        k()

        val isPlaying = e()

        (c as? FragmentSurfaceHost)?.fragment?.apply {
            view?.keepScreenOn = isPlaying
            playerListener?.setPlaying(isPlaying)
        }

        if (!isPlaying)
            (c as? FragmentSurfaceHost)?.fragment?.shutterView?.visibility =
                View.VISIBLE

        // A live stream never counts as actively playing, so t stays false for live content even
        // while it plays.
        t = isActivelyPlaying()

        // control flags
        applyPrimaryActions()

        // secondary control flags
        applySecondaryActions()
    }

    var lastPrimaryFlags = 0L
    var lastSecondaryFlags = 0L
    var ratingIcon: Drawable? = null

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val fragment = (c as? FragmentSurfaceHost)?.fragment

        // A null fragment counts as controls enabled, so keys pass through unchanged.
        if (!(fragment?.controlsEnabled ?: true)) {
            // swallow enter keys while the controls are disabled
            if (keyCode == KeyEvent.KEYCODE_ENTER ||
                keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)
                return true
        }

        return super.onKey(v, keyCode, event)
    }

    /**
     * Bits are 1 play/pause, 2 skip next, 4 skip previous, 8 fast forward, 16 rewind, 32 the
     * skip-to-live action. Live gives 1 (play/pause only) and other content gives 7 (play/pause
     * plus both skips).
     */
    open fun controlsFlags() : Long {
        return when {
            !d.g() -> 0L // nothing
            d.isLive() -> 1L
            else -> 7L
        }
    }

    open fun isActivelyPlaying() : Boolean {
        return e() && !d.isLive()
    }

    fun applyPrimaryActions() {
        val flags = controlsFlags()
        // Both masks start at 0, so a first call with flags 0 does not touch the row.
        if (lastPrimaryFlags == flags)
            return

        val actions = ArrayList<b_2>()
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

        (e.d as? c_2)?.also {
            it.k(actions, null)
        }

        lastPrimaryFlags = flags
    }

    fun applySecondaryActions() {
        // The secondary bits are 1 thumbs up, 2 the audio action, and 4 closed captions.
        val flags =
            if (d.g()) d.e()
            else 0L

        if (lastSecondaryFlags != flags) {
            val actions = ArrayList<b_2>()

            if (flags and 1L != 0L)
                actions += thumbsUpAction
            if (flags and 2L != 0L)
                actions += thumbsDownAction

            if (flags and 4L != 0L)
                actions += closedCaptionAction

            (e.e as? c_2)?.also {
                it.k(actions, null)
            }

            lastSecondaryFlags = flags
        }
    }

    init {
        controller.listener = object : PlaybackController.PlaybackListener {
            override fun onReady(adapter: PlaybackController<*>) {
                (c as? FragmentSurfaceHost)?.fragment?.shutterView?.visibility =
                    View.GONE
            }

            override fun onPlaybackChanged(adapter: PlaybackController<*>) {
                applySecondaryActions()
            }

            override fun onTrackChanged(adapter: PlaybackController<*>) {
                if (d.isLive()) {
                    t = false
                    applyPrimaryActions()

                    // Live playback hides the skip actions, turns off t and disables the controls.
                    c.b(true)

                    (c as? FragmentSurfaceHost)?.fragment?.setControlsEnabled(false)

                    (c as? FragmentSurfaceHost)?.fragment?.playerListener?.onReset()
                } else {
                    t = isActivelyPlaying()

                    applyPrimaryActions()

                    (c as? FragmentSurfaceHost)?.fragment?.setControlsEnabled(true)

                    (c as? FragmentSurfaceHost)?.fragment?.playerListener?.onForward()
                }
            }

            override fun onBufferingChanged(adapter: PlaybackController<*>) {
                val cues = adapter.getChapters()
                (c as? FragmentSurfaceHost)?.fragment?.subtitleView?.setCues(cues)
            }

            override fun onPlaybackStateChanged(adapter: PlaybackController<*>) {
                (c as? FragmentSurfaceHost)?.fragment?.onPlayerReleased()
            }
        }
    }

}
