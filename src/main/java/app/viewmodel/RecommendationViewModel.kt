/*
 * Loads recommendation rows for a given id. Each refresh action becomes a flow that first records
 * the id, then emits rows mapped from the repository's Youtube recommendations. reduce folds each
 * mutation into a copied state. Load failures are only logged.
 */
package app.viewmodel

import app.repository.CustomerRepository
import app.repository.RecommendationRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.home.model.HomeRowModel
import app.model.ItemType
import app.util.LanguageCodes
import timber.log.Timber

class RecommendationViewModel(
    private val customerRepository: CustomerRepository,
    private val recommendationRepository: RecommendationRepository,
    defaultDispatcher: CoroutineDispatcher,
) : StateViewModel<RecommendationViewModel.Action, RecommendationViewModel.Mutation, RecommendationViewModel.State>(
    RecommendationViewModel.State(),
    defaultDispatcher
) {

    override fun toMutations(action: Action): Flow<Mutation> {
        return when (action) {
            is Action.RefreshRecommendations -> flow {
                // The id is stored before loading, so the state shows the requested id even when
                // loading fails.
                emit(Mutation.SetRecommendationId(action.id))

                try {
                    val homeRows = recommendationRepository.loadRecommendations(
                        action.id, ItemType.Youtube
                    ).map(LanguageCodes::toHomeRowModel)

                    emit(Mutation.SetRecommendationRows(homeRows))
                } catch (ex: Exception) {
                    Timber.e(ex, "Failed to load recommendations")
                }
            }
        }
    }

    /**
     * Each mutation replaces exactly one field and leaves the other as it was.
     */
    override fun reduce(mutation: Mutation, state: State): State {
        return when (mutation) {
            is Mutation.SetRecommendationRows -> state.copy(rows = mutation.rows)
            is Mutation.SetRecommendationId -> state.copy(recommendationId = mutation.id)
        }
    }

    sealed class Action {
        data class RefreshRecommendations(
            val id: Long
        ) : Action()
    }

    sealed class Mutation {
        data class SetRecommendationRows(val rows: List<HomeRowModel>) : Mutation()
        data class SetRecommendationId(val id: Long) : Mutation()
    }

    data class State(
        val recommendationId: Long? = null,
        val rows: List<HomeRowModel> = emptyList()
    )
}
