package app.detail

import kotlinx.coroutines.flow.flow
import java.util.Date

// Emits the event running on the given channel at the given date once.
internal fun CurrentEventProvider.findWithChannelIdAtDate(channelId: Long, date: Date) = flow {
   // The repository is queried lazily, once per collector, so a later collection may return a
   // different event.
   emit(eventRepository.findWithChannelIdAtDate(channelId, date))
}
