/*
 * Optimistically clears a channel's favorite flag in the loaded list, waits briefly, then removes
 * the favorite through the profile repository and then the channel repository, each on its IO
 * dispatcher. If either removal throws, the error is logged and the flag is set back to true; a
 * profile failure returns before the channel step runs.
 */
package app.viewmodel

import app.logging.Logger
import app.account.AsyncState
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import lang.setFavorite
import app.repository.ioDispatcher

internal suspend fun FavoriteChannelsViewModel.removeFromFavorites(channelId: Long) {
    val state = state.value
    // Does nothing unless the state is ResourceLoading; a null list stays null.
    if (state !is AsyncState.ResourceLoading<*>) {
        return
    }

    @Suppress("UNCHECKED_CAST")
    val oldValue = state.value as List<ChannelModel>?
    this.state.value = AsyncState.ResourceLoading(
        value = oldValue?.setFavorite(channelId, false)
    )

    // Short pause before the removal is persisted
    delay(timeMillis = 100)

    // On failure the favorite flag is restored in the state
    try {
        withContext(profileRepository.ioDispatcher) {
            profileRepository.removeFavoriteProfiles(channelId = channelId)
        }
    } catch (ex: Throwable) {
        Logger.error(ex, "Failed to remove channel from favorites")

        @Suppress("UNCHECKED_CAST")
        val oldValue = this.state.value.value as List<ChannelModel>?
        this.state.value = AsyncState.ResourceLoading(
            value = oldValue?.setFavorite(channelId, true)
        )
        return
    }

    try {
        withContext(channelRepository.ioDispatcher) {
            channelRepository.removeFavorite(channelId = channelId)
        }
    } catch (ex: Throwable) {
        Logger.error(ex, "Failed to remove channel from favorites")

        @Suppress("UNCHECKED_CAST")
        val oldValue = this.state.value.value as List<ChannelModel>?
        this.state.value = AsyncState.ResourceLoading(
            value = oldValue?.setFavorite(channelId, true)
        )
    }
}
