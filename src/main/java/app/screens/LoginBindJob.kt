/*
 * Shows a short toast for each error the login view model emits. The value is cast to Throwable
 * and turned into text by LanguageCodes.getErrorMessage, and a generic string is used when that
 * gives null.
 */
package app.screens

import android.widget.Toast
import br.yplay.yplaytv.R
import kotlinx.coroutines.flow.FlowCollector
import app.util.LanguageCodes

class LoginBindJob(private val fragment: LoginFragment) {
    private val viewModel
        get() = fragment.viewModel

    suspend fun bind() {
        viewModel.errors.collect(LoginErrorToastCollector(fragment))
    }

    class LoginErrorToastCollector(val fragment: LoginFragment) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            val message = LanguageCodes.getErrorMessage(value as Throwable, fragment.requireContext(), false)
                ?: fragment.resources.getString(R.string.message_something_went_wrong)
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
