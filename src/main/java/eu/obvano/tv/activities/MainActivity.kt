/*
 * Hosts the app's navigation graph. When no provider is set, onCreate hands off to the provider
 * activity. Otherwise it inflates the layout, builds the graph, starts the UI and notification
 * jobs, and binds fragment results to listeners. Key presses, home, all-apps and VOD intents, and
 * deep links are routed into the nav controller only while the view model reports
 * LoginState.LoggedIn. A link that arrives earlier is kept in intentData, which the jobs reach
 * through heldLink. The login state survives recreation in the saved bundle, and onStart logs in
 * again after a long background spell or a Failed or Initial state.
 */
package eu.obvano.tv.activities

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import app.account.ActionEmitter
import app.account.ExpiringIdTracker
import app.detail.KeySequenceMatcher
import app.detail.NavigationRouter
import app.detail.ProviderManager
import app.logging.Logger
import app.navigation.NavGraphBuilder
import app.screens.BaseGuidedFragment
import app.tv.mainactivity.BindNotificationDispatcherJob
import app.tv.mainactivity.BindUiJob
import app.tv.mainactivity.MainAuthResultListener
import app.tv.mainactivity.MainDialogResultListener
import app.tv.mainactivity.MainNavigationResultListener
import app.viewmodel.AppViewModel
import app.viewmodel.LoginState
import br.yplay.yplaytv.R
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.FontRequestEmojiCompatConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import eu.obvano.tv.MainApp
import eu.obvano.tv.databinding.ActivityMainBinding
import androidx.core.provider.FontRequest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.callbacks.ProviderCallbacks
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The state lives in the injected trackers, the two backing fields and the AppViewModel, and the
 * jobs in app.tv.mainactivity reach it through the internal accessors.
 */
class MainActivity : FragmentActivity() {
    /**
     * Resolved from Koin only on the first .value read, by onStop or by the preferredEdge getter.
     */
    private val preferredEdgeLazy = inject<ExpiringIdTracker>()

    private val homeRowsLazy = inject<ActionEmitter>()

    /**
     * A single matcher is built on the first key that reaches the else branch of onKeyDown and is
     * reused for every later key.
     */
    private val factoryTestLauncherLazy = lazy { KeySequenceMatcher(
        this,
        "2736",
        Intent().apply {
            component = ComponentName(
                "com.cm.factorytest",
                "com.cm.factorytest.FactoryTestActivity"
            )
        }
    ) }

    /**
     * The login state the graph was last set up for. onCreate restores it from the bundle, and the
     * jobs change it through shownLoginState.
     */
    private var lastNavGraphState: LoginState? = null
    /**
     * Holds a deep link until it can be opened. It comes from the launch intent in onCreate, or
     * from onNewIntent when the user is not logged in.
     */
    private var intentData: Uri? = null

    // For the jobs of app.tv.mainactivity (through MainActivityParts.kt).
    internal val actionEmitter: Lazy<ActionEmitter> get() = homeRowsLazy
    internal var shownLoginState: LoginState?
        get() = lastNavGraphState
        set(value) { lastNavGraphState = value }
    internal var heldLink: Uri?
        get() = intentData
        set(value) { intentData = value }

    private val viewBinding: ActivityMainBinding by viewBinding(
        ActivityMainBinding::bind, android.R.id.content)

