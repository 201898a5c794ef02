/*
 * Builds a side menu that inflates its layout and holds a nested one-column grid of ListEntry
 * items. It lets the main screen drive the menu's width animations: that screen sets the two
 * animators through the internal properties and reads the collapsed and expanded widths, and the
 * menu cancels those animators when its view goes away. Inside the grid, a RouteHolder records the
 * selected entry. The SectionPresenter asks that holder which section is active, and the holder
 * calls its listener only when the selection actually changes. The selected route's string is
 * saved under "last_route" and read back into lastRoute when the grid is recreated.
 */
package eu.obvano.tv.fragments

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import app.screens.BaseRowsFragment
import app.screens.ItemClickDispatcher
import app.viewmodel.ListEntry
import app.tv.presenters.SectionPresenter
import eu.obvano.tv.databinding.FragmentMainMenuBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import br.yplay.yplaytv.R

class MainMenuFragment : Fragment() {
    /**
     * The animators are created elsewhere and stored here through the internal setters; this
     * fragment only keeps them so onDestroyView can cancel them.
     */
    private var headersAnimator: ValueAnimator? = null
    private var backgroundAnimator: ValueAnimator? = null
    /**
     * Each width is read from resources once, on first access, and then cached; that first access
     * needs the fragment to be attached, because resources throws otherwise.
     */
    private val backgroundWidthCollapsed by lazy { resources.getDimensionPixelSize(R.dimen.main_menu_background_width_collapsed) }
    private val backgroundWidthExpanded by lazy { resources.getDimensionPixelSize(R.dimen.main_menu_background_width_expanded) }
    private val headersWidthCollapsed by lazy { resources.getDimensionPixelSize(R.dimen.main_menu_headers_width_collapsed) }
    private val headersWidthExpanded by lazy { resources.getDimensionPixelSize(R.dimen.main_menu_headers_width_expanded) }

    private val viewBinding by viewBinding(FragmentMainMenuBinding::bind)

    /** The menu's views, for the width animations of the main screen. */
    val binding: FragmentMainMenuBinding get() = viewBinding

    // For the main screen (app.screens.MainFragment) and its listeners, which animate the menu.
    internal var menuHeadersAnimator: ValueAnimator?
        get() = headersAnimator
        set(value) { headersAnimator = value }
    internal var menuBackgroundAnimator: ValueAnimator?
        get() = backgroundAnimator
        set(value) { backgroundAnimator = value }
    internal val menuBackgroundWidthCollapsed: Int get() = backgroundWidthCollapsed
    internal val menuBackgroundWidthExpanded: Int get() = backgroundWidthExpanded
    internal val menuHeadersWidthCollapsed: Int get() = headersWidthCollapsed
    internal val menuHeadersWidthExpanded: Int get() = headersWidthExpanded
    /**
     * Reading this triggers the lazy lookup of gridFragment, so callers must wait until the child
     * fragment declared in the layout exists.
     */
    internal val menuGridFragment: GridFragment get() = gridFragment

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main_menu, container, false)
    }

    /**
     * Finds the child by id on first use and caches it; the cast throws if no GridFragment is
     * registered under that id.
     */
    private val gridFragment by lazy { childFragmentManager.findFragmentById(R.id.gridFragment) as GridFragment }

    override fun onDestroyView() {
        // Cancelled before super so that running width animations stop updating views that are
        // being torn down.
        backgroundAnimator?.cancel()
        headersAnimator?.cancel()
        super.onDestroyView()
    }

    class GridFragment : BaseRowsFragment() {
        /**
         * The same holder is passed to the SectionPresenter and exposed to outside code, so a
         * selection made anywhere is what the presenter reports as the active section.
         */
        val routeHolder by lazy { RouteHolder() }
        private val routeAdapter by lazy { SectionPresenter(routeHolder) }
        /**
         * Only ListEntry items are mapped to a presenter, so the adapter is expected to hold
         * ListEntry objects.
         */
        private val rowsAdapterProvider by lazy { ClassPresenterSelector().apply { addClassPresenter(ListEntry::class.java, routeAdapter) } }
        private val presenterSelectorProvider by lazy { ArrayObjectAdapter(rowsAdapterProvider) }

        /**
         * Holds the route string restored from saved state; it is null on first creation or when
         * nothing was selected at save time.
         */
        private var lastRoute: String? = null

        @JvmField var rowPresenter: OnItemViewClickedListener? = null

        // For the main screen and the menu's click and list handling in app.screens.
        internal val menuRouteHolder: RouteHolder get() = routeHolder
        internal val menuSectionPresenter: SectionPresenter get() = routeAdapter
        internal val menuAdapter: ArrayObjectAdapter get() = presenterSelectorProvider
        /** The adapter of the menu's entries (for the click dispatcher). */
        val presenterSelector: ArrayObjectAdapter get() = presenterSelectorProvider
        internal var menuLastRoute: String?
            get() = lastRoute
            set(value) { lastRoute = value }
        internal var menuClickListener: OnItemViewClickedListener?
            get() = rowPresenter
            set(value) { rowPresenter = value }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // Reads the key that onSaveInstanceState writes, so a recreated menu can find the
            // entry that was last selected.
            lastRoute = savedInstanceState?.getString("last_route")

            // A single column with no zoom on focus and no shadow makes the grid behave as a plain
            // vertical list.
            setGridPresenter(VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false).apply {
                setNumberOfColumns(1)
                shadowEnabled = false
            })
            adapter = presenterSelectorProvider

            setOnItemViewClickedListener(ItemClickDispatcher(this, 1))
        }

        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View? {
            // Wrapping the context in the menu style makes the grid views inflated by super pick
            // up that theme instead of the default one.
            val styledInflater = inflater.cloneInContext(
                    ContextThemeWrapper(inflater.context, R.style.MainMenuGridSupportFragmentStyle)
            )

            return super.onCreateView(styledInflater, container, savedInstanceState)
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)

            // Stores only the route string of the selected entry; if nothing is selected, null is
            // written and onCreate reads back null.
            outState.putString("last_route", routeHolder.selectedRoute?.route)
        }

        companion object {
            const val unusedFlag = 0
        }

        class RouteHolder : SectionPresenter.ActiveSectionProvider {
            var mainMenuListener: OnRouteChangedListener? = null
            var selectedRoute: ListEntry? = null

            fun setRoute(route: ListEntry?) {
                // The comparison uses ListEntry equality: selecting the same entry twice notifies
                // once, and going from an entry to null notifies with null.
                val hasChanged = selectedRoute != route
                // The new value is stored before the listener runs, so a listener that reads
                // selectedRoute or getActiveSection already sees the new route.
                selectedRoute = route

                if (hasChanged) {
                    mainMenuListener?.onRouteChanged(route)
                }
            }

            override fun getActiveSection(): ListEntry? {
                return selectedRoute
            }

            /** The selected entry, as the menu's list handling names it. */
            val selected: ListEntry? get() = selectedRoute

            /** Selects [entry], telling the listener when it differs from the selected one. */
            fun select(entry: ListEntry?) = setRoute(entry)
        }
    }

    /**
     * Declared as a fun interface so that callers can assign a lambda to mainMenuListener.
     */
    fun interface OnRouteChangedListener {
        fun onRouteChanged(route: ListEntry?)
    }
}
