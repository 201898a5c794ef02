package app.repository

import eu.obvano.data.model.Channel
import eu.obvano.data.network.model.ChannelDto
import eu.obvano.data.network.model.MwRequestBody
import java.util.concurrent.TimeUnit

/**
 * Looks up a channel by number, refreshing the whole channel list from the network at most once
 * per five minutes when the number is missing locally.
 */
suspend fun ChannelFindWithNumber(
    repository: ChannelRepository,
    number: Int
): Channel? {

    val channel: Channel? = repository.channelDao.findByNumber(number)
    // Channels are reloaded from the network only when the number is unknown and the last refresh is older than five minutes.
    return if ((channel != null) || ((System.currentTimeMillis() - repository.lastRefreshTime) <= TimeUnit.MINUTES.toMillis(5L))) {
        channel
    } else {
        val body = MwRequestBody(emptyMap())
        val response: Iterable<ChannelDto> = repository.channelService.findAll(body)
        val list: MutableList<Channel> = mutableListOf()
        for (dto in response) {
            list.add(repository.toChannel(dto))
        }

        // The refresh time is stamped only after saving, so a failed fetch or save leaves the next
        // call free to retry.
        repository.channelDao.saveAll(list)
        repository.lastRefreshTime = System.currentTimeMillis()
        return repository.channelDao.findByNumber(number)
    }
}
