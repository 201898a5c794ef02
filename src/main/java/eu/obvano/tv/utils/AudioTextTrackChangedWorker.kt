/*
 * Sends a chosen audio or subtitle language for a channel or VOD to the profile service, building
 * the request from the worker's input data. The work succeeds only when the matching update call
 * returns without an error.
 */
package eu.obvano.tv.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import eu.obvano.data.network.model.MwRequestBody
import app.api.ProfileService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AudioTextTrackChangedWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters), KoinComponent {

    override suspend fun doWork(): Result {
        val trackType = inputData.getString("track_type") ?: return Result.failure()
        val language = inputData.getString("language")
        // Ids must be stored as Long in the input data, because a missing or differently typed
        // value becomes 0.
        val channelId = inputData.keyValueMap["channel_id"] as? Long ?: 0L
        val vodId = inputData.keyValueMap["vodId"] as? Long ?: 0L

        val data: HashMap<String, Any?> = hashMapOf(
            "language" to language
        )

        // A positive channel id takes precedence over the VOD id, and with neither positive the
        // work fails before any request is made.
        if (channelId > 0) {
            data["channels_id"] = channelId
        } else if (vodId > 0) {
            data["vods_id"] = vodId
        } else {
            return Result.failure()
        }

        val profileService: ProfileService by inject()
        try {
            if (trackType == "audio") {
                profileService.updateAudioTrack(MwRequestBody(data))
            } else if (trackType == "subtitles") {
                profileService.updateSubtitlesTrack(MwRequestBody(data))
            } else {
                return Result.failure()
            }

            return Result.success()

        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Any thrown error, including one from the lazily injected service, is printed and ends as
        // failure rather than retry.
        return Result.failure()
    }

}
