/*
 * Exposes GuideViewModel's private sources and error channel under the names TvGuideMutateAction
 * and MutateCoroutine read, and adds the guide's event query and mutation builders.
 * findEventsWithChannelIdsBetween makes no request for an empty channel list, and keeps only
 * events that end after the start and begin before the end. For 10:00 to 12:00, an event from 9:00
 * to 10:00 is dropped and one from 11:30 to 13:00 is kept. The top-level SetData maps its
 * arguments crosswise: canScrollRight becomes hasNextChannels, canScrollLeftMore becomes
 * hasNextDay, canScrollLeft becomes hasPreviousChannels and canScrollRightMore becomes
 * hasPreviousDay.
 */
package app.viewmodel

import app.detail.Revisioned
import app.home.model.CardModel
import app.home.model.GuideData
import app.repository.ChannelRepository
import app.repository.EventRepository
import app.repository.VendorRepository
import eu.obvano.data.model.Event
import java.util.Date
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.StateFlow

/*
 * What TvGuideMutateAction reads of GuideViewModel, under the names it reads: the view model's own
 * members of these names are private.
 */

val GuideViewModel.channelRepository: ChannelRepository
    get() = channelSource

/**
 * A getter with no state of its own; each read returns the view model's eventSource as it is at
 * that moment.
 */
val GuideViewModel.eventRepository: EventRepository
    get() = eventSource

/**
 * Also a plain getter over vendorSource, so replacing the view model's source changes what callers
 * see on their next read.
 */
val GuideViewModel.vendorRepository: VendorRepository
    get() = vendorSource

/** Failures of a load while a guide is shown: the guide stays and the screen tells each once. */
val GuideViewModel.actionFlow: SendChannel<Throwable>
    get() = errorChannel

/** The loaded guide of the current state (its value is null before the first load). */
val StateFlow<GuideViewModel.State>.model: Revisioned<GuideData?>
    get() = value.model

/**
 * The events of the channels [channels] that overlap [startDate]..[endDate], from the server
 * (and stored, see fetchAndStoreEvents), by channel id, each channel's in order of start.
 */
suspend fun EventRepository.findEventsWithChannelIdsBetween(
    channels: List<Long>,
    startDate: Date,
    endDate: Date,
): Map<Long, List<Event>> =
    if (channels.isEmpty()) emptyMap()
    else fetchAndStoreEvents(channelIds = channels, start = startDate, end = endDate)
        .filter { it.end.after(startDate) && it.start.before(endDate) }
        .sortedBy { it.start }
        .groupBy { it.channelId }

/**
 * The card of one programme of the TV guide: [showIcon] marks it playable, [adultFilter] marks it
 * watchable later (CardModel(program, canReplay, canCatchup) under TvGuideMutateAction's names;
 * here, as the names alone can't tell two overloads apart, and TvGuideMutateAction's package
 * is searched after its import of app.home.model.CardModel).
 */
fun CardModel(event: Event, showIcon: Boolean, adultFilter: Boolean): CardModel =
    CardModel(program = event, canReplay = showIcon, canCatchup = adultFilter)

/** The same as [findEventsWithChannelIdsBetween], under MutateCoroutine's name. */
suspend fun EventRepository.getPrograms(channelIds: List<Long>, from: Date, to: Date): Map<Long, List<Event>> =
    findEventsWithChannelIdsBetween(channelIds, from, to)

/**
 * SetData under MutateCoroutine's names: more channels below ([canScrollRight]), more days ahead
 * ([canScrollLeftMore]), more channels above ([canScrollLeft]) and more days back
 * ([canScrollRightMore]). Top level, as MutateCoroutine calls it through its import of the class
 * GuideViewModel.Mutation.SetData, whose constructor has other names.
 */
fun SetData(
    model: GuideData?,
    canScrollRight: Boolean,
    canScrollLeftMore: Boolean,
    canScrollLeft: Boolean,
    canScrollRightMore: Boolean,
): GuideViewModel.Mutation = GuideViewModel.Mutation.SetData(
    model = model,
    hasNextChannels = canScrollRight,
    hasNextDay = canScrollLeftMore,
    hasPreviousChannels = canScrollLeft,
    hasPreviousDay = canScrollRightMore,
)
