/*
 * Reloads the program guide for the channel and time range already on screen, extending it by up
 * to 20 channels upward. It emits ToggleLoading, reads the previous GuideData from the view model
 * state, fetches programs for the channel slice, marks each as replayable or open to catch-up
 * against the current time, passes them through fillHourlySlots over the same range and emits
 * SetData with scroll flags. A failure becomes SetError when no guide exists yet, or ClearDate
 * plus the error sent on actionFlow otherwise.
 */
package app.viewmodel

import app.account.fillHourlySlots
import app.logging.Logger
import app.home.model.CardModel
import eu.obvano.data.model.Channel
import app.home.model.GuideData
import app.model.ChannelInfo
import app.viewmodel.GuideViewModel.Mutation.ClearDate
import app.viewmodel.GuideViewModel.Mutation.SetData
import app.viewmodel.GuideViewModel.Mutation.SetError
import app.viewmodel.GuideViewModel.Mutation.ToggleLoading
import app.viewmodel.GuideViewModel as TvGuideViewModel
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.max

class MutateCoroutine(
    private val viewModel: TvGuideViewModel
) {
    suspend operator fun invoke(flow: FlowCollector<TvGuideViewModel.Mutation>) {
        flow.emit(ToggleLoading)

        try {
            val vendor = viewModel.vendorRepository.findWithCurrentId()
            val visibleChannels = viewModel.channelRepository.findAll()

            val startTime = Calendar.getInstance()
                .apply {
                    // Two days back when no channel gives a replay window
                    val lookback = visibleChannels.lastOrNull()?.replayMinutes ?: 2880
                    add(Calendar.MINUTE, -lookback)
                }
                .time

            val endTime = Calendar.getInstance()
                .apply { add(Calendar.DAY_OF_MONTH, 5) }
                .time

            val currentState = viewModel.getState()
            // This throws when no guide has loaded yet; the catch then finds data null and emits
            // SetError.
            val oldData = currentState.model.data!!

            // Keep up to 20 channels above the previous range loaded
            val fromIndex = max(0, oldData.fromIndex - 20)
            val toIndex = oldData.toIndex
            val fromTime = oldData.fromTime
            val toTime = oldData.toTime

            // toIndex is exclusive here; a toIndex beyond the channel count throws and ends in the
            // catch block.
            val subChannels = visibleChannels.subList(fromIndex, toIndex)
            val currentTime = System.currentTimeMillis()

            val programs = viewModel.eventRepository
                .getPrograms(subChannels.map(ChannelInfo::id), fromTime, toTime)
                .mapValues { (_, list) ->
                    list.map {
                        val channel = subChannels.first { channel -> channel.id == it.channelId }

                        // With replayMinutes 60 and now at 12:00, replayStart is 11:00, so a
                        // program starting at 11:30 counts as playing; catchupStart works the same
                        // way with catchupMinutes.
                        val replayStart = currentTime - TimeUnit.MINUTES.toMillis(channel.replayMinutes.toLong())
                        val catchupStart = currentTime - TimeUnit.MINUTES.toMillis(channel.catchupMinutes.toLong())
                        val isPlaying = replayStart + 1 <= it.start.time && it.start.time < currentTime
                        val isStarted = currentTime < it.end.time && it.start.time <= currentTime
                        val isBeforeStart = replayStart < it.start.time && catchupStart < it.start.time
                        val canCatchup = channel.isCatchupEnabled && channel.catchupMinutes > 0 && isBeforeStart

                        CardModel(program = it, canReplay = isPlaying || isStarted, canCatchup = canCatchup || isStarted)
                    }
                }
                .fillHourlySlots(fromTime, toTime)

            val channels = subChannels.map { Channel(it, null, vendor.settings) }

            flow.emit(
                SetData(
                    model = GuideData(channels, programs, fromIndex, fromTime, null, null, toIndex, toTime),
                    canScrollRight = visibleChannels.size - 1 > toIndex,
                    canScrollLeftMore = endTime.after(toTime),
                    canScrollLeft = fromIndex > 0,
                    canScrollRightMore = startTime.before(fromTime)
                )
            )
        } catch (error: Throwable) {
            Logger.error(error, "Failed to fetch data")
            // This is decided on the current state, not on the one read above.
            if (viewModel.getState().model.data == null) {
                flow.emit(SetError(error))
            } else {
                flow.emit(ClearDate)
                viewModel.actionFlow.send(error)
            }
        }
    }
}
