/*
 * Runs the login screen as a Leanback guided step that hands user input to LoginViewModel and
 * leaves rendering to observe calls started on the view's lifecycle. Edited login and password
 * text and the log-in, try-again and refresh requests go to the view model as LoginAction messages
 * on its action channel. Other clicks navigate by route name. Fragment result keys link it to
 * other screens: a correct-PIN result from the nav host's child manager opens system settings, and
 * skipping sends a result to the parent manager. While the fragment is started, a configurable
 * loop may ask for a session refresh again and again.
 */
package app.screens

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.account.Screen.LoginScreen
import app.viewmodel.LoginViewModel
import app.viewmodel.actions
import app.viewmodel.items
import br.yplay.yplaytv.R
import coil.load
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseGuidedFragment() {

    private val preferences: SharedPreferences by inject()

    private val viewModel: LoginViewModel by viewModel()

    /** The view model, for the binders beside this screen (ScreenParts.kt). */
    internal val loginViewModel: LoginViewModel get() = viewModel

    /**
     * Set only by onStart when the auto-login resource flag is on, and cancelled by onStop, so the
     * loop never runs while the fragment is stopped.
     */
    private var autoLoginJob: Job? = null

    override fun onProvideTheme() = R.style.LoginGuidedStep

    override fun getTrackedScreen() = LoginScreen.INSTANCE

    /**
     * All coroutines here use the view's lifecycle scope, so they are cancelled when the view is
     * destroyed, even if the fragment lives on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        lifecycleScope.launch { observeActions(viewModel) }
        lifecycleScope.launch { observeNavigation(viewModel) }
        lifecycleScope.launch { observeMessages(viewModel) }
        lifecycleScope.launch { observeLoading(viewModel) }

        // Fragment Managers
        val navHostFragmentManager = requireActivity()
            .supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_container_view)!!
            .childFragmentManager
        // The listener is removed with the view's lifecycle, and it reacts only to results set on
        // this child manager under this exact key.
        navHostFragmentManager.setFragmentResultListener(
            /* requestKey = */ "SystemSettingsPinFragment.onPinCorrect",
            /* lifecycleOwner = */ viewLifecycleOwner
        ) { _, _ ->
            findNavController().navigate("system_settings")
        }

        // Bundle.getBoolean gives false for a missing key, so a screen opened without this
        // argument cannot be dismissed and the back button goes to ExitConfirmCallback.
        val isDismissable = requireArguments().getBoolean("is_dismissable")
        if (!isDismissable) {
            // intercept the back button when this screen must not be dismissed
            requireActivity()
                .onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, ExitConfirmCallback(this@LoginFragment))
        }

        // The view model outlives the view, so an empty action list means the form was never
        // built; with a recreated view, the existing items are kept and not rebuilt.
        if (viewModel.state.actions.items.isEmpty()) {
            lifecycleScope.launch { this@LoginFragment.initForm() } // init form
        }
    }


    override fun onStart() {
        super.onStart()
        if (resources.getBoolean(R.bool.autologin_via_mac_on_login_screen_enabled)) {
            // periodically request an automatic login via MAC address
            autoLoginJob = lifecycleScope.launch {
                delay(30_000L)
                while (true) {
                    viewModel.actionChannel.send(LoginViewModel.LoginAction.RefreshSession)
                    delay(60_000L)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        autoLoginJob?.cancel()
    }

    override fun onCreateActionsStylist(): GuidedActionsStylist =
        object : ThemedActionPresenter(requireContext()) {

            // Custom view types 1 to 3 must match onProvideItemLayoutId and the type-3 check in
            // onBindViewHolder. Any other id keeps the stylist's default type and layout.
            override fun getItemViewType(action: GuidedAction): Int {
                val id = action?.id
                return when {
                    id == LoginViewModel.separatorItem.id -> 1
                    id == LoginViewModel.spacerItem.id -> 2
                    id == LoginViewModel.dividerItem.value.id -> 3
                    else -> super.getItemViewType(action)
                }
            }

            override fun onProvideItemLayoutId(viewType: Int): Int {
                return when (viewType) {
                    1 -> R.layout.guided_item_divider
                    2 -> R.layout.guided_item_processing
                    3 -> R.layout.guided_item_logo
                    else -> super.onProvideItemLayoutId(viewType)
                }
            }

            override fun onBindViewHolder(
                viewHolder: ViewHolder,
                action: GuidedAction
            ) {
                super.onBindViewHolder(viewHolder, action)
                if (viewHolder.itemViewType == 3) {
                    val imageView =
                        viewHolder.itemView.findViewById<ImageView>(R.id.imageViewLogo)
                    // The drawable is looked up by name at run time, so no compiled R reference is
                    // needed. getIdentifier returns 0 when no drawable of that name exists.
                    val imageResource = resources
                        .getIdentifier(
                            /* name = */ "login_guided_action_logo",
                            /* defType = */ "drawable", requireContext().packageName
                        )
                    imageView?.load(imageResource)
                }
            }

            override fun onEditingModeChange(viewHolder: ViewHolder, editable: Boolean, condensedMode: Boolean) {
                super.onEditingModeChange(viewHolder, editable, condensedMode)
                // check that we are not editing
                if (!editable) {
                    when (viewHolder.action?.id) {
                        LoginViewModel.loginItem.id -> {
                            // Each send runs in its own coroutine, so this UI callback never
                            // suspends. A missing view or missing text is sent as an empty string.
                            lifecycleScope.launch {
                                viewModel.actionChannel.send(
                                    LoginViewModel.LoginAction.UpdateLogin(
                                        login = viewHolder.editableTitleView?.text?.toString() ?: ""
                                    )
                                )
                            }
                        }
                        LoginViewModel.passwordItem.id -> {
                            lifecycleScope.launch {
                                viewModel.actionChannel.send(
                                    LoginViewModel.LoginAction.UpdatePassword(
                                        password = viewHolder.editableTitleView?.text?.toString() ?: ""
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

    override fun onCreateGuidanceStylist(): androidx.leanback.widget.GuidanceStylist =
        object : GuidanceStylist() {
            override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                guidance: GuidanceStylist.Guidance?
            ): View {
                val view = super.onCreateView(inflater, container, guidance)
                if (!"yplayGooglePlayStore".equals("Multivendor", ignoreCase = true)) {
                    iconView.visibility = View.VISIBLE
                }
                return view
            }

            // A boolean resource picks between the fill layout and the plain guidance layout, so
            // resource sets can change the image style without code changes.
            override fun onProvideLayoutId() =
                if (resources.getBoolean(R.bool.center_crop_login_guidance_image)) {
                    R.layout.guidance_login_fill
                } else {
                    R.layout.guidance_login
                }
        }

    /**
     * Items are told apart only by id. A null action or an id not listed here does nothing.
     */
    override fun onGuidedActionClicked(action: GuidedAction?) {
        when (action?.id) {
            LoginViewModel.appPreferencesItem.id -> {
                findNavController().navigate("app_preferences")
            }

            LoginViewModel.facebookItem.id -> {
                findNavController().navigate("facebook_login")
            }

            LoginViewModel.googleItem.id -> {
                findNavController().navigate("google_login")
            }

            LoginViewModel.macAddressItem.value.id -> {
                findNavController().navigate("mac_login")
            }

            LoginViewModel.providerItem.id -> {
                findNavController().navigate("provider")
            }

            LoginViewModel.qrCodeItem.value.id -> {
                findNavController().navigate("qr_login")
            }

            LoginViewModel.skipItem.id -> {
                // set we already skipped
                preferences.edit().putBoolean("already_skipped_login", true).apply()

                // The result carries no data. Only the key tells the parent manager's listener
                // that login was skipped.
                parentFragmentManager.setFragmentResult(
                    /* requestKey = */ "LoginFragment.onSkip",
                    /* result = */ Bundle.EMPTY
                )
            }

            LoginViewModel.logInItem.value.id -> {
                // Only asks the view model to load providers. Any screen change then comes through
                // the observers started in onViewCreated.
                lifecycleScope.launch { viewModel.actionChannel.send(LoginViewModel.LoginAction.LoadProviders) }
            }

            LoginViewModel.tryAgainItem.value.id -> {
                lifecycleScope.launch { this@LoginFragment.initForm() }
            }

            LoginViewModel.systemSettingsItem.id -> {
                // Only a PIN of exactly four characters goes through the PIN screen, passed as a
                // route segment such as "system_settings_pin/1234". Any other length, including an
                // empty string, opens system settings directly.
                val pin = getString(R.string.settings_pin)
                if ("yplayGooglePlayStore".equals("AtvLauncher", ignoreCase = true)) {
                    // FLAG_ACTIVITY_CLEAR_TOP is added so the platform Settings activity is
                    // launched instead of navigating inside the app.
                    val intent = Intent(Settings.ACTION_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    startActivity(intent)
                } else if (pin.length != 4) {
                    findNavController().navigate("system_settings")
                } else {
                    findNavController().navigate("system_settings_pin/$pin")
                }
            }
        }
    }
}
