/*
 * Renders each player state onto the playback fragment. It writes the title, a subtitle built from
 * genres and a date-time range, and the buffer, quality and time fields onto the playback glue. It
 * then starts a Coil load of the rating icon into a RatingIconTarget. A null state clears the text
 * and time fields and sets quality to false. The fragment's playerAdapter field keeps the pending
 * image request between emissions.
 */
package app.screens

import app.account.appendSize96
import app.detail.DateFormatting
import app.viewmodel.PlaybackInfo
import br.yplay.yplaytv.R
import coil.Coil
import coil.request.ImageRequest
import eu.obvano.tv.fragments.PlaybackFragment
import kotlinx.coroutines.flow.FlowCollector

internal class PlaybackStateCollector(
    private val fragment: PlaybackFragment
) : FlowCollector<PlaybackInfo?> {
    override suspend fun emit(value: PlaybackInfo?) {
        // playbackGlue must be set before any emission, because each `!!` throws
        // NullPointerException when it is null.
        this.fragment.playbackGlue!!.setTitle(value?.channelName)

        this.fragment.playbackGlue!!.setSubtitle(
            value?.let { playbackInfo ->
                listOf(
                    playbackInfo.genres,
                    if (playbackInfo.startDate == null || playbackInfo.endDate == null) {
                        null
                    } else {
                        // Joins four parts with spaces: the formatted start date, the start time,
                        // the label_to text and the end time. With genres "Drama", the subtitle
                        // becomes "Drama • " followed by that range. If both parts are filtered
                        // out, the empty joined string becomes a null subtitle.
                        String.format(
                            "%s %s %s %s",
                            DateFormatting.format(
                                this.fragment.requireContext(),
                                this.fragment.lazyDateFormat.value,
                                playbackInfo.startDate
                            ),
                            this.fragment.lazyTimeFormat.value.format(playbackInfo.startDate),
                            this.fragment.requireContext().getString(R.string.label_to),
                            this.fragment.lazyTimeFormat.value.format(playbackInfo.endDate)
                        )
                    }
                ).filter { it.isNotNullOrEmpty }.joinToString(separator = " • ").takeIf { it.isNotBlank() }
            }
        )

        this.fragment.playbackGlue!!.bufferMinutes = value?.bufferMinutes
        this.fragment.playbackGlue!!.refresh()
        this.fragment.playbackGlue!!.isHighQuality = value?.isHighQuality ?: false
        this.fragment.playbackGlue!!.refresh()
        this.fragment.playbackGlue!!.startTime = value?.startTime
        this.fragment.playbackGlue!!.refresh()
        this.fragment.playbackGlue!!.endTime = value?.endTime
        this.fragment.playbackGlue!!.refresh()

        val string: String? = value?.imageUrl

        // Cancels the previous emission's icon load, so an older, slower request cannot replace
        // the newest icon.
        this.fragment.playerAdapter?.dispose()

        // Loads the rating icon at a fixed square size
        val builder = ImageRequest.Builder(this.fragment.requireContext())
        // A null image URL gives the request null data.
        builder.data(string?.appendSize96())
        val size = this.fragment.resources.getDimensionPixelSize(R.dimen.rating_icon_edge_size)
        builder.size(size, size)
        builder.target(RatingIconTarget(this.fragment))
        val request = builder.build()

        this.fragment.playerAdapter = Coil.imageLoader(this.fragment.requireContext()).enqueue(request)

    }
}
