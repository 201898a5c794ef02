/*
 * Emits mutations for the apps content list into a flow collector: SetLoading first, then SetData
 * with the fetched rows, or SetError if the fetch throws.
 */
package app.viewmodel

import app.logging.Logger
import app.repository.getAppsAndGames
import app.repository.getMyApps
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AppsMutateLambda(private val viewModel: ContentListViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ContentListViewModel.ContentMutation>) {
        collector.emit(ContentListViewModel.ContentMutation.SetLoading)
        try {
            // Logged-in users get getAppsAndGames, everyone else gets getMyApps, both on the
            // repository's IO dispatcher.
            val sections = if (viewModel.isLoggedIn) {
                withContext(viewModel.appRepository.ioDispatcher) {
                    viewModel.appRepository.getAppsAndGames()
                }
            } else {
                withContext(viewModel.appRepository.ioDispatcher) {
                    viewModel.appRepository.getMyApps()
                }
            }
            // Sections with no items are dropped, so if every section is empty, SetData carries an
            // empty list.
            val rows = sections.filter { it.items.isNotEmpty() }
            collector.emit(ContentListViewModel.ContentMutation.SetData(rows))
        } catch (e: Throwable) {
            Logger.error(e, "Failed to fetch data")
            collector.emit(ContentListViewModel.ContentMutation.SetError(e))
        }
    }
}
