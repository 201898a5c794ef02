/*
 * Hands the channel list's listeners the screen's view model, binding, grid child, handler,
 * runnables and menu delay, and builds the focus-search listener that moves focus between the
 * channels and the category menu. Each getter reads the fragment on every call. gridFragment looks
 * the child up by id each time and fails when that slot is empty or holds another kind of
 * fragment. serviceLazy calls inject on every read, so each read returns a new Lazy.
 */
package app.screens

import android.os.Handler
import android.view.View
import androidx.leanback.widget.BrowseFrameLayout
import app.account.NetworkMonitor
import app.viewmodel.ChannelsViewModel
import br.yplay.yplaytv.R
import eu.obvano.tv.databinding.FragmentTvChannelsBinding
import org.koin.android.ext.android.inject
import eu.obvano.tv.fragments.TvChannelsFragment

// The parts of the in-player channel list (TvChannelsFragment) that its listeners here read, under
// their names.

internal val TvChannelsFragment.viewModel: ChannelsViewModel get() = channelsModel

internal val TvChannelsFragment.viewBinding: FragmentTvChannelsBinding get() = getBinding()

/** The channel grid of the channels screen (the child fragment in R.id.gridFragment). */
internal val TvChannelsFragment.gridFragment: TvChannelsFragment.GridFragment
    get() = childFragmentManager.findFragmentById(R.id.gridFragment) as TvChannelsFragment.GridFragment

/** The network monitor (the screen's own is the same Koin single). */
internal val TvChannelsFragment.serviceLazy: Lazy<NetworkMonitor> get() = inject()

internal val TvChannelsFragment.mainHandler: Handler get() = refreshHandler

/** Reloads the channels every minute while the screen is started. */
internal val TvChannelsFragment.refreshRunnable: Runnable get() = refreshTask

/** Closes the categories menu. */
internal val TvChannelsFragment.hideMenuRunnable: Runnable get() = hideMenuTask

/** How long the categories menu stays open without a key press, in ms. */
internal val TvChannelsFragment.autoHideInterval: Long get() = hideMenuDelay

/**
 * Moves focus between the channels and the categories menu: left from the channels into the menu,
 * right from the menu back to the channels; any other search goes on as usual. [case] is the case
 * of the shared listener this stands for.
 */
fun FocusSearchListener(fragment: TvChannelsFragment, @Suppress("UNUSED_PARAMETER") case: Int): BrowseFrameLayout.OnFocusSearchListener =
    BrowseFrameLayout.OnFocusSearchListener { focused: View?, direction: Int ->
        val binding = fragment.getBinding()
        // Returning null leaves the default focus search in charge; returning a container makes
        // the frame layout move focus into it.
        when {
            direction == View.FOCUS_LEFT && focused != null && focused.isInside(binding.channelsContainer) ->
                binding.menuContainer
            direction == View.FOCUS_RIGHT && focused != null && focused.isInside(binding.menuContainer) ->
                binding.channelsContainer
            else -> null
        }
    }

/**
 * Walks up the parent chain, the view itself included, and stops at the root, whose parent is not
 * a View.
 */
private fun View.isInside(container: View): Boolean {
    var view: View? = this
    while (view != null) {
        if (view === container) return true
        view = view.parent as? View
    }
    return false
}
