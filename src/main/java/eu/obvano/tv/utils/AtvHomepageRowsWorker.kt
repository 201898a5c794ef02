/*
 * Keeps the Android TV home screen's preview channels and programs in step with the homepage rows
 * from the recommendation repository. doWork needs a user session and gets the repository and
 * PreviewChannelHelper through Koin. It deletes channels that match no row, then for each row
 * either publishes a new channel with its programs or updates the existing channel and reconciles
 * its programs. Rows are matched to channels by channel id, and recommendations to programs by
 * recommendation id, both stored as strings in the internal provider id. An IOException asks
 * WorkManager to retry, and any other error fails the run.
 */
package eu.obvano.tv.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import androidx.tvprovider.media.tv.PreviewChannel
import androidx.tvprovider.media.tv.PreviewChannelHelper
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import br.yplay.yplaytv.R
import eu.obvano.data.model.Recommendation
import eu.obvano.data.model.RecommendationRow
import eu.obvano.tv.activities.MainActivity
import app.logging.Logger
import app.model.ItemType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.repository.RecommendationRepository
import java.io.IOException

@SuppressLint("RestrictedApi")
class AtvHomepageRowsWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters), KoinComponent {

    /**
     * Resolved through Koin on first access, which happens at the start of doWork.
     */
    private val userSession by lazy(UserSessionProvider(this))

    /**
     * Turns a Koin lookup failure into null so that doWork can return retry instead of crashing
     * the worker.
     */
    private fun findPreviewChannelHelper() = try {
        this.get<PreviewChannelHelper>()
    } catch (e: Throwable) {
        Logger.i("Unable to get PreviewChannelHelper")
        null
    }

    private fun findRecommendationRepository() = try {
        this.get<RecommendationRepository>()
    } catch (e: Throwable) {
        Logger.i("Unable to get RecommendationRepository")
        null
    }

    @Suppress("ComplexMethod", "TooGenericExceptionCaught", "NestedBlockDepth")
    override suspend fun doWork(): Result {
        // A missing token or profile puts the sync off to a later attempt rather than failing it.
        if (userSession.token == null || userSession.profile == null) {
            Logger.i("Retrying because we're not logged in")
            return Result.retry()
        }

        val recommendationRepository = findRecommendationRepository() ?: return Result.retry()
        val previewChannelHelper = findPreviewChannelHelper() ?: return Result.retry()
        try {
            val homepageRows = recommendationRepository.getHomepageRows()
            // This snapshot is used only to find stale channels; later steps read allChannels
            // again so they see the deletions and newly published channels.
            val existingChannels = previewChannelHelper.allChannels

            // Example: rows with channel ids 1 and 2, and stored channels with provider ids "1"
            // and "3", delete only the channel "3".
            @Suppress("LoopWithTooManyJumpStatements")
            existingChannels
                .filter { existingChannel ->
                    homepageRows.none { homepageRow ->
                        homepageRow.channelId.toString() ==
                            existingChannel.internalProviderId
                    }
                }
                .forEach {
                    previewChannelHelper.deleteChannel(it.id)
                }

            // While no channel is browsable, each row asks the system to make its channel
            // browsable until one request succeeds, so at most one request succeeds per run.
            var atLeastOneBrowsable = previewChannelHelper.allChannels.any {
                it.isBrowsable
            }

            // allChannels is queried again for every row, so a lookup costs one provider query per
            // row.
            for (homepageRow in homepageRows) {
                val existingChannel =
                    previewChannelHelper.allChannels.firstOrNull {
                        it.internalProviderId == homepageRow.channelId.toString()
                    }

                if (existingChannel == null) {
                    // Nice and easy. Create channel and the programs
                    val channel = previewChannelHelper.publishChannel(buildChannel(homepageRow))
                    if (!atLeastOneBrowsable) {
                        try {
                            TvContractCompat.requestChannelBrowsable(applicationContext, channel)
                            atLeastOneBrowsable = true
                        } catch (e: Throwable) {
                            // A failed browsable request is only logged; the flag stays false, so
                            // the next row tries again.
                            e.printStackTrace()
                        }
                    }
                    (homepageRow.recommendations ?: continue)
                        .map { rec -> buildProgram(rec, channel) }
                        .forEach { program ->
                            previewChannelHelper.publishPreviewProgram(program)
                        }
                } else {
                    // Update channel!
                    val channel = buildChannel(homepageRow)
                    // Skips the provider write when the rebuilt channel has the same values as the
                    // stored one.
                    if (existingChannel.hasAnyUpdatedValues(channel)) {
                        previewChannelHelper.updatePreviewChannel(existingChannel.id, channel)
                    }
                    if (!atLeastOneBrowsable) {
                        try {
                            TvContractCompat.requestChannelBrowsable(applicationContext, existingChannel.id)
                            atLeastOneBrowsable = true
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }

                    // Get all programs into a list
                    val programs = applicationContext.contentResolver
                        .query(
                            TvContractCompat.PreviewPrograms.CONTENT_URI.buildUpon()
                                .appendQueryParameter(
                                    "channel",
                                    existingChannel.id.toString()
                                )
                                .build(),
                            null,
                            null,
                            null,
                            null
                        )?.let { c ->
                            val list = mutableListOf<PreviewProgram>()
                            // Reads every preview program row of this channel and closes the
                            // cursor afterwards. A null cursor leaves programs null, so no program
                            // is deleted and every recommendation is published as new.
                            while (c.moveToNext()) {
                                list.add(PreviewProgram.fromCursor(c))
                            }
                            c.close()
                            list
                        }

                    // Remove old programs
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Runs only on API 26 and above. When recommendations is null, `null ==
                        // true` is false, so no program is deleted. Otherwise a program whose
                        // provider id matches no recommendation id is removed.
                        programs?.filter { program ->
                            homepageRow.recommendations?.none { rec ->
                                rec.id.toString() == program.internalProviderId
                            } == true
                        }
                            ?.forEach {
                                previewChannelHelper.deletePreviewProgram(it.id)
                            }
                    }

                    // Update or insert programs
                    homepageRow.recommendations?.forEach { rec ->
                        val existingProgram = programs?.firstOrNull {
                            // Recommendations are matched to programs of this channel by id
                            // string, the same key buildProgram writes.
                            it.internalProviderId == rec.id.toString()
                        }
                        // A matched program is rewritten only when a value changed. An unmatched
                        // recommendation is published as a new program on the existing channel.
                        if (existingProgram != null) {
                            val program = buildProgram(rec, existingChannel.id)
                            if (existingProgram.hasAnyUpdatedValues(program)) {
                                previewChannelHelper.updatePreviewProgram(
                                    existingProgram.id,
                                    program
                                )
                            }
                        } else {
                            previewChannelHelper.publishPreviewProgram(buildProgram(rec, existingChannel.id))
                        }
                    }
                }
            }
            return Result.success()
        } catch (e: IOException) {
            e.printStackTrace()
            // IOException is caught before Throwable, so I/O errors lead to a retry and all other
            // errors to a failure.
            return Result.retry()
        } catch (e: Throwable) {
            e.printStackTrace()
            return Result.failure()
        }
    }

