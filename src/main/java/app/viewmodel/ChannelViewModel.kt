/*
 * Turns a channel id into a list of event cards plus the flags for the progress bar and the error
 * text. An UpdateChannelId action passes through toActionFlow unchanged. toMutations then loads
 * that channel's events and emits either SetData or SetError. reduce folds each mutation into a
 * new immutable State copy. The state starts with no cards and the progress bar showing.
 */
package app.viewmodel

import app.account.nextIndexed
import app.detail.Revisioned
import app.home.model.CardModel
import app.repository.ChannelRepository
import app.repository.EventRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import app.logging.Logger

class ChannelViewModel(
    private val channelRepository: ChannelRepository,
    private val eventRepository: EventRepository,
    defaultDispatcher: CoroutineDispatcher,
) : StateViewModel<ChannelViewModel.ChannelAction, ChannelViewModel.ChannelMutation, ChannelViewModel.State>(
    ChannelViewModel.State(),
    defaultDispatcher,
) {

    /**
     * Only UpdateChannelId does any work. Its flow emits exactly one mutation: SetData with the
     * events mapped to cards, or SetError carrying whatever the fetch or the mapping threw.
     */
    override fun toMutations(action: ChannelAction): Flow<ChannelMutation> = when (action) {
        is ChannelAction.UpdateChannelId -> flow {
            try {
                val streams = eventRepository.getEventsWithoutFullSchedule(action.channelId)
                emit(ChannelMutation.SetData(streams.map { it.toCardModel() }.toList()))
            } catch (exception: Throwable) {
                emit(ChannelMutation.SetError(exception = exception))
            }
        }

        else -> {
            // Any other action is logged and yields an empty flow, so the state stays as it was.
            Logger.warn("Action $action not handled in mutate()")
            emptyFlow()
        }
    }

    /**
     * Each branch returns a copy of the state and keeps the fields it does not name. SetData and
     * SetError both turn the progress bar off, and SetError replaces the cards with an empty list
     * through nextIndexed. ClearState drops only the error and its text, keeping the cards and the
     * progress flag.
     */
    override fun reduce(mutation: ChannelMutation, state: State): State = when (mutation) {
        is ChannelMutation.SetData -> state.copy(
            cardModels = state.cardModels.nextIndexed(mutation.cardModels),
            error = null,
            isErrorTextViewVisible = false,
            isProgressBarVisible = false,
        )

        is ChannelMutation.SetChannelId -> state.copy(
            channelId = mutation.channelId,
        )

        is ChannelMutation.SetError -> state.copy(
            cardModels = state.cardModels.nextIndexed(emptyList()),
            error = mutation.exception,
            isErrorTextViewVisible = true,
            isProgressBarVisible = false,
        )

        is ChannelMutation.ClearState -> state.copy(
            error = null,
            isErrorTextViewVisible = false,
        )
    }

    /*
     * The repositories under public names, for EventsMutateContinuation, which reads them under
     * their own names (ViewModelPieces.kt).
     */
    val channelSource: ChannelRepository get() = channelRepository
    val eventSource: EventRepository get() = eventRepository

    /**
     * Each action goes on as a one-element flow, with no filtering or merging.
     */
    override fun toActionFlow(action: ChannelAction): Flow<ChannelAction> {
        return flowOf(action)
    }

    sealed class ChannelAction {
        data class UpdateChannelId(
            val channelId: Long,
        ) : ChannelAction()
    }

    data class State(
        val cardModels: Revisioned<List<CardModel>> = Revisioned(listOf()),
        val channelId: Long? = null,
        val error: Throwable? = null,
        val isErrorTextViewVisible: Boolean = false,
        val isProgressBarVisible: Boolean = true,
    )

    sealed class ChannelMutation {
        data class SetData(val cardModels: List<CardModel>) : ChannelMutation()
        data class SetChannelId(val channelId: Long?) : ChannelMutation()
        data class SetError(val exception: Throwable) : ChannelMutation()
        object ClearState : ChannelMutation()
    }

}
