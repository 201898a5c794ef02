/*
 * Shows a list of leanback rows whose clicks go to the view model's launchApp, and reloads the
 * list when installed packages change. Six separate collectors watch the UI state flow, and each
 * drives one thing: the error text, the no-data text, the progress bar, the rows' content, their
 * visibility or their focus. From onResume to onPause a broadcast receiver sends Load actions into
 * the view model's channel. The channel consumer turns each Load into one loadData call, which
 * produces new states for the collectors.
 */
package eu.obvano.tv.fragments

import app.account.Screen
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.lifecycle.lifecycleScope
import br.yplay.yplaytv.R
import by.kirich1409.viewbindingdelegate.viewBinding
import app.detail.AsyncListAdapter
import app.detail.RowDiffCallback
import eu.obvano.tv.databinding.FragmentAppsBinding
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tv.presenters.ImageItemPresenter
import app.screens.BaseAnalyticsFragment
import app.viewmodel.ContentListViewModel

class AppsFragment : BaseAnalyticsFragment() {
    override fun getScreen(): Screen
        = Screen.MyAppsScreen.INSTANCE
    private val viewBinding by viewBinding(FragmentAppsBinding::bind)
    private val viewModel by viewModel<ContentListViewModel>()

    private lateinit var rowsFragment: RowsFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_apps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        rowsFragment =
            childFragmentManager.findFragmentById(R.id.rowsFragment) as RowsFragment

        // Each view has its own collector, so a suspended block for one view cannot hold back the
        // others. All of them pause while the fragment is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.uiStateFlow.collectLatest { state ->
                viewBinding.textViewError.isVisible = state is ContentListState.Error
            }
        }

        // Shown only for Data where every row either is not a ListRow or has an empty adapter. For
        // example, two ListRows of size 0 show it, while one of size 3 hides it. An empty row list
        // also shows it, since all is true on no elements.
        lifecycleScope.launchWhenStarted {
            viewModel.uiStateFlow.collectLatest { state ->
                viewBinding.textViewNoData.isVisible =
                    state is ContentListState.Data && state.rows.all { it !is ListRow || it.adapter.size() == 0 }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.uiStateFlow.collectLatest { state ->
                viewBinding.progressBar.isVisible = state is ContentListState.Loading
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.uiStateFlow.collectLatest { state ->
                if (state is ContentListState.Data) {
                    rowsFragment.rowsAdapter.submitList(state.rows)
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            // Load is the only action handled, and each one leads to one reload, taken in arrival
            // order.
            viewModel.actionChannel.consumeEach { action ->
                when (action) {
                    ContentListViewModel.ContentAction.Load -> viewModel.loadData()
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            // Rows are hidden in every state other than Data, so older rows stay out of sight
            // while loading or on error.
            viewModel.uiStateFlow.collectLatest { state ->
                rowsFragment.view?.isVisible = state is ContentListState.Data
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.uiStateFlow.collectLatest { state ->
                if (state is ContentListState.Data) {
                    // Moves D-pad focus to the rows each time new data arrives.
                    rowsFragment.view?.requestFocus()
                }
            }
        }

        // The clicked item is passed on as it is; the view holders and the row are ignored.
        rowsFragment.onItemViewClickedListener =
            OnItemViewClickedListener { _, item, _, _ -> viewModel.launchApp(item) }
    }

    override fun onResume() {
        super.onResume()

        // The package data scheme is needed because these broadcasts carry a package: URI, and an
        // IntentFilter with no data scheme matches only intents that have no data.
        val intentFilter = IntentFilter().also {
            it.addAction(Intent.ACTION_PACKAGE_ADDED)
            it.addAction(Intent.ACTION_PACKAGE_CHANGED)
            it.addAction(Intent.ACTION_PACKAGE_REMOVED)
            it.addAction(Intent.ACTION_PACKAGE_REPLACED)
            it.addDataScheme("package")
        }
        // Registered in onResume and unregistered in onPause, so each registration has its
        // matching removal and broadcasts arrive only while the screen is resumed.
        requireContext().registerReceiver(
            packagesChangedReceiver,
            intentFilter
        )
    }

    override fun onPause() {
        super.onPause()
        requireContext().unregisterReceiver(packagesChangedReceiver)
    }

    // Asks for a reload whenever an app is installed, changed or removed
    private val packagesChangedReceiver = object : BroadcastReceiver() {

        // Runs in a coroutine because send may suspend until the channel's consumer takes the
        // element. The receiver exists only while the fragment is resumed, which means it is
        // already started, so the send begins at once.
        override fun onReceive(context: Context, intent: Intent) {
            lifecycleScope.launchWhenStarted {
                viewModel.actionChannel.send(ContentListViewModel.ContentAction.Load)
            }
        }
    }

    /**
     * Nested leanback rows list in which one DimmedRowPresenter draws every row.
     */
    class RowsFragment : RowsSupportFragment() {
        private val itemPresenter by lazy { ImageItemPresenter() }

        /**
         * Lazy, so it exists whether first reached from setAdapter in onCreate or from the
         * parent's submitList.
         */
        val rowsAdapter by lazy {
            AsyncListAdapter(DimmedRowPresenter(), RowDiffCallback)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setAdapter(rowsAdapter)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Applies RowsFragmentStyle to the views leanback inflates, without changing the
            // activity's theme.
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
            // Puts D-pad focus on the rows each time the fragment resumes.
            view?.requestFocus()
        }

        companion object {
            /** The presenter of the app cards. */
            @JvmStatic
            fun itemPresenterOf(fragment: RowsFragment): ImageItemPresenter = fragment.itemPresenter
        }
    }

    companion object {
        /** The screen's view model, for the binding pieces in app.screens. */
        @JvmStatic
        fun getViewModel(fragment: AppsFragment): ContentListViewModel = fragment.viewModel

        /** The view binding of the screen's view; valid between onViewCreated and onDestroyView. */
        @JvmStatic
        fun getBinding(fragment: AppsFragment): FragmentAppsBinding = fragment.viewBinding

        /** The same as [getBinding]. */
        @JvmStatic
        fun binding(fragment: AppsFragment): FragmentAppsBinding = fragment.viewBinding

        /** The rows fragment found in onViewCreated. */
        @JvmStatic
        fun rowsFragmentOf(fragment: AppsFragment): RowsFragment = fragment.rowsFragment
    }

}
