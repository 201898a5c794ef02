/*
 * Gives HomeFragment, HomeViewModel, the pager state and PlayerRowsFragment the member names that
 * this package's binding coroutines read. Each getter or call forwards straight to the member it
 * names and keeps no state of its own. The rows view builds a new list on every read by dropping
 * the pager's null items, so its indices can differ from the pager's own.
 */
package app.screens

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ObjectAdapter
import app.home.model.HomeRowModel
import app.vod2.HomeScreenPager
import app.vod2.HomeScreenState
import app.viewmodel.HomeViewModel
import content.RowType
import eu.obvano.tv.databinding.FragmentHomeBinding
import eu.obvano.tv.fragments.HomeFragment

/*
 * HomeFragment's members as the binding coroutines of this package name them.
 */

internal val HomeFragment.viewModel: HomeViewModel get() = homeViewModel
internal val HomeFragment.rowsFragment: HomeFragment.RowsFragment get() = homeRowsFragment
internal val HomeFragment.viewBinding: FragmentHomeBinding get() = homeViewBinding
/**
 * Both indicator calls forward to the fragment's refresh methods and return whatever those return.
 */
internal fun HomeFragment.updateTopIndicator() = refreshTopIndicator()
internal fun HomeFragment.updateBottomIndicator() = refreshBottomIndicator()

/** The pager that holds the home screen's loaded rows. */
internal val HomeViewModel.stateHolder: HomeScreenPager<HomeRowModel?> get() = listStore

/** The loaded rows, without the places of rows that could not be read. */
internal val HomeScreenState<HomeRowModel?>.rows: List<HomeRowModel> get() = items.filterNotNull()

/** A home row of cards under a header, built with the names its binder passes. */
internal fun HomeListRow(rowType: RowType?, headerItem: HeaderItem, adapter: ObjectAdapter) =
    app.home.model.HomeListRow(rowType, headerItem, adapter)

/** The adapter of the rows. */
internal val PlayerRowsFragment.rowsAdapter: app.detail.AsyncListAdapter<androidx.leanback.widget.Row>?
    get() = rowsListAdapter

/** The presenter of the rows' cards. */
internal val PlayerRowsFragment.viewModel: app.tv.presenters.PlayerPresenter? get() = rowsCardPresenter
