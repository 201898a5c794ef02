/*
 * Adds a channel to favourites optimistically: the cards are re-emitted with the flag already set,
 * then both repositories are called, and any failure reports an error and clears the flag again.
 */
package app.viewmodel

import app.logging.Logger
import kotlinx.coroutines.flow.FlowCollector

class AddFavoriteCoroutine(private val action: ChannelsViewModel.ChannelAction, private val viewModel: ChannelsViewModel) : suspend (FlowCollector<ChannelsViewModel.ChannelMutation>) -> Unit {

    override suspend fun invoke(flow: FlowCollector<ChannelsViewModel.ChannelMutation>) {
        val channelId = (action as ChannelsViewModel.ChannelAction.AddToFavorites).component1()

        flow.emit(
            ChannelsViewModel.ChannelMutation.SetData(
                cardModels = viewModel.updateFavoriteFlag(viewModel.state.cardModels.value, channelId, true),
                channelType = viewModel.state.channelType
            )
        )
        // The profile is written first, so if the channel repository call then fails, the cards
        // are rolled back but the profile favourite stays.
        try {
            viewModel.profileRepository.addFavoriteChannel(channelId)
            viewModel.channelRepository.addToFavorites(channelId)
        } catch (throwable: Throwable) {
            Logger.error(throwable, "Failed to add channel to favorites")
            viewModel.reportActionResult("Failed to add channel to favorites")
            // The rollback reads the current cardModels again, so only this channel's flag is
            // reverted.
            flow.emit(
                ChannelsViewModel.ChannelMutation.SetData(
                    cardModels = viewModel.updateFavoriteFlag(viewModel.state.cardModels.value, channelId, false),
                    channelType = viewModel.state.channelType
                )
            )
        }
    }
}
