/*
 * Holds the per-action steps that ChannelsViewModel.toMutations runs, each a suspend function that
 * emits ChannelMutations to the collector it is given. Move rebuilds the list from the current
 * state and emits SetData. RemoveFromFavorites hands its work to RemoveFavoriteCoroutine. Reload
 * only saves the order and emits nothing.
 */
package app.viewmodel

import app.viewmodel.ChannelsViewModel.ChannelAction
import app.viewmodel.ChannelsViewModel.ChannelMutation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// The action steps of ChannelsViewModel.toMutations, and the state views its steps read.

/** The cards of the current channel list. */
val StateFlow<ChannelsViewModel.ChannelState>.cardModels get() = value.cardModels

/** The channel type of the current channel list (null: a mixed list). */
val StateFlow<ChannelsViewModel.ChannelState>.channelType get() = value.channelType

/** Refresh: reloads the channel list for the action's category and type (ChannelsMutateAction). */
internal typealias RefreshCoroutine = ChannelsMutateAction

/**
 * Move: moves the channel [ChannelAction.Move.channelId] by [ChannelAction.Move.offset] places in
 * the list shown (kept within the list). The order is saved by the Reload action when the move
 * mode ends.
 */
class MoveCoroutine(
    private val viewModel: ChannelsViewModel,
    private val action: ChannelAction.Move,
) : suspend (FlowCollector<ChannelMutation>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ChannelMutation>) {
        val state = viewModel.getState()
        val cards = state.cardModels.value
        // Returning here also guards an empty list, where lastIndex is -1 and coerceIn(0, -1)
        // would throw.
        val from = cards.indexOfFirst { it.id == action.channelId }
        // An unknown channel leaves the list as it is.
        if (from < 0) return
        // For cards [A, B, C, D], moving B by +5 gives from 1 and to coerceIn(6, 0..3) = 3, so B
        // ends up last.
        val to = (from + action.offset).coerceIn(0, cards.lastIndex)
        if (to == from) return
        val moved = cards.toMutableList()
        // The index "to" applies to the list after the removal; it never exceeds that list's size,
        // so the insert cannot go out of bounds.
        moved.add(to, moved.removeAt(from))
        // The current channelType goes into SetData unchanged, so a move never changes the list's
        // type filter.
        collector.emit(ChannelMutation.SetData(moved, state.channelType))
    }
}

/** RemoveFromFavorites: unflags the channel at once and removes it from the favourites (RemoveFavoriteCoroutine). */
class RemoveFromFavoritesCoroutine(
    private val action: ChannelAction.RemoveFromFavorites,
    private val viewModel: ChannelsViewModel,
) : suspend (FlowCollector<ChannelMutation>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ChannelMutation>) =
        RemoveFavoriteCoroutine(action, viewModel).invoke(collector)
}

/** Reload: saves the order of the list shown to the profile (saveChannelOrder); it changes no state. */
class SaveChannelOrderCoroutine(
    private val viewModel: ChannelsViewModel,
) : suspend (FlowCollector<ChannelMutation>) -> Unit {

    /**
     * The collector is not used, so this action leaves the state as it is.
     */
    override suspend fun invoke(collector: FlowCollector<ChannelMutation>) = viewModel.saveChannelOrder()
}
