package app.screens

import app.detail.TimeListener
import app.model.Notification
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects service events for the player screen: passes time values to the
 * playback listener and shows message text in the playback fragment.
 */
class PlaybackMessageCollector(private val fragment: PlayerFragment) {

    private val messageHandler = PlaybackMessageHandler(fragment)

    suspend fun collect() {
        // Reading lazyService.value here creates the service on first collect if it does not exist
        // yet.
        fragment.lazyService.value.readOnlyEvents.collect(messageHandler)
    }

    private class PlaybackMessageHandler(
        private val fragment: PlayerFragment
    ) : FlowCollector<Notification> {

        override suspend fun emit(message: Notification) {
            // The branch keys on the enum's declaration position, so reordering the Notification
            // type's constants changes which events land here; other ordinals are ignored.
            when (message.type.ordinal) {
                4 -> {
                    // Time event: hand the time to the playback listener
                    message.time?.let { time ->
                        TimeListener.Defaults.applyDefaults(fragment.playbackListener, time.toLong())
                    }
                }
                1, 7 -> {
                    // Message events: show the text, 10 seconds unless a duration is given
                    message.text?.let { text ->
                        fragment.playbackFragment.setMessage(text, message.duration ?: 10000L)
                    }
                }
            }
        }
    }
}
