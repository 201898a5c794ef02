/*
 * Shows a five-column grid of channels with a progress bar, an error message and an empty-state
 * message. The outer fragment finds the nested GridFragment from its layout, then collects the
 * view model's state while its view exists. Each state update sets the progress bar and messages
 * and passes the channel list to the grid's adapter. Each resume cancels any running load and
 * starts a new one, so the list reloads whenever the screen returns.
 */
package eu.obvano.tv.fragments

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import br.yplay.yplaytv.R
import by.kirich1409.viewbindingdelegate.viewBinding
import eu.obvano.tv.databinding.FragmentFavoriteChannelsBinding
import app.account.Screen
import app.detail.AsyncListAdapter
import app.detail.ContentDiffCallback
import app.screens.BaseAnalyticsFragment
import app.screens.BaseRowsFragment
import app.screens.ItemClickHandler
import app.tv.presenters.FavoritePresenter
import app.viewmodel.FavoriteChannelsViewModel
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteChannelsFragment : BaseAnalyticsFragment() {

    private val viewBinding by viewBinding(FragmentFavoriteChannelsBinding::bind)
    val viewModel: FavoriteChannelsViewModel by viewModel()

    override fun getScreen(): Screen = Screen.ChannelsScreen.INSTANCE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_favorite_channels, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must run before bindUi, because the collector submits lists to this grid's adapter.
        // The cast throws if the layout holds a different fragment type at this id.
        gridFragment = (childFragmentManager.findFragmentById(R.id.gridFragment)) as GridFragment
        // Tied to the view lifecycle, so collection stops when the view is destroyed and never
        // writes to a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            bindUi()
        }

        gridFragment.onItemViewClickedListener = ItemClickHandler(this, 1)
    }

    private suspend fun bindUi() {
        viewModel.viewState.collect { viewState ->
            viewBinding.progressBar.isVisible = viewState.isLoading
            viewBinding.textViewError.text = viewState.errorMessage
            viewBinding.textViewError.isVisible = viewState.errorMessage != null
            // For example, a finished load with no error and an empty list shows this message.
            // While loading, or after an error, it stays hidden even when the list is empty.
            viewBinding.textViewNoData.isVisible = !viewState.isLoading &&
                viewState.errorMessage == null && viewState.channels.isEmpty()
            // Called on every state, including error states, so the grid always mirrors the
            // current list.
            gridFragment.channelsAdapter.submitList(viewState.channels)
        }
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel
        // Restart loading, dropping any load still in progress
        viewModel.job?.cancel()
        // The job is kept on the view model so the next resume can cancel it. It runs in
        // viewModelScope, so a load started here is not stopped by the view going away.
        viewModel.job = viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.loadFavoriteChannels()
        }
    }

    class GridFragment : BaseRowsFragment() {

        private val presenter by lazy { FavoritePresenter() }
        /**
         * The lazy adapter is created on first use, whether that is here in onCreate or a
         * submitList from the outer fragment.
         */
        val channelsAdapter by lazy { AsyncListAdapter(presenter, ContentDiffCallback.INSTANCE) }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            val gridPresenter = VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_LARGE, false)
            gridPresenter.numberOfColumns = 5
            gridPresenter.shadowEnabled = false
            setGridPresenter(gridPresenter)
            setAdapter(channelsAdapter)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // The wrapped inflater applies the grid style to every view the base class inflates.
            return super.onCreateView(
                inflater.cloneInContext(ContextThemeWrapper(inflater.context, R.style.FavoriteChannelsGridSupportFragmentStyle)),
                container,
                savedInstanceState
            )
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            title = getString(R.string.label_favorite_channels)
        }


    }

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var gridFragment: GridFragment

    companion object {
        /** The delegated properties of the fragment (the view binding and the view model). */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(FavoriteChannelsFragment::viewBinding, FavoriteChannelsFragment::viewModel)
    }

}
