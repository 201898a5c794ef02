/*
 * Extension properties and functions that reach into TvChannelCategoriesFragment, its GridFragment
 * and the selection holder under other names, plus small helpers that rebind adapter ranges. The
 * menu's animators and its collapsed and expanded widths are plain reads and writes of the
 * fragment's fields. selectCategory is the one step with logic: it skips the redraw when the
 * category is unchanged. The unhandled-key listener lives on the grid's view, so it can only be
 * set while that view exists. Setting it earlier does nothing, and reading it then gives null.
 */
package eu.obvano.tv.fragments

import android.animation.ValueAnimator
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import app.detail.AsyncListAdapter
import app.tv.presenters.CategoryPresenter

// The categories menu and the lists of the in-player channel list (TvChannelsFragment), under the
// names that screen reads.

internal var TvChannelCategoriesFragment.expandAnimator: ValueAnimator?
    get() = menuExpandAnimator
    set(value) { menuExpandAnimator = value }

/**
 * The closing counterpart of expandAnimator, stored in its own field. Assigning null only clears
 * the reference.
 */
internal var TvChannelCategoriesFragment.collapseAnimator: ValueAnimator?
    get() = menuCollapseAnimator
    set(value) { menuCollapseAnimator = value }

/** The width of the menu's background while the menu is closed. */
internal val TvChannelCategoriesFragment.defaultCategory: Int get() = menuBackgroundWidthCollapsed

/**
 * The background and the headers each have a collapsed and an expanded width, read straight from
 * the fragment.
 */
internal val TvChannelCategoriesFragment.backgroundWidthExpanded: Int get() = menuBackgroundWidthExpanded

internal val TvChannelCategoriesFragment.headersWidthCollapsed: Int get() = menuHeadersWidthCollapsed

internal val TvChannelCategoriesFragment.headersWidthExpanded: Int get() = menuHeadersWidthExpanded

/** Moves focus into the category list; false while it has no view. */
internal fun TvChannelCategoriesFragment.requestFocus(): Boolean = gridFragment.view?.requestFocus() ?: false

/** Marks [categoryId] as the current category and redraws the rows when it changes. */
internal fun TvChannelCategoriesFragment.selectCategory(categoryId: Long?) {
    val grid = gridFragment
    // Selecting the same category again returns early, null to null included, so no row is
    // rebound.
    if (grid.selectionHolder.categoryId == categoryId) return
    grid.selectionHolder.categoryId = categoryId
    // Every row from 0 is rebound, not just the old and new current ones. This call goes through
    // one of the notifyItemsChanged helpers below.
    grid.presenterSelector.notifyItemsChanged(0, grid.presenterSelector.size())
}

/** Holds the current category and the listener told when the user picks another. */
internal val TvChannelCategoriesFragment.GridFragment.categoriesAdapter
    get() = selectionHolder

/**
 * The listener is stored on the selection holder, not on the grid fragment.
 */
internal var TvChannelCategoriesFragment.GridFragment.CategorySelectionHolder.onItemSelectedListener: TvChannelCategoriesFragment.CategorySelectionListener?
    get() = listener
    set(value) { listener = value }

/** Told of the keys the category list does not handle itself. */
internal var TvChannelCategoriesFragment.GridFragment.onKeyListener: BaseGridView.OnUnhandledKeyListener?
    get() = categoryGridView?.onUnhandledKeyListener
    set(value) { categoryGridView?.setOnUnhandledKeyListener(value) }

/** The list view of the categories; null while the fragment has no view. */
private val TvChannelCategoriesFragment.GridFragment.categoryGridView: BaseGridView?
    get() = view?.findViewById(androidx.leanback.R.id.browse_grid)

/** Whether the category rows are drawn wide, with their names. */
var CategoryPresenter.isExpanded: Boolean
    get() = expanded
    set(value) { expanded = value }

/** Rebinds [count] rows from [start]. */
fun ArrayObjectAdapter.notifyItemsChanged(start: Int, count: Int) = notifyArrayItemRangeChanged(start, count)

/** The items shown. */
val <T> AsyncListAdapter<T>.items: List<T> get() = currentList

/** Rebinds [count] rows from [start]. */
fun AsyncListAdapter<*>.notifyItemsChanged(start: Int, count: Int) = notifyItemRangeChanged(start, count)
