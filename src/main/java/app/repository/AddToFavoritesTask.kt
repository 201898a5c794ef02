/*
 * Marks one channel as a favorite in the local channel store.
 */
package app.repository

class AddToFavoritesTask(private val repository: ChannelRepository, private val channelId: Long) {
    suspend operator fun invoke() {
        repository.channelDao.setFavorite(channelId, true)
    }
}
