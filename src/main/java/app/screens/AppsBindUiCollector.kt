/*
 * Renders the app sections from the view model state as Leanback rows. bindUi wraps the state flow
 * in MappedAppsFlow, which forwards only each state's revisioned rows, then drops consecutive
 * emissions that carry the same revision, and hands the rest to AppRowsCollector. That collector
 * builds one ListRow per section, each with its own ArrayObjectAdapter on the shared item
 * presenter and a header titled by section type, and then replaces the whole row list in one call.
 * bindUi suspends for as long as the state flow keeps emitting.
 */
package app.screens

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import app.detail.Revisioned
import app.model.AppSection
import app.model.AppSectionType
import app.viewmodel.ContentListViewModel
import br.yplay.yplaytv.R
import eu.obvano.tv.fragments.AppsFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy

class AppsBindUiCollector(private val fragment: AppsFragment) {
    private class MappedAppsFlow(
        private val upstream: Flow<ContentListViewModel.ContentState>,
    ) : Flow<Revisioned<List<AppSection>>> {
        override suspend fun collect(collector: FlowCollector<Revisioned<List<AppSection>>>) {
            // Each upstream value is mapped and passed on in the caller's coroutine, with no
            // buffering in between.
            upstream.collect(MappedAppsFlowCollector(collector))
        }

        private class MappedAppsFlowCollector(
            private val downstream: FlowCollector<Revisioned<List<AppSection>>>,
        ) : FlowCollector<ContentListViewModel.ContentState> {
            override suspend fun emit(value: ContentListViewModel.ContentState) {
                downstream.emit(value.rows)
            }
        }
    }

    // Rows are rebuilt only when the revision changes.
    private object ResultValueExtractor : (Revisioned<*>) -> Any? {
        override fun invoke(it: Revisioned<*>): Any? {
            return it.revision
        }
    }

    private class AppRowsCollector(
        private val fragment: AppsFragment,
    ) : FlowCollector<Revisioned<List<AppSection>>> {
        override suspend fun emit(value: Revisioned<List<AppSection>>) {
            // The rows fragment, its adapter and its presenter are read again on every emission
            // rather than captured once.
            val rowsFragment = fragment.rowsFragment
            val adapter = rowsFragment.rowsAdapter
            val presenter = rowsFragment.itemPresenter

            // Sections keep their order; an empty section list produces no rows and so clears the
            // adapter.
            val listRows = value.value.map {
                val rowAdapter = ArrayObjectAdapter(presenter).apply {
                    // With a null diff callback, setItems replaces the row contents wholesale
                    // instead of computing item-level changes.
                    setItems(it.items, null)
                }

                // The when is used as a value, so it must cover every AppSectionType; a new
                // section type needs its own title here.
                val title = when (it.type) {
                    AppSectionType.MyApps -> rowsFragment.requireContext()
                            .getString(R.string.section_my_apps)

                    AppSectionType.GoogleApps -> rowsFragment.requireContext()
                            .getString(R.string.label_google_apps)

                    AppSectionType.Games -> rowsFragment.requireContext()
                            .getString(R.string.label_games)

                    AppSectionType.OtherApps -> rowsFragment.requireContext()
                            .getString(R.string.label_other_apps)
                }

                // The section id becomes the header id.
                HeaderItem(it.id, title).let { header ->
                    ListRow(header, rowAdapter)
                }
            }

            // All previous rows and their adapters are replaced at once.
            adapter.setItems(listRows, null)
        }
    }

    suspend fun bindUi() {
        val state = fragment.viewModel.state
        MappedAppsFlow(state)
            .distinctUntilChangedBy(ResultValueExtractor)
            .collect(AppRowsCollector(fragment))
    }
}
