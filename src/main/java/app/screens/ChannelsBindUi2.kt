/*
 * Drives the no-data text view's visibility from the state's progress flag, reacting only when the
 * flag changes.
 */
package app.screens

import android.view.View
import eu.obvano.tv.fragments.ChannelsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ChannelsBindUi2(private val fragment: ChannelsFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        fragment.viewModel.state
            .map { it.isProgressBarVisible }
            .distinctUntilChanged()
            .collect { isProgressBarVisible ->
                fragment.viewBinding.textViewNoData.visibility = if (isProgressBarVisible) View.VISIBLE else View.GONE
            }
    }
}
