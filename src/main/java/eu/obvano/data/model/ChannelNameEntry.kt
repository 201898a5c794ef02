package eu.obvano.data.model

import app.home.model.RegionItem

/** A DVB region of a network (ChannelRepository.loadRegions): its id and name. */
data class ChannelNameEntry(
    @JvmField val id: Long,
    @JvmField val name: String,
) : RegionItem
