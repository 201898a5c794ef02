/*
 * Turns each emitted playback target into a detail load on the fragment's playback state. TV and
 * recording targets load by event id with their channel, and VOD targets load by vod id with no
 * channel. A null target clears the detail state.
 */
package app.screens

import app.model.ItemType
import app.player.PlaybackTarget
import eu.obvano.tv.fragments.PlaybackFragment

class PlaybackMediaStateCollector(private val fragment: PlaybackFragment) :
    kotlinx.coroutines.flow.FlowCollector<PlaybackTarget?> {
    override suspend fun emit(value: PlaybackTarget?) {
        val activity = fragment.playbackState
        // With no playback state, the emission is ignored.
        if (activity != null) {
            // Cancelled before every branch, including the ones that only clear the detail, so no
            // earlier load goes on for a replaced target.
            activity.loadJob?.cancel()
            when (value) {
                is PlaybackTarget.TvTarget -> {
                    val id = value.eventId
                    // A TV target without an event id clears the detail instead of loading.
                    if (id != null) activity.load(id, ItemType.TV, value.channelId)
                    else activity.itemDetailState.value = null
                }
                is PlaybackTarget.Recording -> activity.load(value.eventId, ItemType.Recording, value.channelId)
                is PlaybackTarget.VodTarget -> activity.load(value.vodId, ItemType.VOD, null)
                else -> activity.itemDetailState.value = null
            }
        }
    }
}
