package app.screens

import androidx.leanback.widget.Row
import app.detail.AsyncListAdapter
import app.viewmodel.RecordingsViewModel
import eu.obvano.tv.databinding.FragmentRecordingsBinding
import eu.obvano.tv.fragments.RecordingsFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

/*
 * What the recordings screen's binders read from RecordingsFragment, whose own view model and binding
 * are private to it.
 */

/** The screen's view model: the same instance as the fragment's own (same owner, same class). */
fun RecordingsFragment.getViewModel(): RecordingsViewModel = getViewModel<RecordingsViewModel>()

/** The screen's view model (see [getViewModel]; its JVM getter is renamed, as the two would clash). */
@get:JvmName("getRecordingsViewModel")
val RecordingsFragment.viewModel: RecordingsViewModel
    get() = getViewModel()

/** The binding of the screen's view; only while it has one. */
val RecordingsFragment.viewBinding: FragmentRecordingsBinding
    get() = FragmentRecordingsBinding.bind(requireView())

/** The same as [viewBinding]. */
val RecordingsFragment.binding: FragmentRecordingsBinding
    get() = viewBinding

/** The rows' adapter: the one that PlayerRowsFragment sets on its view; null without a view. */
@Suppress("UNCHECKED_CAST")
val RecordingsFragment.RowsFragment.rowsAdapter: AsyncListAdapter<Row>?
    get() = adapter as? AsyncListAdapter<Row>

/** The presenter of the rows' cards (PlayerRowsFragment's own); null without a view. */
val RecordingsFragment.RowsFragment.cardPresenter: androidx.leanback.widget.Presenter?
    get() = rowsCardPresenter
