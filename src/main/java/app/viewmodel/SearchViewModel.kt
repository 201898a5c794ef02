/*
 * Turns search actions into a flow of mutations and folds each mutation into an immutable State
 * through StateViewModel. A Search emits SetLoading first, then SetData with the repository's
 * results converted by fold, or SetError when anything in the fetch throws. reduce clears rows on
 * loading and on error, replaces them on data, and sets the visibility flags so at most one of
 * progress, error text or no-data text is on.
 */
package app.viewmodel

import app.account.next
import app.detail.Revisioned
import app.home.model.HomeRowModel
import app.util.fold
import app.repository.RecommendationRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.repository.ioDispatcher

class SearchViewModel(
    private val recommendationRepository: RecommendationRepository,
    defaultDispatcher: CoroutineDispatcher,
) : StateViewModel<SearchViewModel.SearchAction, SearchViewModel.SearchMutation, SearchViewModel.State>(
        State(),
        defaultDispatcher,
    ) {
    override fun toMutations(action: SearchAction): Flow<SearchMutation> {
        return when (action) {
            is SearchAction.Search ->
                flow {
                    // SetLoading comes before the length check, so even a one-character query
                    // first clears the rows and shows progress before its empty result arrives.
                    emit(SearchMutation.SetLoading)
                    try {
                        val query = action.query
                        // Queries shorter than two characters are not searched.
                        if (query.length < 2) {
                            // For example "a" yields SetData with no rows, which reduce shows as
                            // the no-data text rather than as an error.
                            emit(SearchMutation.SetData(emptyList(), query))
                            return@flow
                        }
                        // Only the repository call runs on its ioDispatcher; each result is mapped
                        // through fold after returning to the collecting context.
                        val rows = withContext(recommendationRepository.ioDispatcher) {
                            recommendationRepository.search(query)
                        }.map { it.fold() }
                        emit(SearchMutation.SetData(rows, query))
                    } catch (e: Throwable) {
                        Timber.e(e, "Failed to fetch data")
                        emit(SearchMutation.SetError(e))
                    }
                }
        }
    }

    override fun reduce(
        mutation: SearchMutation,
        state: State,
    ): State {
        return when (mutation) {
            is SearchMutation.SetData ->
                state.copy(
                    rows = state.rows.next(mutation.rows),
                    error = null,
                    isErrorTextViewVisible = false,
                    isNoDataTextViewVisible = mutation.rows.isEmpty(),
                    isProgressBarVisible = false,
                    query = mutation.query,
                )

            is SearchMutation.SetError ->
                state.copy(
                    rows = state.rows.next(emptyList()),
                    error = mutation.exception,
                    isErrorTextViewVisible = true,
                    isNoDataTextViewVisible = false,
                    isProgressBarVisible = false,
                    query = null,
                )

            // Loading keeps the previous query; only SetData replaces it and SetError resets it to
            // null.
            SearchMutation.SetLoading ->
                state.copy(
                    rows = state.rows.next(emptyList()),
                    error = null,
                    isErrorTextViewVisible = false,
                    isNoDataTextViewVisible = false,
                    isProgressBarVisible = true,
                    query = state.query,
                )
        }
    }
    /**
     * Each Search reaches the pipeline unchanged, as a one-element flow.
     */
    override fun toActionFlow(action: SearchAction): Flow<SearchAction> {
        return when (action) {
            is SearchAction.Search -> flow {
                emit(action)
            }
        }
    }

    sealed class SearchAction {
        data class Search(val query: String): SearchAction()
    }

    sealed class SearchMutation {
        object SetLoading : SearchMutation()
        data class SetError(val exception: Throwable) : SearchMutation()
        data class SetData(val rows: List<HomeRowModel>, val query: String?) : SearchMutation()
    }

    /**
     * The defaults show nothing: no progress, no texts, empty rows and a null query until the
     * first search.
     */
    data class State(
        val error: Throwable? = null,
        val isErrorTextViewVisible: Boolean = false,
        val isNoDataTextViewVisible: Boolean = false,
        val isProgressBarVisible: Boolean = false,
        val rows: Revisioned<List<HomeRowModel>> = Revisioned(emptyList()),
        val query: String? = null
    )
}
