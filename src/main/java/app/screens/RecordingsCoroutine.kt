/*
 * Shows or hides the no-recordings text to match the view model state, touching the view only when
 * the flag changes; the call suspends for as long as the flow emits.
 */
package app.screens

import androidx.core.view.isVisible
import eu.obvano.tv.fragments.RecordingsFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun bindNoRecordingsText(fragment: RecordingsFragment) {
    (fragment.viewModel).state
        .map { it.isNoRecordingsTextViewVisible }
        .distinctUntilChanged()
        .collect { isNoRecordingsTextViewVisible ->
            fragment.binding.textViewNoRecordings.isVisible = isNoRecordingsTextViewVisible
        }
}
