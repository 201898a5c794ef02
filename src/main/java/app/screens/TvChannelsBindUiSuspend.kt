/*
 * Shows the loading text while the state's progress flag is true and hides it as GONE otherwise,
 * touching the view only when the flag changes.
 */
package app.screens

import android.view.View
import eu.obvano.tv.fragments.TvChannelsFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Suppress("FunctionName")
private suspend fun TvChannelsFragment.bindTvChannelsUi() {
    viewModel.state
        .map { it.isProgressBarVisible }
        .distinctUntilChanged()
        .collect { visible ->
            viewBinding.textViewLoading.visibility = if (visible) View.VISIBLE else View.GONE
        }
}
