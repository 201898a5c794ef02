/*
 * Turns a PreviousDay request into a ChangeDate action for one calendar day earlier, keeping the
 * requested channel index.
 */
package app.viewmodel

import java.util.Calendar
import timber.log.Timber
import app.viewmodel.GuideViewModel.Action
import kotlinx.coroutines.flow.FlowCollector

class TvGuidePreviousDayAction(
    private val viewModel: GuideViewModel,
    private val action: Action.PreviousDay,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Action>,
    ) {
        val currentDate = viewModel.state.date
        if (currentDate != null) {
            val calendar = Calendar.getInstance().apply {
                time = currentDate
                // Calendar.add rolls over month and year boundaries and keeps the time of day. For
                // example, 1 March becomes 28 or 29 February.
                add(Calendar.DATE, -1)
            }
            collector.emit(
                Action.ChangeDate(
                    calendar.time,
                    currentChannelIndex = action.currentChannelIndex
                )
            )
        } else {
            // With no current date, nothing is emitted and the guide stays as it is.
            Timber.w("Previous day requested but date is null")
        }
    }
}
