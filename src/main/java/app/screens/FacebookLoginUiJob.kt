/*
 * Pushes a login screen's view state into its views while the fragment's view lifecycle is at
 * least started. bindUi suspends in whenStarted, and the state collector collects the view model's
 * state flow for as long as that block runs. Each emitted state goes to the view updater, which
 * rewrites every bound view from that state alone, so nothing from an earlier state is kept.
 */
package app.screens

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.whenStarted
import app.viewmodel.FacebookLoginViewState
import br.yplay.yplaytv.R
import kotlinx.coroutines.flow.FlowCollector
import app.util.LanguageCodes

internal class FacebookLoginUiJob(private val fragment: LoginFacebookFragment) {
    suspend fun bindUi() {
        fragment.viewLifecycleOwner.whenStarted {
            FacebookLoginStateCollector(fragment).run()
        }
    }

    private class FacebookLoginStateCollector(private val fragment: LoginFacebookFragment) {
        suspend fun run() {
            fragment.viewModel.state.collect(FacebookLoginStateCollector.FacebookLoginViewUpdater(fragment))
        }

        private class FacebookLoginViewUpdater(
            private val fragment: LoginFacebookFragment,
        ) : FlowCollector<FacebookLoginViewState> {
            override suspend fun emit(value: FacebookLoginViewState) {
                val views = fragment.viewBinding
                // The progress bar shows only while the user code is being refreshed.
                views.progressBar.visibility = if (value.isRefreshingUserCode) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // A null error clears the text; otherwise the error goes through
                // LanguageCodes.localize with false as its last argument.
                views.errorTextView.text = value.error?.let {
                    LanguageCodes.localize(it, fragment.requireContext(), false)
                }
                // With no user code the text view is cleared, so no stale code stays on screen.
                views.userCodeTextView.text = value.userCode?.let { userCode ->
                    val text = fragment.getString(R.string.message_google_second_enter_code, userCode)
                    // The bold span covers the last userCode.length characters of the formatted
                    // string. For example, a 15-character text with the 4-character code "ABCD" is
                    // bold from 11 to 15.
                    SpannableString(text).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            text.length - userCode.length,
                            text.length,
                            0,
                        )
                    }
                }
                // The verification URI is formatted the same way as the user code, with the URL's
                // own length setting where the bold span starts.
                views.verificationUriTextView.text = value.verificationUri?.let { verificationUrl ->
                    val first = fragment.getString(R.string.message_google_first_go_to, verificationUrl)
                    SpannableString(first).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            first.length - verificationUrl.length,
                            first.length,
                            0,
                        )
                    }
                }
                // Exactly one of the finish-on-mobile view and the instructions view is visible,
                // chosen by the same flag.
                views.viewFinishInMobile.visibility = if (value.isFinishOnMobileVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                views.viewInstructions.visibility = if (value.isFinishOnMobileVisible) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }
}
