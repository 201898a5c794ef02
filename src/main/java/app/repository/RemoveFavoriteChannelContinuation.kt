/*
 * Clears the channel's favorite flag in the local channel DAO only; no service call is made.
 */
package app.repository

suspend fun removeFromFavorites(repository: ChannelRepository, channelId: Long) {
    repository.channelDao.setFavorite(channelId, false)
}
