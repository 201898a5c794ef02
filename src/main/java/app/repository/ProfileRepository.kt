package app.repository

import app.model.ChannelType
import app.api.ProfileService
import eu.obvano.data.network.model.MwRequestBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class ProfileRepository(
    val profileService: ProfileService,
    val ioDispatcher: CoroutineDispatcher
) {

    /**
     * No replay or buffer, so emit suspends until collectors receive it and is missed when none
     * collect.
     */
    val pendingUpdates = MutableSharedFlow<Any>()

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
}
