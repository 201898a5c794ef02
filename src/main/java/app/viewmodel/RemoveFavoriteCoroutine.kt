/*
 * Removes a channel from favorites optimistically: the card list is emitted with the flag cleared
 * before either repository is called, and if either removal throws, the error is reported and the
 * flag is set back.
 */
package app.viewmodel

import app.logging.Logger
import app.viewmodel.ChannelsViewModel.ChannelAction.RemoveFromFavorites
import app.viewmodel.ChannelsViewModel.ChannelMutation
import app.viewmodel.ChannelsViewModel.ChannelMutation.SetData
import kotlinx.coroutines.flow.FlowCollector

class RemoveFavoriteCoroutine(
    private val action: RemoveFromFavorites,
    private val viewModel: ChannelsViewModel
) {
    suspend operator fun invoke(flow: FlowCollector<ChannelMutation>) {
        val channelId = action.channelId
        val oldState = viewModel.getState()

        val updatedCards = viewModel.updateFavoriteFlag(oldState.cardModels.data, channelId, false)
        flow.emit(SetData(updatedCards, oldState.channelType))

        runCatching {
            viewModel.profileRepository.removeFavoriteChannel(channelId)
            viewModel.channelRepository.removeFavoriteChannel(channelId)
        }.onFailure {
            Logger.error(it, "Failed to remove channel from favorites")
            viewModel.reportActionResult("Failed to remove channel from favorites")
            // The restore starts from the current state rather than oldState, so changes emitted
            // in the meantime are kept and only this channel's flag flips back.
            val restoredCards = viewModel.updateFavoriteFlag(viewModel.getState().cardModels.data, channelId, true)
            flow.emit(SetData(restoredCards, viewModel.getState().channelType))
        }
    }
}
