/*
 * Shows the account screen as leanback rows and turns clicks on its entries into navigation. Rows
 * come from the view model's UI state flow and reach the nested RowsFragment's adapter only when
 * the state is Data. Any element on the view model's action channel triggers a reload. The
 * fragment also listens for a PIN-confirmed result from the navigation host and then opens admin
 * settings.
 */
package eu.obvano.tv.fragments

import app.account.Screen
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.lifecycle.lifecycleScope
import br.yplay.yplaytv.R
import app.detail.AsyncListAdapter
import app.detail.RowDiffCallback
import app.extensions.findNavController
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.collectLatest
import app.home.model.ItemRow
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tv.presenters.IconItemPresenter
import app.tv.presenters.ProfilePresenter
import app.tv.presenters.ScalingRowPresenter
import app.screens.BaseAnalyticsFragment
import app.screens.ItemClickRouter
import app.viewmodel.AccountViewModel

class AccountFragment : BaseAnalyticsFragment() {

    override fun getScreen(): Screen = Screen.AccountScreen.INSTANCE

    /**
     * Resolved through Koin's viewModel delegate, so the instance belongs to this fragment's
     * ViewModel store and survives configuration changes.
     */
    private val viewModel by viewModel<AccountViewModel>()

    // Navigation controller of the hosting activity, if attached
    val activityScope
        get() = activity?.let { findNavController(it) }

    /**
     * Set in onViewCreated from the child fragment manager; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rowsFragment: RowsFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The cast throws if the container holds a fragment of another type, or if
        // findFragmentById returns null.
        rowsFragment =
            childFragmentManager.findFragmentById(R.id.rowsFragment) as RowsFragment

        // launchWhenStarted suspends collection while the fragment is below STARTED, and
        // collectLatest drops a block that a newer state supersedes. Loading and error states
        // leave the current rows as they are.
        lifecycleScope.launchWhenStarted {
            viewModel.uiStateFlow.collectLatest { state ->
                if (state is ContentListState.Data) {
                    rowsFragment.rowsAdapter.submitList(state.rows)
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            // The element's value is ignored: each one received leads to one loadData call,
            // handled one at a time in arrival order.
            viewModel.actionChannel.consumeEach { viewModel.loadData() }
        }

        // Singleton actions are matched by equality and icon items by type, and the first matching
        // branch wins. Navigation is skipped without error when the fragment has no activity.
        rowsFragment.onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
            when (item) {
                ProfileAction.LoginAction -> activityScope?.navigate(R.id.nav_to_phone_login)
                ProfileAction.RegistrationAction -> activityScope?.navigate(R.id.nav_to_phone_registration)
                ProfileAction.SettingsAction ->  activityScope?.navigate(R.id.nav_to_settings)
                ProfileAction.EPGAction ->  activityScope?.navigate(R.id.nav_to_epg)
                ProfileAction.DeviceRegisterAction -> activityScope?.navigate(R.id.nav_to_device_register)
                ProfileAction.LogoutAction -> {
                    // Both calls run in order in one coroutine, so the reload starts only after
                    // clearData has returned; the coroutine pauses while the fragment is below
                    // STARTED.
                    lifecycleScope.launchWhenStarted {
                        viewModel.clearData()
                        viewModel.loadData()
                    }
                }
                is MessagesIconItem -> activityScope?.navigate(R.id.nav_to_messages)
                is UserDataIconItem -> activityScope?.navigate(R.id.nav_to_account_data)
                is SwitchAccountIconItem -> activityScope?.navigate(R.id.nav_to_users_chooser)
                is DevicesIconItem -> activityScope?.navigate(R.id.nav_to_devices_manager)
                // the account menu's other entries (favourite channels, log-out, system settings) go by their routes
                else -> ItemClickRouter(this@AccountFragment, 0).onItemClicked(null, item, null, null)
            }
        }

        // The listener sits on the navigation host's child fragment manager, where the destination
        // fragments live. It is bound to viewLifecycleOwner, so it is removed together with this
        // view. The !! throws if the activity has no fragment with that id.
        requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container_view)!!.childFragmentManager
            .setFragmentResultListener(
            "SystemSettingsPinFragment.onPinCorrect",
            viewLifecycleOwner
        ) { _, _ ->
            activityScope?.navigate(R.id.nav_to_admin_settings)
        }
    }

    /**
     * Nested leanback rows list. The presenter is chosen per row class: ItemRow rows are drawn by
     * a scaling row around ProfilePresenter, and ListRow rows by AlphaRowPresenter.
     */
    class RowsFragment : RowsSupportFragment() {
        private val itemPresenter by lazy { IconItemPresenter() }
        private val presenterSelector by lazy {
            ClassPresenterSelector().apply {
                addClassPresenter(
                    ItemRow::class.java,
                    ScalingRowPresenter(ProfilePresenter())
                )
                addClassPresenter(
                    ListRow::class.java,
                    AlphaRowPresenter()
                )
            }
        }


        /**
         * Lazy, so the adapter exists whether it is first reached from setAdapter in onCreate or
         * from the parent's submitList. RowDiffCallback lets a submitted list update the rows by
         * difference.
         */
        val rowsAdapter by lazy { AsyncListAdapter(presenterSelector, RowDiffCallback) }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setAdapter(rowsAdapter)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Cloning the inflater with a theme wrapper applies RowsFragmentStyle to the views
            // leanback inflates, without changing the activity's theme.
            val modInflater = inflater.cloneInContext(
                ContextThemeWrapper(
                    inflater.context,
                    R.style.RowsFragmentStyle
                )
            )
            return super.onCreateView(modInflater, container, savedInstanceState)
        }

        override fun onResume() {
            super.onResume()

            // Puts D-pad focus on the rows each time the fragment resumes, including on return
            // from another screen.
            view?.requestFocus()
        }

        companion object {
            /** The presenter of the action icons. */
            @JvmStatic
            fun itemPresenterOf(fragment: RowsFragment): IconItemPresenter = fragment.itemPresenter
        }
    }

    companion object {
        const val defaultIndex = 0

        /** The screen's view model, for the binding pieces in app.screens. */
        @JvmStatic
        fun getViewModel(fragment: AccountFragment): AccountViewModel = fragment.viewModel

        /** The rows fragment found in onViewCreated. */
        @JvmStatic
        fun rowsFragmentOf(fragment: AccountFragment): RowsFragment = fragment.rowsFragment
    }

}
