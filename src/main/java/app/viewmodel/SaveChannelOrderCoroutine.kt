/*
 * Saves the order of the channel cards in the current state to the profile repository, then
 * refetches channels. Any failure is logged instead of thrown.
 */
package app.viewmodel

import app.logging.Logger
import app.model.ChannelType

suspend fun ChannelsViewModel.saveChannelOrder() {
    try {
        val channelType = state.value.channelType
        val orderedIds = state.value.cardModels.value
        if(channelType != null) {
            // Positions start at 0, so cards [a, b, c] give {a=0, b=1, c=2}.
            profileRepository.updateChannelOrder(channelType, orderedIds.mapIndexed { index, card -> card.id to index }.toMap())
        } else {
            // Without a channel type, favorites and the other cards are numbered separately, each
            // from 0, and saved as two orders.
            val favorites = orderedIds.filter { it.isFavorite }
            val channels = orderedIds.filter { !it.isFavorite }
            val favIndices = favorites.mapIndexed { index, card -> card.id to index }.toMap()
            val channelIndices = channels.mapIndexed { index, card -> card.id to index }.toMap()
            profileRepository.updateChannelOrder(ChannelType.Channel, channelIndices)
            profileRepository.updateChannelOrder(ChannelType.Radio, favIndices)
        }
        channelRepository.fetch()
    } catch (e:Throwable){
        Logger.log(e, "Failed to save channel order")
    }
}
