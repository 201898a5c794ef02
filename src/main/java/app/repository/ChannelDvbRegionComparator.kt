/*
 * Orders channel name entries by ascending id; ChannelDvbRegions uses it to sort fetched regions.
 */
package app.repository

import eu.obvano.data.model.ChannelNameEntry

class ChannelDvbRegionComparator : Comparator<ChannelNameEntry> {
    override fun compare(p0: ChannelNameEntry, p1: ChannelNameEntry): Int {
        val left = p0.id
        val right = p1.id
        return compareValues(left, right)
    }
}
