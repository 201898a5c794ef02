package eu.obvano.data.model

data class ChannelNameEntry(
    @JvmField val id: Long,
    @JvmField val name: String,
)
