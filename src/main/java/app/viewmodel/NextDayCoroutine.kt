/*
 * Emits a ChangeDate action for the day after the guide's current date and keeps the current
 * channel index.
 */
package app.viewmodel

import app.logging.Logger
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector

suspend fun GuideViewModel.emitNextDay(
    collector: FlowCollector<GuideViewModel.Action>,
    nd: GuideViewModel.Action.NextDay
){
    state.value.date?.let { date ->
        val c = Calendar.getInstance()
        c.time = date
        // Calendar rolls over the month and year, so 31 December becomes 1 January.
        c.add(Calendar.DAY_OF_MONTH, 1)
        val newDate = c.time
        collector.emit(GuideViewModel.Action.ChangeDate(newDate, null, nd.currentChannelIndex))
    } ?: Logger.log("Next day requested but date is null")
}
