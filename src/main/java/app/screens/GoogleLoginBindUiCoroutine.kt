/*
 * Renders the Google login view model's UI state into the fragment's views each time the state
 * changes. Progress, error and visibility fields map directly onto views. The code and URL fields
 * are formatted into messages with the value shown in bold.
 */
package app.screens

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.whenStarted
import br.yplay.yplaytv.R
import app.viewmodel.uiState

internal suspend fun LoginGoogleFragment.bindUi() {
    // The collection runs only while the view lifecycle is at least started.
    viewLifecycleOwner.whenStarted {
        viewModel.uiState
            .collect { state ->
                with(binding) {
                    progressBar.isVisible = state.isProgressVisible
                    // A null error clears the error text.
                    errorText.text = state.error?.localize(requireContext(), false)
                    secondEnterCodeText.text = state.code?.let { code ->
                        getString(R.string.message_google_second_enter_code, code).let {
                            SpannableString(it).apply {
                                // Bolds the last code.length characters: a 20-character message
                                // with a 4-character code gets a span from 16 to 20. This covers
                                // the code only when the formatted string ends with it.
                                setSpan(StyleSpan(Typeface.BOLD), it.length - code.length, it.length, 0)
                            }
                        }
                    }
                    firstGoToText.text = state.goToUrl?.let { url ->
                        getString(R.string.message_google_first_go_to, url).let {
                            SpannableString(it).apply {
                                setSpan(StyleSpan(Typeface.BOLD), it.length - url.length, it.length, 0)
                            }
                        }
                    }
                    viewFinishInMobile.isVisible = state.isFinishInMobileVisible
                    // Hidden exactly when the finish-in-mobile view is shown, so the two never
                    // appear together.
                    viewInstructions.isGone = state.isFinishInMobileVisible
                }
            }
    }
}
