/*
 * Turns each playback target from the player controller into local broadcasts: a channel-changed
 * intent and an event-changed intent, each sent only if the target is non-null and its id resolves
 * to non-null.
 */
package app.screens

import android.content.Intent
import androidx.lifecycle.whenStarted
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.extensions.channelId
import app.extensions.eventId

@Suppress("FunctionName")
suspend fun PlayerFragment.bindPlayerUi() {
    // Collection pauses while the view lifecycle is below STARTED and is cancelled when the
    // lifecycle is destroyed.
    viewLifecycleOwner.whenStarted {
        playerController.targetFlow.collect { target ->
            target?.let { channelId(it) }?.let { channelId ->
                val intent = Intent("notification.channel_changed").apply {
                    putExtra("channelId", channelId.toLong())
                }
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
            }

            target?.let { eventId(it) }?.let { eventId ->
                val intent = Intent("notification.event_changed").apply {
                    putExtra("eventId", eventId.toLong())
                }
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
            }
        }
    }
}
