/*
 * Loads the channel list for one refresh request and streams the result as mutations: Clear first,
 * then SetData or, if loading throws, SetError. Channels are narrowed by the request's optional
 * category and type, then the vendor's settings decide whether current events are loaded and
 * whether channel numbers are shown. Each channel is paired with at most one event by channel id
 * before the Channel models are emitted.
 */
package app.viewmodel

import app.model.ChannelType
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import eu.obvano.data.model.Channel

internal class ChannelsMutateAction(
    private val request: ChannelsViewModel.ChannelAction.Refresh,
    private val viewModel: ChannelsViewModel
) : suspend (FlowCollector<ChannelsViewModel.ChannelMutation>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ChannelsViewModel.ChannelMutation>) {
        // Emitted before the try, so old data is cleared even when loading then fails.
        collector.emit(ChannelsViewModel.ChannelMutation.Clear)

        try {
            // Fetch filtered channels
            val categoryId = request.categoryId
            val channelType = request.channelType
            val allChannels = viewModel.channelRepository.findAll()
            // Both filters apply when both are set; for example, a category and Radio keep only
            // radio channels in that category, and with neither set every channel is kept.
            val channels = when {
                categoryId != null && channelType != null -> allChannels.filter {
                    it.categories.contains(
                        categoryId
                    ) && it.type == channelType
                }

                categoryId != null -> allChannels.filter { it.categories.contains(categoryId) }
                channelType != null -> allChannels.filter { it.type == channelType }
                else -> allChannels
            }

            val vendor = viewModel.vendorRepository.findWithCurrentId()

            // Fetch events (skipped for radio channels unless enabled for the vendor)
            val events =
                if (channelType != ChannelType.Radio || vendor.radioEventsEnabled) vendor.let {
                    // Events are skipped only when the request asks for Radio and the vendor has
                    // radio events off; with no type filter they are always loaded, for the
                    // current moment.
                    viewModel.eventRepository.findEventsWithChannelIdsAtDate(
                        channels.map { channel -> channel.id }, Date()
                    )
                } else emptyList()

            // Apply
            val eventsByChannel = events.associateBy { event -> event.channelId }
            // associateBy keeps the last event per channel id, so a channel with several matches
            // shows one, and a channel with none gets null.
            collector.emit(
                ChannelsViewModel.ChannelMutation.SetData(
                    cardModels = channels.map { channel ->
                        Channel(
                            channel,
                            eventsByChannel[channel.id],
                            vendor.showChannelNumbers
                        )
                    },
                    channelType = channelType
                )
            )
        } catch (e: Throwable) {
            timber.log.Timber.e(e, "Failed to fetch data")
            collector.emit(ChannelsViewModel.ChannelMutation.SetError(e))
        }
    }
}
