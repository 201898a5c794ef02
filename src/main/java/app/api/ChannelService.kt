package app.api

/**
 * The name under which ScopedServiceGDefinition creates the channel API; it adds nothing to
 * [ChannelApi], so it serves the same paths (Retrofit reads inherited methods).
 */
interface ChannelService : ChannelApi
