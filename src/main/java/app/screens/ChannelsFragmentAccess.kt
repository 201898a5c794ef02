package app.screens

import android.os.Handler
import android.widget.TextView
import app.account.NetworkMonitor
import app.model.ChannelType
import app.viewmodel.ChannelsViewModel
import app.viewmodel.TvChannelsState
import br.yplay.yplaytv.R
import eu.obvano.tv.databinding.FragmentChannelsBinding
import eu.obvano.tv.fragments.ChannelsFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/*
 * What the channel grid's binders and key handlers (ChannelsBindUi*, ChannelsKeyIntercept*,
 * ChannelGridCollector...) read from ChannelsFragment, whose own members are private to it, under
 * their names.
 */

/** The screen's view model: the same instance as the fragment's own (same owner, same class). */
internal val ChannelsFragment.viewModel: ChannelsViewModel
    get() = getViewModel<ChannelsViewModel>()

/** The same as [viewModel]. */
internal val ChannelsFragment.channelViewModel: ChannelsViewModel
    get() = viewModel

/** The binding of the screen's view; only while it has one. */
internal val ChannelsFragment.viewBinding: FragmentChannelsBinding
    get() = FragmentChannelsBinding.bind(requireView())

/** The same as [viewBinding]. */
internal val ChannelsFragment.binding: FragmentChannelsBinding
    get() = viewBinding

/** The text of the loading error. */
internal val FragmentChannelsBinding.errorTextView: TextView
    get() = textViewError

/** The channel grid (the child fragment in R.id.gridFragment), once the view is created. */
internal val ChannelsFragment.gridFragment: ChannelsFragment.GridFragment
    get() = childFragmentManager.findFragmentById(R.id.gridFragment) as ChannelsFragment.GridFragment

/**
 * The channel type shown, from the "channel_type" argument (null when missing), as the fragment
 * reads it.
 */
internal val ChannelsFragment.channelType: ChannelType?
    get() = requireArguments().getString("channel_type")?.let { ChannelType.valueOf(it) }

/** The network monitor (the screen's own is the same Koin single). */
internal val ChannelsFragment.contentServiceLazy: Lazy<NetworkMonitor>
    get() = inject()

/** The handler that runs the periodic refresh. */
internal val ChannelsFragment.refreshHandler: Handler
    get() = refreshTimerHandler

/** The periodic refresh: reloads the channels of [channelType] every minute while resumed. */
internal val ChannelsFragment.refreshRunnable: Runnable
    get() = refreshTimerTask

/** Whether the loading error is shown. */
internal val TvChannelsState.isErrorTextViewVisible: Boolean
    get() = channels.isErrorTextViewVisible
