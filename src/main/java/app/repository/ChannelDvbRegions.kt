/*
 * Asks the channel service for one network's DVB regions as an id-to-name map and returns them as
 * entries sorted by numeric id.
 */
package app.repository

import eu.obvano.data.model.ChannelNameEntry
import eu.obvano.data.network.model.MwRequestBody

suspend fun ChannelDvbRegions(
    region: String,
    repository: ChannelRepository
): List<ChannelNameEntry> {
    val map = HashMap<String, Any?>()
    map.put("dvbRegionsNetwork", region)
    val body = MwRequestBody(map)
    val regions: Map<String, String> = repository.channelService.dvbRegions(body)
    val entries: MutableList<ChannelNameEntry> = mutableListOf()

    for (element in regions.entries) {
        // A key that is not a number makes toLong throw, which aborts the whole list.
        val entry: ChannelNameEntry = ChannelNameEntry(element.key.toLong(), element.value)
        entries.add(entry)
    }

    return entries.sortedWith(ChannelDvbRegionComparator())
}
