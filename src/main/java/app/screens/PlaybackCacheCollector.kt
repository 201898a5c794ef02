package app.screens

import app.account.RefreshSignals
import app.account.RefreshTarget
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects Cache refresh signals from RefreshSignals and, on each one,
 * triggers the refresher of the hosting activity.
 */
class PlaybackCacheCollector(private val fragment: PlayerFragment) {

    private val cacheHandler = PlaybackCacheHandler(fragment)

    suspend fun collect() {
        // Only the Cache target is requested, so signals for other targets never reach this
        // handler.
        RefreshSignals.flowsFor(setOf(RefreshTarget.Cache)).collect(cacheHandler)
    }

    private class PlaybackCacheHandler(
        private val fragment: PlayerFragment
    ) : FlowCollector<Unit> {

        override suspend fun emit(value: Unit) {
            // activity is null once the fragment is detached; the signal is then dropped without
            // triggering.
            fragment.activity?.let { TVGuideRefresher.get(it).trigger() }
        }
    }
}
