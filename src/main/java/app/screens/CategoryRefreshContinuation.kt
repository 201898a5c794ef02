/*
 * Sends the LoadCategories action to the categories fragment's view model so its categories are
 * loaded again.
 */
package app.screens

import app.viewmodel.ChannelCategoriesViewModel
import eu.obvano.tv.fragments.TvChannelCategoriesFragment

internal suspend fun CategoryRefreshContinuation(fragment: TvChannelCategoriesFragment) {
    fragment.viewModel.action.send(ChannelCategoriesViewModel.CategoryAction.LoadCategories)
}
