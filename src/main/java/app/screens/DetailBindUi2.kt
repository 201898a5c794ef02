/*
 * Reloads the detail item on each cache refresh signal while the fragment's view is at least
 * started.
 */
package app.screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.account.RefreshSignals
import app.account.RefreshTarget
import eu.obvano.tv.fragments.DetailFragment
import kotlinx.coroutines.flow.collect

internal suspend fun DetailFragment.bindUi() {
    // Collection is cancelled when the view drops below STARTED and restarts on the next start.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        RefreshSignals.flowsFor(listOf(RefreshTarget.Cache)).collect { loadItem() }
    }
}
