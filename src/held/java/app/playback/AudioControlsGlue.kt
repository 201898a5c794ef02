package app.playback

import android.content.Context
import android.view.View
import androidx.leanback.widget.PlaybackControlsRow
import androidx.leanback.widget.b_2
import androidx.leanback.widget.c1_2
import androidx.leanback.widget.c_2
import androidx.leanback.widget.f1_2
import app.detail.ProviderManager
import f1.e_2

/**
 * Audio variant of the playback glue: it uses only play/pause and skip actions, taking the mask 7
 * when d.g() is true and 0 otherwise.
 */
class AudioControlsGlue<T : f1.f_2>(
    context: Context,
    playerAdapter: T
) : e_2<T>(context, playerAdapter) {

    val skipNextAction = PlaybackControlsRow.g_2(context)
    val skipPreviousAction = PlaybackControlsRow.b_2(context)

    var playPauseAction: PlaybackControlsRow.PlayPauseAction? = null

    override fun a(action: b_2) {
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
        // The first action in the row is taken as play/pause; an empty row leaves it null, so no
        // play/pause button is added later.
        playPauseAction = if (actions.g() > 0)
            actions.a(0) as PlaybackControlsRow.PlayPauseAction else null
        actions.i()
    }

    override fun g(): c1_2? {
        val p = super.g() as f1_2

        val provider = ProviderManager.shared.providerState.value
        // The provider id is converted with toInt, so an id outside Int range does not keep its
        // value.
        provider?.id?.let {
            p.g = it.toInt()
            p.h = true
        }

        return p
    }

    override fun h() {
        (c as? FragmentSurfaceHost)?.fragment?.playerListener?.onError()
    }

    /**
     * The fragment hears about each state change only after the base class has handled it.
     */
    override fun i() {
        super.i()

        (c as? FragmentSurfaceHost)?.fragment?.onPlayerStateChanged(d.f())
    }

    override fun j() {
        k()

        (c as? FragmentSurfaceHost)?.fragment?.view?.keepScreenOn = e()
        (c as? FragmentSurfaceHost)?.fragment?.playerListener?.setPlaying(e())

        // The shutter is hidden while audio plays and shown whenever it stops.
        if (e())
            (c as? FragmentSurfaceHost)?.fragment?.shutterView?.visibility = View.GONE
        else
            (c as? FragmentSurfaceHost)?.fragment?.shutterView?.visibility =
                View.VISIBLE

        t = d.g()

        // control flags
        val flags: Long =
            if (!d.g()) 0
            else 7L
        // The row is rebuilt only when the mask changes. lastFlags starts at 0, so a first mask of
        // 0 leaves the row untouched.
        if (lastFlags != flags) {
            val actions = ArrayList<b_2>()
            if (flags and 1L != 0L)
                playPauseAction?.let { actions += it }
            if (flags and 2L != 0L)
                actions += skipNextAction
            if (flags and 4L != 0L)
                actions += skipPreviousAction
            (e.d as? c_2)?.also {
                it.k(actions, null)
            }
            lastFlags = flags
        }
    }

    var lastFlags: Long = 0L
}
