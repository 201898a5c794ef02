/*
 * Forwards only the rows of each account state to the wrapped downstream collector and suspends
 * until that emit returns.
 */
package app.screens

import app.home.model.HomeRow
import app.viewmodel.AccountViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class AccountRowsFlowCollector(
    private val downstream: FlowCollector<List<HomeRow>>
) : FlowCollector<AccountViewModel.State> {
    override suspend fun emit(value: AccountViewModel.State) {
        downstream.emit(value.rows)
    }
}
