/*
 * Keeps the "no data" text of an AppsFragment in step with the view model's channel state. run
 * reads the state flow through AppsBooleanFlow, which turns each state into its
 * isNoDataTextViewVisible flag, and hands each changed flag to AppsNoDataVisibilityCollector,
 * which shows or hides the view. run stays suspended in collect for as long as the state flow
 * keeps emitting.
 */
package app.screens

import android.view.View
import app.viewmodel.ChannelsViewModel
import eu.obvano.tv.fragments.AppsFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class AppsBindUi5Coroutine(private val fragment: AppsFragment) {

    suspend fun run() {
        // distinctUntilChanged lets only changes through, so flags true, true, false reach the
        // view as true, false.
        AppsBooleanFlow(
            AppsFragment.viewModelOf(fragment).state
        )
            .distinctUntilChanged()
            .collect(AppsNoDataVisibilityCollector(fragment))
    }

    // Maps each state to whether the "no data" text should be shown.
    private class AppsBooleanFlow(private val sourceFlow: Flow<ChannelsViewModel.ChannelState>):
        Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            sourceFlow
                .collect(AppsFlowMapCollector(collector))
        }

        private class AppsFlowMapCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<ChannelsViewModel.ChannelState> {

            override suspend fun emit(value: ChannelsViewModel.ChannelState) {
                collector.emit(value.isNoDataTextViewVisible)
            }
        }

    }

    private class AppsNoDataVisibilityCollector(private val fragment: AppsFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // GONE rather than INVISIBLE, so the hidden text also gives up its space in the
            // layout.
            AppsFragment.binding(fragment).textViewNoData.visibility = if (value) View.VISIBLE else View.GONE
        }
    }
}
