/*
 * Forwards a search action only when its query differs from the query in the current search state.
 */
package app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Removes duplicated search actions.
 */
class TransformActionLambda(
    private val viewModel: SearchViewModel,
    private val action: SearchViewModel.SearchAction
) {
    suspend operator fun invoke(collector: FlowCollector<SearchViewModel.SearchAction>) {
        // The cast works only for Search actions; any other SearchAction throws.
        if (viewModel.getState().query != (action as SearchViewModel.SearchAction.Search).query) {
            collector.emit(action)
        }
    }
}
