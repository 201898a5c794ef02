/*
 * A fragment that shows one genre's VOD rows through a child RowsFragment, and pages them through
 * the view model's listStore. listStore holds the items, the prev and next page markers and the
 * load state. Selecting a row near either end of the loaded rows asks for the page before or after
 * them, unless a load is already running. The two hint views then show whether more rows exist
 * past the first or last row. Two coroutines on the view's lifecycle bind the store to the rows. A
 * first load runs only when the store is empty.
 */
package eu.obvano.tv.fragments

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.lifecycle.lifecycleScope
import app.account.AsyncState
import app.account.Screen
import app.detail.AsyncListAdapter
import app.detail.RowDiffCallback
import app.screens.BaseAnalyticsFragment
import app.screens.VodsBindUiJob
import app.screens.VodsNavControllerLazy
import app.screens.VodsRowsBindUiCoroutine
import app.tv.presenters.CardRowPresenter
import app.tv.presenters.ItemPresenter
import app.viewmodel.VodListViewModel
import br.yplay.yplaytv.R
import by.kirich1409.viewbindingdelegate.viewBinding
import eu.obvano.tv.databinding.FragmentVodsBinding
import eu.obvano.tv.views.LoadingMoreRowsIndicatorView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The VOD catalogue: the rows of the genre of the route "vod/{genre_id}" with its sub-genres (genre 0
 * is the VOD homepage), loaded a page at a time as the selection nears either end. A card opens
 * its detail or player in the activity's graph; a More card opens its genre.
 */
class VodsFragment : BaseAnalyticsFragment() {

    /**
     * The screen identity this fragment reports, as in the other analytics fragments.
     */
    override fun getScreen(): Screen = Screen.VodScreen.INSTANCE

    /**
     * The genre whose rows are shown; null for the VOD homepage. The activity's graph types genre_id as a Long (a
     * deep link, a More card), the main screen's section route leaves it a String.
     */
    private val genreId: Long?
        get() = arguments?.get("genre_id")?.toString()?.toLongOrNull()?.takeIf { it != 0L }

    /**
     * Koin passes genreId to the view model's factory once, when the view model is first created
     * for this fragment.
     */
    val viewModel: VodListViewModel by viewModel { parametersOf(genreId) }

    /**
     * Assigned in onViewCreated. The paging listener and both indicator updates read it.
     */
    lateinit var rowsFragment: RowsFragment

    val binding: FragmentVodsBinding by viewBinding(FragmentVodsBinding::bind)

    /** The rows of the screen, each a row of VOD cards. */
    class RowsFragment : RowsSupportFragment() {

        // Exists only between onViewCreated and onDestroyView, so readers must cope with null.
        var rowsAdapter: AsyncListAdapter<Row>? = null

        /** The presenter of the cards (without preview). */
        var cardPresenter: Presenter? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Resolved in onCreate, so it exists before any view and survives a view being
            // recreated.
            cardPresenter = get<ItemPresenter> { parametersOf(null) }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val themed = inflater.cloneInContext(ContextThemeWrapper(inflater.context, R.style.RowsFragmentStyle))
            // The rows' views are inflated under R.style.RowsFragmentStyle instead of the activity
            // theme.
            return super.onCreateView(themed, container, savedInstanceState)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // verticalGridView exists only after super.onViewCreated, which is why the spacing is
            // set here.
            verticalGridView.setVerticalSpacing(resources.getDimensionPixelSize(R.dimen.rows_vertical_spacing))
            val selector = ClassPresenterSelector().apply {
                // ListRow and its subclasses use CardRowPresenter. Other row classes get no
                // presenter.
                addClassPresenter(ListRow::class.java, get<CardRowPresenter>())
            }
            // Each view gets a new adapter, dropped again in onDestroyView, so a recreated view
            // binds its rows afresh.
            rowsAdapter = AsyncListAdapter(selector, RowDiffCallback)
            adapter = rowsAdapter
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Both references are cleared, because the fragment outlives its view and would
            // otherwise keep the old adapter.
            rowsAdapter = null
            adapter = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_vods, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expects fragment_vods to declare a RowsFragment under this id. Anything else fails the
        // cast.
        rowsFragment = childFragmentManager.findFragmentById(R.id.rowsFragment) as RowsFragment

        binding.loadingMoreIndicator.setDirection(LoadingMoreRowsIndicatorView.Direction.Bottom)
        binding.loadingPreviousIndicator.setDirection(LoadingMoreRowsIndicatorView.Direction.Top)

        // Card clicks open detail or player in the activity's graph, above the main screen.
        BaseAnalyticsFragment.`addContentNavigation$default`(this, rowsFragment, false, VodsNavControllerLazy(this), 0, null)

        // Nearing the first or last loaded rows loads the page before or after them.
        rowsFragment.setOnItemViewSelectedListener { _, _, _, _ ->
            val state = viewModel.listStore.state.value
            // Position and size count loaded rows only, not the whole catalogue.
            val selected = rowsFragment.selectedPosition
            val size = rowsFragment.adapter?.size() ?: 0
            // With 20 rows loaded, positions 0 to 2 ask for the previous page and 17 to 19 for the
            // next. The previous page wins when both apply: with 4 rows, position 1 asks for the
            // previous page if prev exists, and otherwise for the next.
            if (selected <= 2 && state.prev != null) {
                // Skipped while a load runs, so repeated selection events do not start a second
                // fetch.
                if (state.state !is AsyncState.Loading<*>) viewModel.fetchPrevious()
            } else if (selected >= size - 3 && state.next != null) {
                if (state.state !is AsyncState.Loading<*>) viewModel.fetchNext()
            }
            // Both hints are refreshed on every selection, whether or not a fetch started.
            updateLoadingPreviousIndicator()
            updateLoadingMoreIndicator()
        }

        // Plain launch, not launchWhenStarted, so both coroutines also run while the fragment is
        // stopped, until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { VodsBindUiJob(this@VodsFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { VodsRowsBindUiCoroutine(this@VodsFragment).invokeSuspend() }

        // A store that already has items, as when the view is recreated under the same view model,
        // is shown as it is.
        if (viewModel.listStore.state.value.items.isEmpty()) {
            viewModel.refreshList(null)
        }
    }

    /** Shows the "more rows below" hint when a next page exists and the last row is selected. */
    fun updateLoadingMoreIndicator() {
        val state = viewModel.listStore.state.value
        // With 10 rows loaded, the hint shows only at position 9, and only when no load runs and a
        // next page exists.
        val show = state.state !is AsyncState.Loading<*> && state.next != null &&
            rowsFragment.selectedPosition == (rowsFragment.adapter?.size() ?: 0) - 1
        if (show) binding.loadingMoreIndicator.show() else binding.loadingMoreIndicator.hide()
    }

    /** Shows the "more rows above" hint when an earlier page exists and the first row is selected. */
    fun updateLoadingPreviousIndicator() {
        val state = viewModel.listStore.state.value
        // Hidden while a load runs, and away from position 0.
        val show = state.state !is AsyncState.Loading<*> && state.prev != null && rowsFragment.selectedPosition == 0
        if (show) binding.loadingPreviousIndicator.show() else binding.loadingPreviousIndicator.hide()
    }
}
