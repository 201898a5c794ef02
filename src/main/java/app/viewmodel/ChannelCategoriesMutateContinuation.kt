/*
 * Clears any error, then fetches channel categories on the repository's IO dispatcher and emits
 * them; a throwable is logged and emitted as SetError.
 */
package app.viewmodel

import app.logging.Logger
import app.viewmodel.ChannelCategoriesViewModel.CategoryMutation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun ChannelCategoriesViewModel.mutate(collector: FlowCollector<CategoryMutation>) {
    // Emitted before the fetch, so the previous error is gone whether the fetch succeeds or fails.
    collector.emit(CategoryMutation.ClearError)

    try {
        val categories = withContext(channelCategoryRepository.ioDispatcher) {
            channelCategoryRepository.findChannelCats()
        }
        collector.emit(CategoryMutation.SetCategories(categories))
    } catch (ex: Throwable) {
        Logger.error(ex, "Failed to fetch data")
        collector.emit(CategoryMutation.SetError(ex))
    }
}
