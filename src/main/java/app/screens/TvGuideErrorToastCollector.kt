/*
 * Toasts each error that bindTvGuideUi collects, preferring LanguageCodes.errorMessage's text and
 * otherwise using the generic something-went-wrong string.
 */
package app.screens

import android.widget.Toast
import br.yplay.yplaytv.R
import kotlinx.coroutines.flow.FlowCollector
import app.util.LanguageCodes

class TvGuideErrorToastCollector(
    private val fragment: TvGuideFragment
) : FlowCollector<Throwable> {
    override suspend fun emit(value: Throwable) {
        // requireContext throws if the fragment is detached when an error is emitted.
        Toast.makeText(
            fragment.requireContext(),
            LanguageCodes.errorMessage(value, fragment.requireContext(), false) ?: fragment.getResources().getString(R.string.message_something_went_wrong),
            Toast.LENGTH_SHORT
        ).show()
    }
}
