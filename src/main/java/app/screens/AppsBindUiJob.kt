/*
 * Reloads the apps content whenever the cache refresh signal fires: run collects that signal flow,
 * and the nested collector sends a Load action to the fragment's view model for each emission.
 */
package app.screens

import app.account.RefreshSignals
import app.account.RefreshTarget
import app.viewmodel.ContentListViewModel
import eu.obvano.tv.fragments.AppsFragment
import kotlinx.coroutines.flow.FlowCollector

class AppsBindUiJob(
    private val fragment: AppsFragment
) {

    suspend fun run(){
        RefreshSignals.flowsFor(
            listOf( RefreshTarget.Cache )
        ).collect(AppsCacheCollector(fragment))
    }

    class AppsCacheCollector(
        private val fragment: AppsFragment
    ): FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            fragment.viewModel.actionChannel.send(ContentListViewModel.ContentAction.Load)
        }
    }
}
