/*
 * Sets the number text to the log-in call message for a non-empty phone; a null or empty phone
 * sets the text to null.
 */
package app.screens

import br.yplay.yplaytv.R
import kotlinx.coroutines.flow.FlowCollector

internal class MacLoginMessageCollector(
    private val fragment: LoginMacFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.binding.numberText.text = value?.takeIf { it.isNotEmpty() }?.let { phone ->
            fragment.getString(R.string.message_call_number_to_log_in, phone)
        }
    }
}
