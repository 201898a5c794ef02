/*
 * Builds one page of the TV guide and emits it as mutations, starting with ToggleLoading. It reads
 * the vendor and all channels, takes the slice selected by the guide state's first and last index,
 * loads events for that slice within the state's start and end dates, and turns each event into a
 * CardModel before filling hourly slots. Guide data in viewModel.state must already exist. On
 * failure the exception is logged; with no guide data it becomes SetError, otherwise ClearDate is
 * emitted and the exception is sent to actionFlow.
 */
package app.viewmodel

import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import app.home.model.CardModel
import eu.obvano.data.model.Channel
import app.home.model.GuideData
import app.account.fillHourlySlots
import app.viewmodel.GuideViewModel.Mutation
import app.viewmodel.GuideViewModel as TvGuideViewModel

internal class TvGuideMutateAction(private val viewModel: TvGuideViewModel) :
        suspend (FlowCollector<Mutation>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Mutation>) {
        collector.emit(Mutation.ToggleLoading)

        try {
            // Fetch data
            val vendor = viewModel.vendorRepository.findWithCurrentId()
            val channels = viewModel.channelRepository.findAll()
            val maxArchiveMinutes = Calendar.getInstance().run {
                // Oldest reachable time is now minus the largest archiveMinutes of any channel;
                // with no channels it falls back to 2880 minutes, two days.
                add(Calendar.MINUTE, -(channels.map { it.archiveMinutes }.maxOrNull() ?: (60 * 24 * 2)))
                time
            }
            val maxCatchupMinutes = Calendar.getInstance().run {
                // Newest reachable time is five days from now.
                add(Calendar.DAY_OF_MONTH, 5)
                time
            }

            // Determine channels to show
            val firstIndex = viewModel.state.model.data!!.firstIndex
            // The slice grows by 20 past the previous last index, capped at the channel count; for
            // example, lastIndex 10 with 50 channels gives 30, with 25 channels gives 25. The end
            // index is exclusive.
            val lastIndex = minOf(viewModel.state.model.data!!.lastIndex + 20, channels.size)
            val subChannels = channels.subList(firstIndex, lastIndex)
            val startDate = viewModel.state.model.data!!.startDate
            val endDate = viewModel.state.model.data!!.endDate
            val currentDate = System.currentTimeMillis()

            val events = viewModel.eventRepository.findEventsWithChannelIdsBetween(
                    channels = subChannels.map { it.id },
                    startDate = startDate,
                    endDate = endDate)
                    .mapValues {
                        it.value.map { event ->
                            val channel =
                                    subChannels.first { channel -> channel.id == event.channelId }
                            // Both cutoffs count back from the same current time, so one event's
                            // flags are consistent.
                            val archiveDate =
                                    currentDate - TimeUnit.MINUTES.toMillis(channel.archiveMinutes.toLong())
                            val catchupDate =
                                    currentDate - TimeUnit.MINUTES.toMillis(channel.catchupMinutes.toLong())

                            // showIcon is set for events that started inside the archive window
                            // and before now, or are running now. In adultFilter, && binds tighter
                            // than ||, so it is true either for a catchup-enabled channel whose
                            // event starts after both cutoffs, or for any running event; with
                            // catchupMinutes 60 at 12:00, an event starting at 11:30 qualifies.
                            CardModel(
                                    event = event,
                                    showIcon = (archiveDate + 1 <= event.start.time && event.start.time < currentDate) ||
                                            (event.end.time > currentDate && event.start.time <= currentDate),
                                    adultFilter = channel.catchupEnabled &&
                                            channel.catchupMinutes > 0 &&
                                            archiveDate < event.start.time &&
                                            catchupDate < event.start.time ||
                                            (event.end.time > currentDate && event.start.time <= currentDate))
                        }
                    }
                    .fillHourlySlots(startDate, endDate)

            // Apply
            val guideData = GuideData(
                    channels = subChannels.map { Channel(it, null, vendor.showChannelNumbers) },
                    events = events,
                    firstIndex = firstIndex,
                    startDate = startDate,
                    lastIndex = lastIndex,
                    endDate = endDate)

            // loadFuture needs lastIndex below the final index: 50 channels and lastIndex 30 gives
            // true, lastIndex 49 gives false. The date flags compare the guide range with the
            // five-day and archive limits.
            collector.emit(Mutation.SetData(
                    guideData = guideData,
                    loadFuture = channels.size - 1 > lastIndex,
                    canLoadMoreFuture = maxCatchupMinutes.after(endDate),
                    loadPast = firstIndex > 0,
                    canLoadMorePast = maxArchiveMinutes.before(startDate)))
        } catch (e: Throwable) {
            timber.log.Timber.e(e, "Failed to fetch data")

            // With no guide on screen there is nothing to keep, so the error replaces the content.
            if (viewModel.state.model.data == null /* Guide data is null */) {
                collector.emit(Mutation.SetError(e))
                return
            }

            // With a guide already shown, it stays in place and the error goes to actionFlow.
            collector.emit(Mutation.ClearDate)
            viewModel.actionFlow.send(e)
        }
    }
}
