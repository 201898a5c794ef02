/*
 * Sends one heartbeat by wrapping the request map in MwRequestBody and calling the logger method
 * that matches the stream type; broadcast and multicast share one call, and types other than
 * unicast send nothing.
 */
package app.player

import model.StreamType
import eu.obvano.data.model.Stream
import eu.obvano.data.network.model.MwRequestBody
import java.util.HashMap

internal suspend fun heartbeatBeatJob(
    stream: Stream,
    heartbeat: Heartbeat,
    requestBody: HashMap<String, Any?>
) {
    when (stream.type) {
        StreamType.Broadcast, StreamType.Multicast -> {
            heartbeat.loggerService.beatBroadcast(MwRequestBody(requestBody))
        }

        StreamType.Unicast -> {
            heartbeat.loggerService.beatUnicast(MwRequestBody(requestBody))
        }

        else -> Unit
    }
}
