/*
 * Loads "next playback" recommendations for one user and item type and exposes them as card rows.
 * The Load action yields a flow that emits Clear, then SetData or SetError; reduce folds each
 * mutation into State. Rows are wrapped in Revisioned and advanced with next on every data or
 * error update, and the initial state shows only the progress bar.
 */
package app.viewmodel

import app.account.next
import app.detail.Revisioned
import app.home.model.CardModelMapper
import app.home.model.HomeCardModel
import app.logging.Logger
import app.model.ItemType
import app.repository.RecommendationRepository
import eu.obvano.data.model.Recommendation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.repository.ioDispatcher

class NextPlaybackItemsViewModel(
    private val userId: Long,
    private val type: ItemType,
    private val recommendationRepository: RecommendationRepository,
    defaultDispatcher: CoroutineDispatcher,
) : StateViewModel<NextPlaybackItemsViewModel.Action, NextPlaybackItemsViewModel.Mutation, NextPlaybackItemsViewModel.State>(
    NextPlaybackItemsViewModel.State(),
    defaultDispatcher
) {

    sealed class Action {
        object Load : Action()
    }

    sealed class Mutation {
        data class SetData(val rows: List<HomeCardModel>) : Mutation()
        data class SetError(val exception: Throwable) : Mutation()

        object Clear : Mutation()
    }

    /**
     * The three visibility flags are set by reduce from the latest mutation, never by the views.
     */
    data class State(
        val rows: Revisioned<List<HomeCardModel>> = Revisioned(emptyList()),
        val error: Throwable? = null,
        val isErrorTextViewVisible: Boolean = false,
        val isProgressBarVisible: Boolean = true,
        val isNoDataTextViewVisible: Boolean = false,
    )

    override fun toMutations(action: Action): Flow<Mutation> {
        return when (action) {
            Action.Load -> flow {
                // Clear goes out before the fetch so a previous error is hidden while the request
                // runs.
                emit(Mutation.Clear)
                try {
                    val recommendations: List<Recommendation> =
                        withContext(recommendationRepository.ioDispatcher) {
                            recommendationRepository.fetchNextPlaybackItems(userId, type)
                        }
                    // Each Recommendation becomes one card, in the repository's order.
                    val rows = recommendations.map { CardModelMapper.fromRecommendation(it, null, null) }
                    emit(Mutation.SetData(rows))
                } catch (e: Throwable) {
                    Logger.error(e, "Failed to fetch data")
                    emit(Mutation.SetError(e))
                }
            }
        }
    }


    override fun reduce(
        mutation: Mutation,
        state: State
    ): State {
        return when (mutation) {
            // Clear keeps the progress and no-data flags unchanged. For example, after a first
            // SetData sets isProgressBarVisible to false, a second Load emits Clear and the
            // progress bar stays hidden during the reload.
            Mutation.Clear -> state.copy(
                error = null,
                isErrorTextViewVisible = false,
                isProgressBarVisible = state.isProgressBarVisible,
                isNoDataTextViewVisible = state.isNoDataTextViewVisible
            )
            is Mutation.SetData -> state.copy(
                rows = state.rows next mutation.rows,
                error = null,
                isErrorTextViewVisible = false,
                isProgressBarVisible = false,
                isNoDataTextViewVisible = mutation.rows.isEmpty()
            )
            is Mutation.SetError -> state.copy(
                rows = state.rows next emptyList<HomeCardModel>(),
                error = mutation.exception,
                isErrorTextViewVisible = true,
                isProgressBarVisible = false,
                isNoDataTextViewVisible = false
            )
        }
    }
}
