/*
 * Starts the detail screen's UI bindings as separate coroutines in the view lifecycle's scope.
 * Each one (the UI binder, bindUi, the suspend binder and the recording watcher) runs
 * independently, and all of them are cancelled together when the view is destroyed. The
 * rowsFragment and transparent parameters are not read here.
 */
package eu.obvano.tv.fragments

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import app.screens.DetailBindUi
import app.screens.DetailBindUiSuspend
import app.screens.bindUi
import kotlinx.coroutines.launch

/**
 * Binds the detail's state to its views and [rowsFragment] for the view's lifetime: the poster, progress,
 * error, rows and preview stream (DetailBindUi), a reload on each cache refresh signal, a toast for each
 * my-list or recording outcome, and a step back when the shown recording is gone. [rowsFragment] and [transparent] are the
 * fragment's own rows and "is_transparent" argument, which the binders read from it.
 */
fun DetailFragment.bindRows(rowsFragment: DetailFragment.RowsFragment, transparent: Boolean) {
    // The view's owner, not the fragment's, so every binding ends with the view and starts again
    // with a recreated view.
    val owner = viewLifecycleOwner
    owner.lifecycleScope.launch { DetailBindUi(this@bindRows).run() }
    owner.lifecycleScope.launch { bindUi() }
    owner.lifecycleScope.launch { DetailBindUiSuspend() }
    owner.lifecycleScope.launch {
        // whenStarted runs the collection only while the view is at least STARTED, pausing it
        // while the screen is stopped.
        owner.whenStarted {
            // Every value the channel delivers pops the back stack once, whatever the value is.
            viewModel.recordingChannel.collect { findNavController().popBackStack() }
        }
    }
}
