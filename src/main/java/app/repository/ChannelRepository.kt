package app.repository

import app.account.AuthTokens
import app.account.DataSource
import app.account.ExpiringIdTracker
import app.account.NetworkMonitor
import app.account.Timestamp
import app.api.ChannelApi
import eu.obvano.data.model.Channel
import app.model.StreamFormat
import app.vod.ChannelDao
import eu.obvano.data.model.Stream
import eu.obvano.data.network.model.ChannelDto
import eu.obvano.data.network.model.MwRequestBody
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Serves channels from the local store, refilling it from the network when the copy is older than
 * five minutes.
 */
class ChannelRepository(
    private val broadcastEnabled: Boolean,
    val channelDao: ChannelDao,
    private val channelService: ChannelApi,
    private val broadcastSession: Timestamp,
    private val connectivityHelper: NetworkMonitor,
    private val deviceInfo: AuthTokens,
    private val edgeSession: ExpiringIdTracker,
    private val ioDispatcher: CoroutineDispatcher,
) : DataSource {

    private var lastRefreshTime: Long = 0
    /** When the channels were last fetched (read as lastRefreshTime, RepositoryParts.kt). */
    internal var refreshedAt: Long
        get() = lastRefreshTime
        set(value) { lastRefreshTime = value }

    /**
     * Clearing the store and zeroing the refresh time makes the next findAll reload from the
     * network.
     */
    override suspend fun fetch() {
        withContext(ioDispatcher) {
            channelDao.deleteAll()
            lastRefreshTime = 0
        }
    }

    suspend fun findAll(): List<Channel> {
        return withContext(ioDispatcher) {
            val currentTime = System.currentTimeMillis()
            val fiveMinutesInMs = TimeUnit.MINUTES.toMillis(5)

            // Reload the channel list from the network at most every five minutes
            if ((currentTime - lastRefreshTime) > fiveMinutesInMs) {
                channelDao.replaceAll(
                    channelService
                        .getChannels(
                            MwRequestBody(
                                hashMapOf("bcastOnly" to true, "mcastOnly" to true)
                            )
                        )
                        .map { it.toChannel() }
                )
                // The time is taken after the reload, so a slow request does not shorten the next
                // five-minute window.
                lastRefreshTime = System.currentTimeMillis()
            }

            // Results always come from the store, filtered by the broadcast setting and whether
            // the device is on Ethernet.
            channelDao.findByFlags(
                broadcastEnabled,
                connectivityHelper.isConnectedViaEthernet,
            )
        }
    }

    suspend fun findWithId(channelId: Long): Channel? {
        return withContext(ioDispatcher) {
            // A network hit is written back to the store, so later lookups of that id stay local.
            channelDao.findById(channelId) ?: channelService
                .getChannel(
                    MwRequestBody(
                        hashMapOf("channels_id" to channelId)
                    )
                )
                ?.toChannel()?.also { channelDao.update(it) }
        }
    }

    suspend fun getStream(
        channelId: Long,
        date: Date?,
        multicast: Boolean,
    ): Stream {
        return withContext(ioDispatcher) {
            val currentTime = System.currentTimeMillis()
            // Subtracting zero compares the current time against the session timestamp directly.
            val isBroadcastSessionExpired = currentTime - 0 >= broadcastSession.millis
            // Broadcast is requested only when enabled, the session timestamp has passed and the
            // caller asked for multicast.
            val useBroadcast = broadcastEnabled && isBroadcastSessionExpired && multicast

            channelService.getStream(
                MwRequestBody(
                    hashMapOf<String, Any?>(
                        "bcast" to useBroadcast,
                        "channelsId" to channelId,
                        "devices_hash" to deviceInfo.accessToken,
                        "devices_identification" to deviceInfo.refreshToken,
                        "mcast" to (multicast && connectivityHelper.isConnectedViaEthernet),
                        "nonpreferredEdgesIds" to edgeSession.validIds,
                        "preferredEdgesIds" to edgeSession.pendingIds,
                    ).apply {
                        // The timestamp goes out in seconds, e.g. 90000 ms becomes 90; without a
                        // date it is left out.
                        date?.let { put("timestamp", TimeUnit.MILLISECONDS.toSeconds(it.time)) }
                        put("type", StreamFormat.DASH)
                    }
                )
            )
        }
    }

    private fun ChannelDto.toChannel(): Channel =
        Channel(
            id, name, number, logoUrl, category, description, favorite == 1, locked == 1, type, position,
            language, ageRating, archiveDays, provider, thumbnailUrl, group
        )

    // The private service and dispatcher, for the continuations beside this class, which read them
    // under their own names (RepositoryParts.kt).
    internal val service: ChannelApi get() = channelService
    internal val dispatcher: CoroutineDispatcher get() = ioDispatcher

    /** The channel that [dto] describes. */
    @JvmName("channelOf")
    fun toChannel(dto: ChannelDto): Channel = dto.toChannel()

    /** Clears the stored channels (see [fetch]), as the cache-clearing worker asks. */
    suspend fun getChannels() = fetch()

    /** The startup channel of the server, stored locally (see ChannelStartup). */
    suspend fun findStartup(): Channel? = withContext(ioDispatcher) { ChannelStartup(this@ChannelRepository) }

    /** The channel with this number (see ChannelFindWithNumber). */
    suspend fun findWithNumber(number: Int): Channel? =
        withContext(ioDispatcher) { ChannelFindWithNumber(this@ChannelRepository, number) }

    /** The channel after [channelId] in the list, or null. */
    suspend fun findNext(channelId: Long): Channel? = ChannelFindNext(this, channelId).findNext()

    /** The channel before [channelId] in the list, or null. */
    suspend fun findPrevious(channelId: Long): Channel? = ChannelFindPrevious(this, channelId).findPrevious()

    /** Every subscribed channel, from the server. */
    suspend fun findAllSubscribed(): List<Channel> =
        withContext(ioDispatcher) { ChannelFindAllSubscribed(this@ChannelRepository).findAllSubscribed() }

    /** Marks the channel as favorite in the local store. */
    suspend fun addToFavorites(channelId: Long) = withContext(ioDispatcher) { AddToFavoritesTask(this@ChannelRepository, channelId)() }

    /** Unmarks the channel as favorite in the local store. */
    suspend fun removeFavorite(channelId: Long) = withContext(ioDispatcher) { removeFromFavorites(this@ChannelRepository, channelId) }

    /** The same as [removeFavorite]. */
    suspend fun removeFavoriteChannel(channelId: Long) = removeFavorite(channelId)

    /** The DVB regions of the network [dvbNetwork], by id (see ChannelDvbRegions). */
    suspend fun loadRegions(dvbNetwork: String) = withContext(ioDispatcher) { ChannelDvbRegions(dvbNetwork, this@ChannelRepository) }
}
