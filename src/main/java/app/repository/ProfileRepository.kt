package app.repository

import app.model.ChannelType
import app.api.ProfileService
import eu.obvano.data.network.model.MwRequestBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import eu.obvano.data.model.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ProfileRepository(
    val profileService: ProfileService,
    val ioDispatcher: CoroutineDispatcher
) {

    /**
     * No replay or buffer, so emit suspends until collectors receive it and is missed when none
     * collect.
     */
    val pendingUpdates = MutableSharedFlow<Any>()

    /** Every profile of the customer, fetched anew for each collector, on ioDispatcher. */
    val profiles: Flow<List<Profile>>
        get() = flow { emit(profileService.findAll()) }.flowOn(ioDispatcher)

    /** Every profile of the customer, fetched once on ioDispatcher (the login's one-shot read). */
    suspend fun findAll(): List<Profile> = withContext(ioDispatcher) { profileService.findAll() }

    /**
     * Runs on ioDispatcher; channelOrder maps channel id to its position.
     */
    suspend fun updateChannelOrder(type: ChannelType, channelOrder: Map<Long, Int>) {
        withContext(ioDispatcher) {
            // Keys become strings, e.g. mapOf(12L to 0) is sent as {"12": 0}.
            profileService.updateChannelOrder(
                MwRequestBody(
                    mapOf(
                        // Channel ids are sent as string keys
                        "channels" to channelOrder.mapKeys { it.key.toString() },
                        "type" to type
                    )
                )
            )
        }
    }

    /** Adds the channel to the profile's favourites, on ioDispatcher. */
    suspend fun addFavoriteChannel(channelId: Long) {
        withContext(ioDispatcher) { app.repository.addFavoriteChannel(this@ProfileRepository, channelId) }
    }

    /** Removes the channel from the profile's favourites, on ioDispatcher. */
    suspend fun removeFavoriteChannel(channelId: Long) {
        withContext(ioDispatcher) { RemoveFavoriteChannelCont(this@ProfileRepository, channelId)() }
    }

    /** The same as [removeFavoriteChannel]. */
    suspend fun removeFavoriteProfiles(channelId: Long) = removeFavoriteChannel(channelId)
}
