/*
 * Mirrors the search view model's error into the info text. A null error clears the text.
 * Otherwise the text shows the error's message, or a generic message when none is returned.
 */
package app.screens

import br.yplay.yplaytv.R
import eu.obvano.tv.fragments.SearchFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.util.getErrorMessage

object SearchBindUiJob {

    suspend fun bindUi(fragment: SearchFragment) {
        SearchFragment.getViewModel(fragment).state
            .map { it.error }
            .distinctUntilChanged()
            .collect {
                fragment.binding.infoTextView.text = it?.let {
                    it.getErrorMessage(fragment.requireContext(), consume = false)
                        ?: fragment.resources.getString(R.string.message_something_went_wrong)
                }
            }
    }

}