    val viewModel: AppViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no provider, the layout, graph and listeners below are never set up. The provider
        // activity starts in a new task, and CLEAR_TASK removes this activity's task.
        if (ProviderManager.shared.providerState.value == null) {
            Intent(this, MultivendorProviderActivity::class.java)
                .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK) }
                .let { startActivity(it) }
        } else {
            lastNavGraphState =
                savedInstanceState?.getParcelable("last_nav_graph_state")
            intentData = intent.data
            // Clearing the intent's data leaves intentData as the only holder of the launch link.
            intent.data = null

            setContentView(R.layout.activity_main)

            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container_view) as? NavHostFragment
            if (navHostFragment != null) {
                val navController = navHostFragment.navController
                // The graph is built in code. If the container fragment is not a NavHostFragment,
                // no graph is set here.
                navController.setGraph(NavGraphBuilder.buildNavGraph(navController), null)
            }

            val factory = FontRequest("com.google.android.gms.fonts", "com.google.android.gms", "Noto Color Emoji Compat", emptyList())
            val config = FontRequestEmojiCompatConfig(this, factory)

            // Create the shared instance only once
            // Double-checked creation: the outer test skips the lock once the instance exists,
            // and the inner test stops two threads that both passed the outer test from
            // building it twice.
            EmojiCompat.init(config)

            // Runs in lifecycleScope, so the job is cancelled when the activity is destroyed.
            lifecycleScope.launch { BindUiJob(this@MainActivity).run() }

            // launchWhenCreated holds the job suspended while the lifecycle is below CREATED.
            lifecycleScope.launchWhenCreated { BindNotificationDispatcherJob(this@MainActivity).run() }

            (viewBinding.navHostFragmentContainerView.getFragment<Fragment>() as NavHostFragment).childFragmentManager.apply {
                // Each result key gets a listener made from this activity and an integer selector,
                // so one listener class serves several keys. Results are delivered only while this
                // activity is at least STARTED.
                setFragmentResultListener("ExitConfirmationFragment.onExitConfirmed", this@MainActivity, MainNavigationResultListener(
                    this@MainActivity, 0
                ))
                setFragmentResultListener("LoginFragment.onLoggedIn", this@MainActivity, MainAuthResultListener(
                    this@MainActivity, 1
                ))
                setFragmentResultListener("LoginFragment.onSkip", this@MainActivity, MainNavigationResultListener(
                    this@MainActivity, 2
                ))
                setFragmentResultListener("LogoutConfirmationFragment.onLogoutConfirmed", this@MainActivity, MainDialogResultListener(
                    this@MainActivity, 2
                ))
                setFragmentResultListener("PinFragment.onPinCorrect", this@MainActivity, MainAuthResultListener(
                    this@MainActivity, 2
                ))
                setFragmentResultListener("ProfileSelectionFragment.onProfileSelected", this@MainActivity, MainNavigationResultListener(
                    this@MainActivity, 3
                ))
                // A provider change goes to a shared callback instead of a listener tied to this
                // activity.
                setFragmentResultListener("ProviderFragment.onProviderChanged", this@MainActivity, ProviderCallbacks.onProviderChanged)
                setFragmentResultListener("IncorrectDateTimeFragment.onSkip", this@MainActivity, MainAuthResultListener(
                    this@MainActivity, 3
                ))
                setFragmentResultListener("IncorrectDateTimeFragment.onTryAgain",
                    this@MainActivity,
                    MainNavigationResultListener(
                        this@MainActivity,
                        4
                    )
                )
                setFragmentResultListener("NoInternetFragment.onSkip", this@MainActivity, MainDialogResultListener(
                    this@MainActivity, 3
                ))
                setFragmentResultListener("NoInternetFragment.onTryAgain", this@MainActivity, MainDialogResultListener(
                    this@MainActivity, 0
                ))
                setFragmentResultListener("SessionErrorFragment.onLogOut", this@MainActivity, MainAuthResultListener(
                    this@MainActivity, 0
                ))
                setFragmentResultListener("SessionErrorFragment.onSkip", this@MainActivity, MainNavigationResultListener(
                    this@MainActivity, 1
                ))
                setFragmentResultListener("SessionErrorFragment.onTryAgain", this@MainActivity, MainDialogResultListener(
                    this@MainActivity, 1
                ))
            }
        }
    }

    /**
     * MENU is always consumed, even when logged out. Every other key goes to the matcher and the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        run {
            val navController = Navigation.findNavController(viewBinding.navHostFragmentContainerView)
            val loginState = viewModel.state.value
            when (keyCode) {
                KeyEvent.KEYCODE_MENU -> {
                    // Popping back to the main route keeps main, because inclusive is false. The
                    // guide then opens on top of main instead of the current screen.
                    if (loginState is LoginState.LoggedIn) {
                        val destination = navController.currentDestination
                        if (destination?.route != "main?is_authenticated={is_authenticated}") {
                            navController.popBackStack("main?is_authenticated={is_authenticated}", false)
                        }
                        // The guide opens with channel_id 0 and the current time in milliseconds
                        // as its date argument.
                        NavigationRouter.navigate("tv_guide?channel_id=0&date=${Date().time}")
                    }

                    true
                }

                // Both are always evaluated: the key feeds the factory test sequence and the default handling
                else -> factoryTestLauncherLazy.value.handleKey(keyCode) or super.onKeyDown(keyCode, event)
            }
        }

    override fun onNewIntent(intent: Intent) {
        val _intent = intent
        super.onNewIntent(_intent)

        val navController = Navigation.findNavController(viewBinding.navHostFragmentContainerView)
        val loginState = viewModel.state.value

        // Counts as a home intent only when the action is MAIN and HOME is its only category. A
        // MAIN intent with extra categories falls through to the deep link branch.
        val isHomeIntent = _intent.action == "android.intent.action.MAIN" && _intent.categories != null
                && _intent.categories.size == 1
                && _intent.categories.contains("android.intent.category.HOME")

        if (isHomeIntent) {
            if (loginState is LoginState.LoggedIn) {
                val destination = navController.currentDestination
                // Home pressed on main opens the home route. Anywhere else it only returns to
                // main.
                if (destination?.route == "main?is_authenticated={is_authenticated}") {
                    NavigationRouter.navigate("home")
                } else {
                    navController.popBackStack("main?is_authenticated={is_authenticated}", false)
                }
            }
        } else if (_intent.action == "android.intent.action.ALL_APPS") {
            if (loginState is LoginState.LoggedIn) {
                val destination = navController.currentDestination
                if (destination?.route != "main?is_authenticated={is_authenticated}") {
                    navController.popBackStack("main?is_authenticated={is_authenticated}", false)
                }
                NavigationRouter.navigate("apps")
            }
        } else if (_intent.action == "hn.cablecolor.ccveoatv.actions.VOD") {
            if (loginState is LoginState.LoggedIn) {
                val destination = navController.currentDestination
                if (destination?.route != "main?is_authenticated={is_authenticated}") {
                    navController.popBackStack("main?is_authenticated={is_authenticated}", false)
                }
                NavigationRouter.navigate("vod/0")
            }
        } else {
            val targetUri = _intent.data
            _intent.data = null
            // The else branch also runs when logged in with no data, and that resets intentData to
            // null.
            if (loginState is LoginState.LoggedIn && targetUri != null) {
                // When logged in, a link the graph does not match is dropped and not kept.
                if (navController.graph.hasDeepLink(targetUri)) {
                    // Popping the player route inclusively removes any open player, so a linked
                    // item replaces it instead of stacking a second player.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo("player?item_id={item_id}&item_type={item_type}&date={date}&ignore_follow={ignore_follow}", true)
                        .build()
                    val route =
                        NavDeepLinkRequest(targetUri, null, null)
                    navController.navigate(route, navOptions, null)
                }
            } else {
                // Handled later, once the user is logged in
                intentData = targetUri
            }
        }

        // After this call, getIntent returns this intent, with any link data already cleared.
        setIntent(_intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the view model's current state rather than lastNavGraphState. onCreate reads it
        // back into lastNavGraphState.
        outState.putParcelable("last_nav_graph_state", viewModel.state.value)
    }

    override fun onStart() {
        super.onStart()
        val mainApp = application as MainApp

        // For example, a backgroundTime of 0 or below always logs in. A value set 11 minutes ago
        // gives 660000 ms, which is over the 600000 ms limit, so login runs. At 5 minutes, only a
        // Failed or Initial state starts it.
        val shouldLogin = mainApp.backgroundTime <= 0L
                || System.currentTimeMillis() - mainApp.backgroundTime > TimeUnit.MINUTES.toMillis(10L)
                || viewModel.state.value is LoginState.Failed
                || viewModel.state.value is LoginState.Initial

        if (shouldLogin) {
            viewModel.logIn(null)
        }
    }

    override fun onStop() {
        super.onStop()
        val preferredEdge = preferredEdgeLazy.value
        Logger.log("cancelling preferred edge update")
        // Both unique works are cancelled by name on every stop.
        preferredEdge.source.cancelUniqueWork("preferredEdgeWork")

        if ("googlePlayStore" == "googlePlayStore") {
            WorkManager.getInstance(this).cancelUniqueWork("atv_homepage_rows_update")
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // A guided fragment gets its pendingRunnable posted 200 ms later instead of taking focus
        // at once, and nothing happens if its view is not created yet. Any other fragment's root
        // view asks for focus right away.
        if (hasFocus) {
            val fragment = viewBinding.navHostFragmentContainerView.getFragment<Fragment>()
            val baseGuidedFragment = fragment as? BaseGuidedFragment
            if (baseGuidedFragment != null) {
                val mView = baseGuidedFragment.view
                if (mView != null) {
                    mView.postDelayed(baseGuidedFragment.pendingRunnable, 200L)
                }
            } else {
                fragment.view?.requestFocus()
            }
        }
    }

    /** The layout binding under the name the UI jobs read. */
    val binding: ActivityMainBinding
        get() = viewBinding

    /** The edge tracker whose work the UI job schedules and cancels. */
    val preferredEdge: ExpiringIdTracker
        get() = preferredEdgeLazy.value

    /**
     * delegates starts as an empty array, so reading it yields no properties.
     */
    companion object {
        /** The delegated properties, which the result listeners read as MainActivity.delegates. */
        @JvmField
        val delegates: Array<kotlin.reflect.KProperty<Any>> = emptyArray()
    }
}
