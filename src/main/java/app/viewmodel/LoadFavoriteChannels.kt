/*
 * Loads the favorites screen's channel list. It first sets Loading, keeping the previous data,
 * then waits 100 ms and fetches all channels. Each channel is mapped to a FavoriteItem whose flag
 * comes from its categoryIds. The list is then published as ResourceLoading, and any failure is
 * logged and stored as Error.
 */
package app.viewmodel

import app.account.AsyncState
import app.logging.Logger
import eu.obvano.data.model.Channel
import kotlinx.coroutines.delay

internal suspend fun FavoriteChannelsViewModel.load() {
    state.value = AsyncState.Loading(state.value.data)
    delay(100)
    try {
        val channels = channelRepository.findAll()
        val favorites = channels.map { channel: Channel ->
            FavoriteItem(
                    channel.id,
                    channel.name,
                    channel.logo,
                    channel.categoryIds.contains(4294967294L))
        }
        state.value = AsyncState.ResourceLoading(favorites)
    } catch (t: Throwable) {
        Logger.error(t, "Failed to fetch data")
        state.value = AsyncState.Error(t)
    }
}
