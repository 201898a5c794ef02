/*
 * Passes each recommendation state on to the downstream collector as only its rows, typed as T.
 */
package app.screens

import app.viewmodel.RecommendationViewModel
import kotlinx.coroutines.flow.FlowCollector

class PlayerItemsMapper<T>(private val downstream: FlowCollector<T>) : FlowCollector<RecommendationViewModel.State> {
    override suspend fun emit(value: RecommendationViewModel.State) {
        downstream.emit(value.rows as T)
    }
}
