/*
 * Turns edge hits in the TV guide grid into view model actions. Horizontal edges switch the day,
 * and vertical edges send Refresh or LoadMore. Each handler acts only when no progress or
 * load-more indicator is showing and the state allows that direction. Day switches are throttled
 * by the fragment's lastRefreshTime and lastUpdateTime, and are sent from lifecycleScope launches
 * that wait until the fragment is started.
 */
package app.screens

import androidx.lifecycle.lifecycleScope
import app.viewmodel.GuideViewModel
import eu.obvano.tv.presenters.tvguide.TvGuideLayoutManager
import eu.obvano.tv.views.TvGuideRecyclerView

internal class TvGuideScrollListener(private val fragment: TvGuideFragment) : TvGuideLayoutManager.OnReachedListener {
	override fun onRightReached() {
		val state = fragment.viewModel.currentState
		// Ignore edge hits within two seconds of the last day switch in this direction
		if (!state.isProgressBarVisible && !state.isLoadingMoreIndicatorVisible && state.hasNextDay && System.currentTimeMillis() - fragment.lastRefreshTime > 2000L) {
			// The focused row, minus 3, plus the guide's channelOffset gives the index. For
			// example, row 5 with offset 20 gives 22. With no focused child, the index is 0.
			val channelIndex = fragment.binding.guideGrid.focusedChild?.let {
				(it.layoutParams as TvGuideRecyclerView.LayoutParams).row - 3 + (fragment.viewModel.currentState.model.guide?.channelOffset ?: 0)
			} ?: 0
			fragment.lifecycleScope.launchWhenStarted {
				// Stamping this direction and zeroing the other lets an immediate switch back go
				// through, while a repeat in this direction waits two seconds.
				fragment.lastRefreshTime = System.currentTimeMillis()
				fragment.lastUpdateTime = 0L
				fragment.viewModel.actionChannel.send(GuideViewModel.Action.NextDay(channelIndex))
			}
		}
	}

	override fun onBottomReached() {
		val state = fragment.viewModel.currentState
		if (!state.isProgressBarVisible && !state.isLoadingMoreIndicatorVisible && state.hasNextChannels)
			fragment.lifecycleScope.launchWhenStarted { fragment.viewModel.actionChannel.send(GuideViewModel.Action.Refresh) }
	}

	override fun onTopReached() {
		val state = fragment.viewModel.currentState
		if (!state.isProgressBarVisible && !state.isLoadingMoreIndicatorVisible && state.hasPreviousChannels)
			fragment.lifecycleScope.launchWhenStarted { fragment.viewModel.actionChannel.send(GuideViewModel.Action.LoadMore) }
	}

	override fun onLeftReached() {
		val state = fragment.viewModel.currentState
		if (!state.isProgressBarVisible && !state.isLoadingMoreIndicatorVisible && state.hasPreviousDay && System.currentTimeMillis() - fragment.lastUpdateTime > 2000L) {
			val channelIndex = fragment.binding.guideGrid.focusedChild?.let {
				(it.layoutParams as TvGuideRecyclerView.LayoutParams).row - 3 + (fragment.viewModel.currentState.model.guide?.channelOffset ?: 0)
			} ?: 0
			fragment.lifecycleScope.launchWhenStarted {
				fragment.lastUpdateTime = System.currentTimeMillis()
				fragment.lastRefreshTime = 0L
				fragment.viewModel.actionChannel.send(GuideViewModel.Action.PreviousDay(channelIndex))
			}
		}
	}
}
