/*
 * Emits Dismiss, then ChangeDate for the current moment, in that order, to the guide's action
 * collector.
 */
package app.viewmodel

import java.util.Date
import app.viewmodel.GuideViewModel.Action
import kotlinx.coroutines.flow.FlowCollector

class TvGuideTransformActionSecond {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
    ) {
        collector.apply {
            emit(Action.Dismiss)
            emit(Action.ChangeDate(Date()))
        }
    }
}
