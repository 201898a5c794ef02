/*
 * Turns a channel-id update into the mutations the events view model applies: SetChannelId,
 * ClearState, then SetData or SetError. For a found channel it loads events from its history
 * window to five days ahead, and wraps each in a card flagged live or replay against the current
 * time.
 */
package app.viewmodel

import app.home.model.CardModel
import app.viewmodel.ChannelViewModel as EventsViewModel
import kotlinx.coroutines.flow.FlowCollector
import java.util.Calendar
import java.util.concurrent.TimeUnit

class EventsMutateContinuation(
    private val it: EventsViewModel.ChannelAction.UpdateChannelId,
    private val viewModel: EventsViewModel,
) {
    suspend fun invoke(collector: FlowCollector<EventsViewModel.ChannelMutation>) {
        collector.emit(
            EventsViewModel.ChannelMutation.SetChannelId(
                it.channelId,
            )
        )
        collector.emit(
            EventsViewModel.ChannelMutation.ClearState,
        )

        try {
            // A zero or negative id ends with an empty list and no repository call.
            if(it.channelId <=0){
                collector.emit(EventsViewModel.ChannelMutation.SetData(emptyList()))
                return
            }
            // A missing channel throws, which the catch turns into SetError.
            val channel =
                viewModel.channelRepository.findWithId(it.channelId) ?: error("Channel not found")

            val filterStartAt =
                Calendar.getInstance().apply {
                    add(Calendar.MINUTE, -channel.historyMinutes)
                }.time

            val filterEndAt =
                Calendar.getInstance().apply {
                    add(Calendar.DAY_OF_MONTH, 5)
                }.time

            val now = System.currentTimeMillis()
            // These are epoch-millisecond cut-offs: with historyMinutes 60, startThreshold is now
            // minus 3,600,000 ms.
            val startThreshold = now - TimeUnit.MINUTES.toMillis(channel.historyMinutes.toLong())
            val replayThreshold = now - TimeUnit.MINUTES.toMillis(channel.replayMinutes.toLong())

            val rows = viewModel.eventRepository.findWithChannelIdBetweenDates(
                channel.id,
                filterStartAt,
                filterEndAt
            )
                .map {

                    // Live means started after the history cut-off but not after now: with history
                    // 60, a start 30 minutes ago is live.
                    val isLive = startThreshold + 1 <= it.startAt.time
                            && it.startAt.time < now
                    // Replay also needs a start after both cut-offs, so the shorter window
                    // decides.
                    val isReplay = channel.replayEnabled && channel.replayMinutes > 0
                            && startThreshold < it.startAt.time && replayThreshold < it.startAt.time
                    CardModel(
                        event = it,
                        showLive = isLive,
                        showReplay = isReplay
                    )
                }

            collector.emit(
                EventsViewModel.ChannelMutation.SetData(
                    rows
                )
            )
        } catch (e: Throwable) {
            collector.emit(
                EventsViewModel.ChannelMutation.SetError(e)
            )
        }
    }
}
