/*
 * Hosts the main TV screen, which is a side menu fragment next to a nested navigation host whose
 * graph is built in code when the view is created. When focus moves between the menu frame and the
 * content frame, the menu expands or collapses. That change animates the menu fragment's
 * background and header widths and refreshes its grid adapter. The menu grid's click listener,
 * navigator and back handling all receive this fragment, and two coroutines bind the UI once the
 * view exists. If the logged-in state carries a startup action that plays a channel, it runs once,
 * and the saved state remembers that it ran.
 */
package app.screens

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.leanback.widget.BrowseFrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.NavController
import kotlin.reflect.KProperty
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.fragment
import app.model.ChannelType
import app.model.ItemType
import app.navigation.LinkBuilder
import app.viewmodel.AppViewModel
import app.viewmodel.LoginState
import app.viewmodel.MainMenuViewModel
import app.viewmodel.NavigationTarget
import br.yplay.yplaytv.R
import by.kirich1409.viewbindingdelegate.viewBinding
import eu.obvano.data.model.Portal
import eu.obvano.tv.fragments.AccountFragment
import eu.obvano.tv.fragments.AppsFragment
import eu.obvano.tv.fragments.ChannelsFragment
import eu.obvano.tv.fragments.HomeFragment
import eu.obvano.tv.fragments.MainMenuFragment
import eu.obvano.tv.fragments.NotificationsFragment
import eu.obvano.tv.fragments.RecordingsFragment
import eu.obvano.tv.fragments.SearchFragment
import eu.obvano.tv.fragments.VodsFragment
import eu.obvano.tv.databinding.FragmentMainBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class MainFragment : Fragment() {

    /**
     * Current menu state. It starts collapsed, so calling setMenuExpanded(false, …) does nothing
     * until the menu has been opened once.
     */
    @JvmField internal var menuOpen: Boolean = false
    /**
     * Set once the startup action is consumed and restored from the saved state, so a recreated
     * fragment does not open the player again.
     */
    private var startupActionHandled: Boolean = false

    private val mainViewModel: AppViewModel by sharedViewModel()
    /**
     * The portal is passed as a Koin parameter when the view model is first created.
     */
    internal val menuViewModel: MainMenuViewModel by viewModel { parametersOf(portal) }

    /**
     * Read once, on first use. It stays null if the state was not LoggedIn at that moment, even if
     * the state changes later.
     */
    private val portal: Portal? by lazy {
        (mainViewModel.state.value as? LoginState.LoggedIn)?.portal
    }
    private val startupAction: NavigationTarget? by lazy {
        (mainViewModel.state.value as? LoginState.LoggedIn)?.startupAction
    }

    private val viewBinding: FragmentMainBinding by viewBinding(FragmentMainBinding::bind)
    private lateinit var menuFragment: MainMenuFragment
    lateinit var navController: NavHostController

    /** The controller of the nested graph, for the menu's navigator (null before the view). */
    @JvmField var menuNavController: NavController? = null

    // For the menu's listeners and binding coroutines in this package.
    internal val mainMenuFragment: MainMenuFragment get() = menuFragment
    fun getBinding(): FragmentMainBinding = viewBinding

    companion object {
        /** The view-binding delegated property of the fragment. */
        @JvmField
        val viewBindingProperties: Array<KProperty<Any>> = arrayOf(MainFragment::viewBinding)
    }

    private var lastFocusedView: View? = null

    /**
     * Leanback reports focus entering one of the root's direct children. The child, not the
     * focused leaf view, decides whether the menu opens.
     */
    private val focusListener = object : BrowseFrameLayout.OnChildFocusListener {
        override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
            // Returning false leaves initial focus placement to BrowseFrameLayout's default
            // handling.
            return false
        }

        override fun onRequestChildFocus(child: View, focused: View) {
            // Focus moving between views inside the same frame arrives with the same child, so it
            // is ignored and no animation restarts.
            if (child == lastFocusedView) return

            when (child) {
                viewBinding.frameLayoutMenu -> {
                    lastFocusedView = child
                    setMenuExpanded(true, animate = true)
                }
                viewBinding.frameLayoutRoot -> {
                    lastFocusedView = child
                    setMenuExpanded(false, animate = true)
                }
                else -> {
                    Timber.e("Unexpected focus requested: child: $child, focused: $focused")
                }
            }
        }
    }

    /**
     * Returning null keeps the default focus search in every direction.
     */
    private val searchFocusListener = BrowseFrameLayout.OnFocusSearchListener { _, _ ->
        null
    }

    fun setMenuExpanded(expanded: Boolean, animate: Boolean) {
        // Leaves running animators untouched when the state is unchanged.
        if (menuOpen == expanded) return
        menuOpen = expanded

        val mmf = menuFragment
        // Both animators are cancelled first so that a quick reversal starts fresh ones instead of
        // two animators driving the same widths.
        mmf.backgroundAnimator?.cancel()
        mmf.headersAnimator?.cancel()

        // Example: with animate = true, expanding takes 200 ms and collapsing takes 100 ms. With
        // animate = false, both jump in 0 ms.
        val duration = if (!animate) 0 else {
            if (expanded) {
                200
            } else {
                100
            }
        }

        // The takeIf pairs pick the direction: expanded animates from the collapsed to the
        // expanded width, otherwise from expanded to collapsed.
        mmf.backgroundAnimator = ValueAnimator.ofInt(
            mmf.backgroundWidthCollapsed.value.takeIf { expanded } ?: mmf.backgroundWidthExpanded.value,
            mmf.backgroundWidthExpanded.value.takeIf { expanded } ?: mmf.backgroundWidthCollapsed.value,
        ).apply {
            this.duration = duration.toLong()
            addUpdateListener(MainMenuBackgroundAnimationListener(mmf))
            start()
        }
        mmf.headersAnimator = ValueAnimator.ofInt(
            mmf.headersWidthCollapsed.value.takeIf { expanded } ?: mmf.headersWidthExpanded.value,
            mmf.headersWidthExpanded.value.takeIf { expanded } ?: mmf.headersWidthCollapsed.value,
        ).apply {
            this.duration = duration.toLong()
            addUpdateListener(MenuWidthAnimationListener(mmf))
            start()
        }
        mmf.gridFragment.apply {
            // The adapter is refreshed only when its flag actually flips. The refresh is posted to
            // the grid's view and is skipped if that view is null.
            if (routeAdapter.unused != expanded) {
                routeAdapter.unused = expanded
                view?.post { routeAdapter.notifyDataSetChanged() }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the next view's first focus event is not compared with a view
        // from the destroyed hierarchy.
        lastFocusedView = null
    }

    override fun onResume() {
        super.onResume()
        // Resuming shows the menu collapsed without animation, then focuses the content frame. The
        // resulting focus callback finds the menu already closed.
        setMenuExpanded(false, false)
        viewBinding.frameLayoutRoot.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restores the one-shot flag before it is checked at the end of this method.
        savedInstanceState?.let {
            startupActionHandled = it.getBoolean("is_startup_action_handled")
        }

        // Both child fragments come from the inflated layout. The casts throw if these ids hold
        // other fragment types.
        this.menuFragment = childFragmentManager.findFragmentById(R.id.menuFragment) as MainMenuFragment

        val navHostFragment = (childFragmentManager.findFragmentById(R.id.menuNavHostFragment) as NavHostFragment)
        val navController = navHostFragment.navController
        // Assigns navController, which stays unset (and throws if read) until this point.
        this.navController = navController as NavHostController
        menuNavController = navController
        val isSetupDone = requireArguments().getBoolean("is_authenticated")
        // Without completed setup, the graph starts at apps and contains only the account, apps,
        // search and notifications routes.
        navController.graph = navController.createGraph(if (isSetupDone) "home" else "apps") {
            fragment<AccountFragment>("account")
            fragment<AppsFragment>("apps")
            fragment<SearchFragment>("search")
            fragment<NotificationsFragment>("notifications")
            if (isSetupDone) {
                // channel_type may be omitted, which gives null.
                fragment<ChannelsFragment>("channels?channel_type={channel_type}") {
                    argument("channel_type") {
                        nullable = true
                        type = NavType.StringType
                    }
                }
                // The same fragment registered under radios receives the radio channel type by
                // default.
                fragment<ChannelsFragment>("radios") {
                    argument("channel_type") {
                        type = NavType.StringType
                        defaultValue = ChannelType.Radio.toString()
                    }
                }
                fragment<HomeFragment>("home")
                fragment<RecordingsFragment>("recordings")
                fragment<TvGuideFragment>("tv_guide?channel_id={channel_id}&date={date}")
                fragment<VodsFragment>("vod/{genre_id}")
                fragment<WebViewFragment>("web_view/{url}?close_url={close_url}") {
                    argument("url") {
                        type = NavType.StringType
                    }
                }
            }
        }

        viewBinding.root.setOnChildFocusListener(focusListener)
        viewBinding.root.onFocusSearchListener = searchFocusListener

        // Launched in the view lifecycle's scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            bindUi()
        }

        // The menu's click and navigation handlers receive this fragment, so they can reach
        // navController and the menu state.
        menuFragment.gridFragment.itemPresenter.onItemClick = MainMenuItemClickListener(this)
        menuFragment.gridFragment.navigator = MainMenuNavigator(this)
        lifecycleScope.launchWhenStarted {
            bindMenuUi()
        }
        // Tied to the view lifecycle, so the callback is removed along with the view. Each back
        // press builds a new MainMenuBackPressCallback and invokes it with the dispatcher's
        // callback.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = { MainMenuBackPressCallback(this@MainFragment).invoke(this) },
        )

        // Only a PlayChannel target navigates. Here findNavController() resolves the controller
        // hosting MainFragment, not the nested menu graph.
        if (!startupActionHandled) {
            startupActionHandled = true
            when (val a = startupAction) {
                is NavigationTarget.PlayChannel -> {
                    findNavController().navigate(
                        LinkBuilder.playerRoute(a.channelId, ItemType.Channel)
                    )
                }
                else -> Unit
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored so that recreation keeps the startup action marked as consumed.
        outState.putBoolean("is_startup_action_handled", startupActionHandled)
    }
}