    /**
     * Every channel gets the launcher icon as its logo, an empty description and a link that opens
     * MainActivity. Only the display name and the provider id come from the row, and the provider
     * id is the key doWork uses to match rows.
     */
    private fun buildChannel(homepageRow: RecommendationRow): PreviewChannel {
        return PreviewChannel.Builder().apply {
            // If the drawable is missing, the `!!` throws; doWork catches it as a Throwable and
            // the run fails.
            setLogo(ContextCompat.getDrawable(applicationContext, R.mipmap.ic_launcher)!!.toBitmap())
            setDescription("")
            setDisplayName(homepageRow.name)
            setAppLinkIntentUri(
                Intent(applicationContext, MainActivity::class.java).toUri(
                    Intent.URI_INTENT_SCHEME
                ).toUri()
            )
            setInternalProviderId(homepageRow.channelId.toString())
        }.build()
    }

    /**
     * Builds the program that is published, or compared against a stored one, for one
     * recommendation on the given channel row id.
     */
    private fun buildProgram(rec: Recommendation, channel: Long): PreviewProgram {
        return PreviewProgram.Builder().apply {
            setChannelId(channel)
            setInternalProviderId(rec.id.toString())

            // Channel items show the channel's title; every other type shows the item's own title.
            setTitle(
                when (rec.itemType) {
                    ItemType.Channel -> rec.channelTitle
                    else -> rec.title
                }
            )

            // Category maps to a series, Recording and TV to an episode, and any other type, VOD
            // included, to a movie.
            setType(
                when (rec.itemType) {
                    ItemType.Channel -> TvContractCompat.PreviewProgramColumns.TYPE_CHANNEL
                    ItemType.Category -> TvContractCompat.PreviewProgramColumns.TYPE_TV_SERIES
                    ItemType.Recording -> TvContractCompat.PreviewProgramColumns.TYPE_TV_EPISODE
                    ItemType.TV -> TvContractCompat.PreviewProgramColumns.TYPE_TV_EPISODE
                    else -> TvContractCompat.PreviewProgramColumns.TYPE_MOVIE
                }
            )

            rec.description?.let {
                setDescription(it)
            }

            // Channel items use their logo as square art, and others use their poster at 2:3. If
            // the matching URL is null, no art is set.
            when (rec.itemType) {
                ItemType.Channel -> rec.channelLogoUrl?.let {
                    setPosterArtAspectRatio(TvContractCompat.PreviewProgramColumns.ASPECT_RATIO_1_1)
                    setPosterArtUri(it.toUri())
                }
                else -> rec.posterUrl?.let {
                    setPosterArtAspectRatio(TvContractCompat.PreviewProgramColumns.ASPECT_RATIO_2_3)
                    setPosterArtUri(it.toUri())
                }
            }

            // Deep link that opens the recommended item
            val intentUri =
                when (rec.itemType) {
                    // Each of these five types gets a deep link built from the recommendation id.
                    // Any other type leaves the intent URI unset.
                    ItemType.Channel -> "sampletv://tv/player/${rec.id}"
                    ItemType.Category -> "sampletv://category/detail/${rec.id}"
                    ItemType.Recording -> "sampletv://recording/detail/${rec.id}"
                    ItemType.TV -> "sampletv://event/detail/${rec.id}"
                    ItemType.VOD -> "sampletv://vod/detail/${rec.id}"
                    else ->
                        null
                }
                    ?.toUri()
            if (intentUri != null) {
                setIntentUri(intentUri)
            }

            // The end time is used only when a start time exists. The duration is end minus start,
            // for example start 1,000,000 and end 4,600,000 give 3,600,000 ms.
            if (rec.startTime != null) {
                setStartTimeUtcMillis(rec.startTime!!.time)

                if (rec.endTime != null) {
                    setDurationMillis((rec.endTime!!.time - rec.startTime!!.time).toInt())
                    setEndTimeUtcMillis(rec.endTime!!.time)
                }
            }
        }.build()
    }
}
