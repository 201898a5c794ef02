/*
 * Reacts to a category pick on the channels screen: marks the grid as changed, stores the id,
 * queues a Refresh action once the fragment is started, and restarts the delayed refresh.
 */
package app.screens

import androidx.lifecycle.lifecycleScope
import app.viewmodel.ChannelsViewModel
import eu.obvano.tv.fragments.TvChannelCategoriesFragment
import eu.obvano.tv.fragments.TvChannelsFragment

/**
 * Reloads the channels of the chosen category and restarts the periodic refresh.
 */
class CategoryChangeListener(
    private val fragment: TvChannelsFragment,
) : TvChannelCategoriesFragment.CategorySelectionListener {

    override fun onCategorySelected(categoryId: Long?) {
        fragment.gridFragment.categoryChanged = true
        fragment.lastChannelId = categoryId

        fragment.lifecycleScope.launchWhenStarted {
            fragment.viewModel.actionChannel.send(ChannelsViewModel.ChannelAction.Refresh(categoryId))
        }

        // Removing first leaves one pending refresh, restarting the 60-second wait.
        fragment.mainHandler.removeCallbacks(fragment.refreshRunnable)
        fragment.mainHandler.postDelayed(fragment.refreshRunnable, 60_000L)
    }
}
