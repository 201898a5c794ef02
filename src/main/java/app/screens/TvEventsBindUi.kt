/*
 * Shows or hides the TV events loading text from the channel view model's state.
 * TvEventsLoadingFlow maps each State to its isProgressBarVisible flag through
 * TvEventsLoadingMapper, and distinctUntilChanged drops repeated flags. TvEventsLoadingHandler
 * then writes each new flag to the text view's visibility.
 */
package app.screens

import androidx.core.view.isVisible
import eu.obvano.tv.fragments.TvEventsFragment
import app.viewmodel.ChannelViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class TvEventsBindUi(private val fragment: TvEventsFragment) {
    private class TvEventsLoadingMapper(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<ChannelViewModel.State> {
        override suspend fun emit(value: ChannelViewModel.State) {
            collector.emit(value.isProgressBarVisible)
        }
    }

    private class TvEventsLoadingFlow(
        private val source: StateFlow<ChannelViewModel.State>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(TvEventsLoadingMapper(collector))
        }
    }

    private class TvEventsLoadingHandler(
        private val fragment: TvEventsFragment
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            fragment.viewBinding.textViewLoading.isVisible = value
        }
    }

    suspend fun run() {
        // The states may differ in other fields, but only flag changes reach the handler. A run of
        // flags true, true, false sets visibility just twice.
        TvEventsLoadingFlow(fragment.getViewModel().state).distinctUntilChanged().collect(

            TvEventsLoadingHandler(fragment)
        )
    }
}
