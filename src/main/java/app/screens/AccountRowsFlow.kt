/*
 * Adapts a flow of account view model states into a flow of their row lists by wrapping each
 * downstream collector in AccountRowsFlowCollector.
 */
package app.screens

import app.home.model.HomeRow
import app.viewmodel.AccountViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AccountRowsFlow(
    private val source: Flow<AccountViewModel.State>
) : Flow<List<HomeRow>> {
    override suspend fun collect(downstream: FlowCollector<List<HomeRow>>) {
        source.collect(AccountRowsFlowCollector(downstream))
    }
}
