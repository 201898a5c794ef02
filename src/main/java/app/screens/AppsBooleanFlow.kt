/*
 * A cold Boolean flow: each collect call subscribes to the source again, wrapping the caller's
 * collector in an AppsBooleanMapCollector.
 */
package app.screens

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.viewmodel.ContentListViewModel

// Maps each content state to its progress-bar flag
class AppsBooleanFlow(
    private val source: Flow<ContentListViewModel.ContentState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val col2 = collector
        source.collect(AppsBooleanMapCollector(col2))
    }
}
