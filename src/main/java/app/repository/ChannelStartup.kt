/*
 * Fetches the startup channel from the service; if one arrives, it is converted, saved locally and
 * returned, otherwise null comes back.
 */
package app.repository

import eu.obvano.data.model.Channel
import eu.obvano.data.network.model.ChannelDto

suspend fun ChannelStartup(repository: ChannelRepository): Channel? {
    val channelDto: ChannelDto? = repository.channelService.findStartup()
    var channel: Channel? = null
    if (channelDto != null) {
        channel = repository.toChannel(channelDto)
        repository.channelDao.save(channel)
        return channel
    } else {
        return channel
    }
}
