/*
 * Passes only the isProgressBarVisible flag of each state downstream, one emit per state, in the
 * source's order.
 */
package app.screens

import kotlinx.coroutines.flow.FlowCollector
import app.viewmodel.ContentListViewModel

class AppsBooleanMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ContentListViewModel.ContentState> {
    override suspend fun emit(value: ContentListViewModel.ContentState) {
        collector.emit(value.isProgressBarVisible)
    }
}
