/*
 * Forwarding accessors let the main screen and its listeners reach the menu fragment, its grid,
 * its animators, widths, adapter and saved route, and its route listener. MenuSections and
 * MenuItemClicks are thin views over the grid, made anew on each read of routeAdapter or
 * itemPresenter. They keep no state of their own and write through to the grid's presenter and
 * click listener. MainMenuItemClickListener builds a new ItemClickDispatcher with 0 on each call.
 * The adapter helpers ignore a negative start and replace the entries using a class-and-equality
 * diff.
 */
package app.screens

import android.animation.ValueAnimator
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.recyclerview.widget.DiffUtil
import app.viewmodel.ListEntry
import eu.obvano.tv.fragments.MainMenuFragment

/*
 * The main menu's members as the main screen, its listeners and its binding coroutines in this
 * package name them.
 */

internal val MainFragment.menuFragment: MainMenuFragment get() = mainMenuFragment

/** Fills the menu with the entries of the portal's sections, while the view is started. */
internal suspend fun MainFragment.bindUi() = bindMainUi(this)

/** Follows the routes asked for elsewhere in the app, selecting their menu entry. */
internal suspend fun MainFragment.bindMenuUi() = bindMainMenu()

/**
 * The setter only stores the value; it neither cancels nor starts any animator.
 */
internal var MainMenuFragment.backgroundAnimator: ValueAnimator?
    get() = menuBackgroundAnimator
    set(value) { menuBackgroundAnimator = value }

internal var MainMenuFragment.headersAnimator: ValueAnimator?
    get() = menuHeadersAnimator
    set(value) { menuHeadersAnimator = value }

// The menu's widths, read from the dimension resources once the fragment is attached.
internal val MainMenuFragment.backgroundWidthCollapsed: Lazy<Int> get() = lazy { menuBackgroundWidthCollapsed }
/**
 * Each read of these width properties builds a new Lazy, so the value is cached only inside that
 * one Lazy, and a fresh one reads the field again.
 */
internal val MainMenuFragment.backgroundWidthExpanded: Lazy<Int> get() = lazy { menuBackgroundWidthExpanded }
internal val MainMenuFragment.headersWidthCollapsed: Lazy<Int> get() = lazy { menuHeadersWidthCollapsed }
internal val MainMenuFragment.headersWidthExpanded: Lazy<Int> get() = lazy { menuHeadersWidthExpanded }

internal val MainMenuFragment.gridFragment: MainMenuFragment.GridFragment get() = menuGridFragment

/**
 * navigator below reads and writes this holder's mainMenuListener.
 */
internal val MainMenuFragment.GridFragment.routeHolder: MainMenuFragment.GridFragment.RouteHolder
    get() = menuRouteHolder

/** The adapter of the menu's entries. */
internal val MainMenuFragment.GridFragment.presenterSelector: ArrayObjectAdapter get() = menuAdapter

/** The route saved with the instance state, selected once the entries are listed. */
internal var MainMenuFragment.GridFragment.lastRoute: String?
    get() = menuLastRoute
    set(value) { menuLastRoute = value }

/** The entries' presenter, as the main screen sees it: whether titles show, and a redraw. */
internal val MainMenuFragment.GridFragment.routeAdapter: MenuSections get() = MenuSections(this)

/** Where the grid passes each click on after selecting the clicked entry. */
internal val MainMenuFragment.GridFragment.itemPresenter: MenuItemClicks get() = MenuItemClicks(this)

/** Told when the selected entry changes, to navigate to its route. */
internal var MainMenuFragment.GridFragment.navigator: MainMenuFragment.OnRouteChangedListener?
    get() = menuRouteHolder.mainMenuListener
    set(value) { menuRouteHolder.mainMenuListener = value }

/**
 * Made on each read of routeAdapter and holding only the grid, so every write through it lands on
 * the grid's section presenter.
 */
internal class MenuSections(private val grid: MainMenuFragment.GridFragment) {
    /** True while the menu is expanded, when the entries show their titles. */
    var unused: Boolean
        get() = grid.menuSectionPresenter.expanded
        set(value) { grid.menuSectionPresenter.expanded = value }

    /** Binds every entry again, so that each shows the current expanded state. */
    fun notifyDataSetChanged() {
        // The whole range from 0 to size is marked changed, so every entry rebinds: five entries
        // give notifyArrayItemRangeChanged(0, 5), and an empty adapter gives a zero count.
        val adapter = grid.menuAdapter
        adapter.notifyArrayItemRangeChanged(0, adapter.size())
    }
}

/**
 * Setting onItemClick writes straight to the grid's menuClickListener; null clears it.
 */
internal class MenuItemClicks(private val grid: MainMenuFragment.GridFragment) {
    var onItemClick: OnItemViewClickedListener?
        get() = grid.menuClickListener
        set(value) { grid.menuClickListener = value }
}

/** The main screen's handling of a click on a menu entry: the menu closes, the content takes focus. */
internal fun MainMenuItemClickListener(fragment: MainFragment): OnItemViewClickedListener =
    ItemClickDispatcher(fragment, 0)

/** The menu's entries. */
internal val ArrayObjectAdapter.items: List<ListEntry> get() = unmodifiableList<ListEntry>()

/** Rebinds [itemCount] entries from [positionStart]; a negative start (no such entry) does nothing. */
internal fun ArrayObjectAdapter.notifyChanged(positionStart: Int, itemCount: Int) {
    // Only the start is checked, and the count goes through as given: (-1, 1) does nothing, while
    // (2, 1) rebinds the third entry.
    if (positionStart >= 0) notifyArrayItemRangeChanged(positionStart, itemCount)
}

/**
 * Replaces the entries by [list], telling the grid only about the entries that changed by [diff]'s
 * rules (ItemDiffCallback: the same item is an entry of the same class, the same contents an equal
 * entry). That callback casts its items to the notification list's entries, which the menu's are
 * not, so its rules are applied here to the menu's entries.
 */
internal fun ArrayObjectAdapter.submit(list: List<ListEntry>, @Suppress("UNUSED_PARAMETER") diff: DiffUtil.ItemCallback<*>) {
    // setItems compares the old and new lists with this callback and tells the grid only of the
    // inserts, removals, moves and changes it finds.
    setItems(list, object : DiffCallback<Any>() {
        // Two entries of the same class count as the same item, so an entry replaced by another of
        // its class is a change in place, not a removal and an insert.
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem.javaClass == newItem.javaClass
        // Equal entries of the same class leave their row untouched, while unequal ones rebind it.
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    })
}
