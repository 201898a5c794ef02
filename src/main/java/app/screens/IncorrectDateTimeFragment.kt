/*
 * Leanback guided step shown when the device clock looks wrong: it offers the system date
 * settings, optionally a skip, and reports outcomes to the parent through fragment results. A
 * coroutine polls the clock and sends a try-again result once the year is plausible, and back
 * presses are intercepted.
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
import app.account.Screen
import app.account.isDefaultLauncher
import br.yplay.yplaytv.BuildConfig
import br.yplay.yplaytv.R
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay

class IncorrectDateTimeFragment : BaseGuidedFragment() {
  val screen: Screen = Screen.IncorrectDateTimeErrorScreen.INSTANCE

  override fun getTrackedScreen(): Screen = screen

  override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
    val context = requireContext()
    actions += GuidedAction.Builder(context)
      .id(ACTION_ID_OPEN_SETTINGS)
      .title(context.getString(R.string.label_open_date_time_settings))
      .build()
    // The skip action is added only for the AtvLauncher build flavor, matched ignoring case.
    if (BuildConfig.FLAVOR.equals("AtvLauncher", ignoreCase = true)) {
      actions += GuidedAction.Builder(requireContext())
        .description(R.string.message_you_wont_be_able_to_access_login_features)
        .hasNext(true)
        .id(ACTION_ID_SKIP)
        .multilineDescription(true)
        .title(R.string.label_skip)
        .build()
    }
  }

  override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
    return GuidanceStylist.Guidance(
      getString(R.string.message_incorrect_date_time_suspected),
      getString(
        R.string.message_incorrect_date_time_suspected_description,
        Date(),
      ),
      null,
      null,
    )
  }

  override fun onGuidedActionClicked(action: GuidedAction?) {
    when (action?.id) {
      ACTION_ID_OPEN_SETTINGS -> {
        startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
      }

      ACTION_ID_SKIP -> {
        // Listeners keyed on these result names decide what skip and try-again do; the bundle
        // carries nothing.
        setFragmentResult("IncorrectDateTimeFragment.onSkip", Bundle.EMPTY)
      }
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    // try again if time changes
    lifecycleScope.launchWhenCreated {
      // Polls every 2000 ms until the clock's year reaches 2020, so a clock reset to 1970 keeps
      // looping.
      while (Calendar.getInstance().get(Calendar.YEAR) < 2020) {
        delay(2000)
      }
      setFragmentResult("IncorrectDateTimeFragment.onTryAgain", Bundle.EMPTY)
    }
    requireActivity().onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
    ) {
      // As the default launcher the press is consumed and nothing happens; otherwise the exit
      // confirmation opens.
      if (!requireContext().isDefaultLauncher) {
        findNavController().navigate("exit_confirmation?uiStyle=0")
      }
    }
  }

  companion object {
    private const val ACTION_ID_OPEN_SETTINGS = 1L
    private const val ACTION_ID_SKIP = 2L
  }
}
