package app.screens

import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import app.detail.AsyncListAdapter
import app.home.model.HomeListRow
import app.viewmodel.SearchViewModel
import content.RowType
import eu.obvano.tv.databinding.FragmentSearchBinding
import eu.obvano.tv.fragments.SearchFragment

/*
 * What the search screen's binding pieces (SearchBind*, SearchErrorVisibilityCollector) read from
 * SearchFragment, whose own members are private to it, under their names.
 */

/** The screen's view model: the fragment's own. */
internal val SearchFragment.viewModel: SearchViewModel
    get() = SearchFragment.getViewModel(this)

/** The binding of the screen's view; valid between onViewCreated and onDestroyView. */
internal val SearchFragment.viewBinding: FragmentSearchBinding
    get() = SearchFragment.getBinding(this)

/** The same as [viewBinding]. */
internal val SearchFragment.binding: FragmentSearchBinding
    get() = viewBinding

/** The text that tells why the search failed. */
internal val FragmentSearchBinding.infoTextView: TextView
    get() = textViewError

/** The results adapter; null before onCreate and after onDestroyView. */
internal val SearchFragment.SupportFragment.presenterSelector: AsyncListAdapter<Row>?
    get() = SearchFragment.SupportFragment.presenterSelectorOf(this)

/** The presenter of the result cards (the preview card presenter, as in SearchBinding.kt). */
internal val SearchFragment.SupportFragment.rowPresenter: Presenter?
    get() = playbackHelper

/**
 * A result row of [type] under [header] (none when null), its cards in [adapter]: the names that
 * SearchBindUi passes (DetailPosterModels.kt and HomeBindAccess.kt have the ones of the detail and
 * home rows).
 */
internal fun HomeListRow(type: RowType?, header: HeaderItem?, adapter: ArrayObjectAdapter): HomeListRow =
    app.home.model.HomeListRow(type, header, adapter)
