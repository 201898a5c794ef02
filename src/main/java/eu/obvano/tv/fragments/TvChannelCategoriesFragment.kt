/*
 * Hosts a one-column list of channel categories in a child GridFragment and exposes its expand and
 * collapse animators and menu widths to another fragment. When the view is created, two coroutines
 * call bindChannelCategories and refreshCategories with this fragment once it is started. The grid
 * feeds CategoryRow items through an ArrayObjectAdapter, a ClassPresenterSelector and a
 * CategoryPresenter. The presenter reads the current selection from a shared
 * CategorySelectionHolder, whose categoryId and listener are set from outside this file.
 */
package eu.obvano.tv.fragments

import app.account.Screen
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.lifecycleScope
import br.yplay.yplaytv.R
import by.kirich1409.viewbindingdelegate.viewBinding
import eu.obvano.tv.databinding.FragmentChannelCategoriesBinding
import app.home.model.CategoryItem as CategoryRow
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tv.presenters.CategoryPresenter
import app.screens.BaseAnalyticsFragment
import app.screens.BaseRowsFragment
import app.screens.ItemClickHandler
import app.viewmodel.ChannelCategoriesViewModel

class TvChannelCategoriesFragment : BaseAnalyticsFragment() {

    private val viewBinding: FragmentChannelCategoriesBinding by viewBinding(FragmentChannelCategoriesBinding::bind)
    internal val viewModel by viewModel<ChannelCategoriesViewModel>()

    /**
     * Throws if no child fragment with this id exists yet, and lazy keeps the first result, so the
     * first access must come after the child grid has been added.
     */
    internal val gridFragment by lazy {
        childFragmentManager.findFragmentById(R.id.gridFragment) as GridFragment
    }

    /**
     * Held here so onDestroyView can cancel them. They are assigned from outside through
     * menuExpandAnimator and menuCollapseAnimator, and null means none has been set.
     */
    private var expandAnimator: ValueAnimator? = null
    private var collapseAnimator: ValueAnimator? = null

    /**
     * Read lazily because resources are only available once the fragment is attached;
     * getDimensionPixelSize rounds to whole pixels.
     */
    private val backgroundWidthExpanded by lazy {
        resources.getDimensionPixelSize(R.dimen.main_menu_background_width_expanded)
    }

    private val headersWidthCollapsed by lazy {
        resources.getDimensionPixelSize(R.dimen.main_menu_headers_width_collapsed)
    }

    private val headersWidthExpanded by lazy {
        resources.getDimensionPixelSize(R.dimen.main_menu_headers_width_expanded)
    }

    private val defaultCategory by lazy {
        0
    }

    private val fragmentType = Screen.PlayerChannelCategoriesMenuScreen.INSTANCE

    // For the channel list (TvChannelsFragment), which animates this menu; it reads them under
    // their own names (TvChannelCategoriesAccess.kt).
    internal var menuExpandAnimator: ValueAnimator?
        get() = expandAnimator
        set(value) { expandAnimator = value }
    internal var menuCollapseAnimator: ValueAnimator?
        get() = collapseAnimator
        set(value) { collapseAnimator = value }
    internal val menuBackgroundWidthCollapsed: Int get() = defaultCategory
    internal val menuBackgroundWidthExpanded: Int get() = backgroundWidthExpanded
    internal val menuHeadersWidthCollapsed: Int get() = headersWidthCollapsed
    internal val menuHeadersWidthExpanded: Int get() = headersWidthExpanded

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_channel_categories, container, false)

    override fun onDestroyView() {
        // Cancelled before super.onDestroyView so an animation still running does not keep
        // updating views that are being torn down.
        expandAnimator?.cancel()
        collapseAnimator?.cancel()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // launchWhenStarted runs each block only while the lifecycle is at least STARTED and
        // suspends it when stopped. Using two launches lets one call suspend without delaying the
        // other.
        lifecycleScope.launchWhenStarted {
            bindChannelCategories(this@TvChannelCategoriesFragment)
        }

        lifecycleScope.launchWhenStarted {
            refreshCategories(this@TvChannelCategoriesFragment)
        }
    }

    /**
     * Screen views for this menu are not logged, although getScreen still reports its screen.
     */
    override fun shouldLogScreenView(): Boolean = false

    override fun getScreen() = fragmentType

    internal class GridFragment : BaseRowsFragment() {

        /**
         * The same instance is passed to the presenter below, so a change to categoryId is what
         * the presenter sees on its next bind.
         */
        val selectionHolder by lazy { CategorySelectionHolder() }
        private val categoryAdapter by lazy { CategoryPresenter(selectionHolder) }

        /** The presenter of the category rows. */
        internal val categoryPresenter: CategoryPresenter get() = categoryAdapter
        /**
         * Only CategoryRow items get a presenter; items of any other class added to the adapter
         * have none mapped here.
         */
        private val rowAdapter by lazy {
            ClassPresenterSelector().apply {
                addClassPresenter(CategoryRow::class.java, categoryAdapter)
            }
        }

        /**
         * Items added to this ArrayObjectAdapter are the rows the grid shows, each bound through
         * the selector above.
         */
        internal val presenterSelector by lazy { ArrayObjectAdapter(rowAdapter) }

        /** The same as [presenterSelector], for Java callers (ItemClickHandler). */
        fun getPresenterSelector(): ArrayObjectAdapter = presenterSelector

        /** Also told of every click on a category, after the selection has changed; null: none. */
        @JvmField
        var gridRowPresenter: BaseOnItemViewClickedListener<Any>? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // No zoom on focus and no focus dimmer; one column with no shadow makes the grid
            // behave as a plain vertical list.
            val presenter = VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false).apply {
                numberOfColumns = 1
                shadowEnabled = false
            }

            gridPresenter = presenter
            adapter = presenterSelector
            // Item clicks go to ItemClickHandler, which is given this fragment.
            onItemViewClickedListener = ItemClickHandler(this, 3)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Inflate the grid with the main menu grid style applied
            return super.onCreateView(
                inflater.cloneInContext(
                    ContextThemeWrapper(
                        inflater.context,
                        R.style.MainMenuGridSupportFragmentStyle
                    )
                ), container, savedInstanceState
            )
        }

        // Supplies the currently selected category id to the category presenter
        class CategorySelectionHolder : CategoryPresenter.CurrentCategoryIdProvider {
            @JvmField
            var listener: CategorySelectionListener? = null
            @JvmField
            var categoryId: Long? = null

            /**
             * Null while no category has been set.
             */
            override fun getCurrentCategoryId() = categoryId
        }

        companion object {
            /** The position of the default header ("all categories"), always the first row. */
            @JvmField
            val defaultIndex = 0
        }
    }

    /**
     * Receives a null id as well as a concrete one, matching the nullable categoryId held by
     * CategorySelectionHolder.
     */
    interface CategorySelectionListener {
        fun onCategorySelected(categoryId: Long?)
    }
}
