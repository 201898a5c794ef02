/*
 * Shows a leanback guided-step offline screen and hands recovery back to its host through fragment
 * results instead of leaving the screen itself. Connectivity updates from NetworkMonitor and the
 * try-again action both post ON_TRY_AGAIN, and the Wi-Fi action opens the system settings screen.
 * The host must register listeners for these result keys to move on.
 */
package app.screens

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResult
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.account.NetworkMonitor
import app.account.Screen
import app.account.isDefaultLauncher
import br.yplay.yplaytv.R
import org.koin.android.ext.android.inject

class NoInternetFragment : BaseGuidedFragment() {

    /**
     * Injected through Koin; only its connected flow is read here.
     */
    private val viewModel by inject<NetworkMonitor>()

    val screen: Screen
        get() = Screen.NoInternetErrorScreen.INSTANCE

    override fun getTrackedScreen(): Screen = screen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection runs only while the fragment is at least started and is suspended when it
        // stops, so no result is posted from a stopped screen.
        lifecycleScope.launchWhenStarted {
            viewModel.connected.collect {
                // Each true emission posts the result again, so the host can receive ON_TRY_AGAIN
                // more than once; false emissions are ignored.
                if (it) {
                    setFragmentResult(ON_TRY_AGAIN, Bundle.EMPTY)
                }
            }
        }

        // Bound to the view lifecycle, this callback always consumes back; when the app is the
        // default launcher, back therefore does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (!isDefaultLauncher(requireContext())) {
                findNavController().navigate("exit_confirmation?uiStyle=0")
            }
        }
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance =
        GuidanceStylist.Guidance(
            getString(R.string.message_connect_to_internet),
            getString(R.string.message_you_are_offline_check_your_connection),
            null,
            null
        )

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        GuidedAction.Builder(requireContext())
            .id(ACTION_TRY_AGAIN)
            .title(requireContext().getString(R.string.label_try_again))
            .build()
            .also(actions::add)

        // The Wi-Fi entry appears only when the wifi_settings_enabled resource is true.
        if (resources.getBoolean(R.bool.wifi_settings_enabled)) {
            GuidedAction.Builder(requireContext())
                .id(ACTION_CONNECT_TO_WIFI)
                .title(requireContext().getString(R.string.label_connect_to_wifi))
                .build()
                .also(actions::add)
        }

        // Has no id and cannot take focus, so it serves as a non-selectable hint under the
        // actions.
        GuidedAction
            .Builder(requireContext())
            .description(requireContext().getString(R.string.label_or_connect_ethernet_cable))
            .focusable(false)
            .build()
            .also(actions::add)

        if ("sampleGooglePlayStore".startsWith("AtvLauncher", ignoreCase = true)) {
            GuidedAction
                .Builder(requireContext())
                .description(getString(R.string.message_you_wont_be_able_to_access_login_features))
                .hasNext(true)
                .id(ACTION_SKIP)
                .multilineDescription(true)
                .title(R.string.label_skip)
                .build()
                .also(actions::add)
        }
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        // A null action or an unmatched id falls through and does nothing.
        when (action?.id) {
            // Uses the same key as the connectivity collector, so a manual retry and a restored
            // connection look the same to the host.
            ACTION_TRY_AGAIN -> setFragmentResult(ON_TRY_AGAIN, Bundle.EMPTY)
            ACTION_CONNECT_TO_WIFI -> {
                Intent(Settings.ACTION_WIFI_SETTINGS)
                    .also { startActivity(it) }
            }
            ACTION_SKIP -> {
                setFragmentResult(ON_SKIP, Bundle.EMPTY)
            }
        }
    }

    companion object {
        const val ON_TRY_AGAIN = "NoInternetFragment.onTryAgain"
        const val ON_SKIP = "NoInternetFragment.onSkip"

        private const val ACTION_TRY_AGAIN = 1L
        private const val ACTION_CONNECT_TO_WIFI = 2L
        const val ACTION_SKIP = 3L
    }
}
