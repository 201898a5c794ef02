/*
 * Turns a player's item-detail state into the playback fragment's list of rows while the
 * fragment's view lifecycle is started. The class is also a suspend function of a coroutine scope,
 * so it can be launched directly, and both invoke forms collect the same flow. For each state, the
 * private collector builds an optional detail header row and one list row per recommendation row.
 * It stores an id-keyed map on the fragment, then submits the playback controls row, the header
 * and the recommendation rows in that order.
 */
package app.screens

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.lifecycle.whenStarted
import app.home.model.HomeListRow
import app.home.model.HomeRowSection
import app.home.model.ItemRow
import app.detail.DetailContentState
import app.viewmodel.PlayerViewModel
import eu.obvano.tv.fragments.PlaybackFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class PlaybackViewModelContinuation(
    private val fragment: PlaybackFragment,
    private val viewModel: PlayerViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The decompiled Java caller's form: the last argument is the completion it passes (always null). */
    constructor(
        fragment: PlaybackFragment,
        viewModel: PlayerViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(fragment, viewModel)

    /**
     * The scope argument is ignored, so launching this and calling the no-argument form behave the
     * same.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    suspend fun invoke() {
        val owner = fragment.viewLifecycleOwner
        owner.whenStarted {
            viewModel.itemDetailState.collect(PlaybackStateCollector(fragment))
        }
    }

    private class PlaybackStateCollector(
        private val fragment: PlaybackFragment,
    ) : FlowCollector<DetailContentState?> {

        override suspend fun emit(
            value: DetailContentState?,
        ) {
            // A null state gives no header row, leaving only the controls row and any
            // recommendation rows.
            val headerRow = if (value != null) {
                ItemRow().also { it.bind(value) }
            } else {
                null
            }
            val recommendationRows = value?.recommendationRows
            // Each recommendation row becomes a HomeListRow built from its row type, a HeaderItem
            // made from its id and title, and its own ArrayObjectAdapter over its cards. Every row
            // shares the presenter held in lazyScopeStore. The capacity of 10 only pre-sizes the
            // list.
            val rows = if (recommendationRows != null) {
                val rowList = ArrayList<HomeListRow>(10)
                for (row in recommendationRows) {
                    val presenter = fragment.lazyScopeStore.value
                    val item = ArrayObjectAdapter(presenter)
                    item.setItems(row.cardModels, null)
                    val headerRow = HeaderItem(row.rowId, row.title)
                    rowList.add(
                        HomeListRow(
                            row.rowType,
                            headerRow,
                            item
                        )
                    )
                }
                rowList
            } else {
                emptyList<HomeListRow>()
            }
            // Both the state and its recommendation rows must be non-null here; otherwise the
            // fragment's map is set to null.
            val adaptersById = if (value != null && value.recommendationRows != null) {
                val sections = ArrayList<Any>()
                val allRows = value.recommendationRows!!
                for (item in allRows) {
                    if (item is HomeRowSection.Row) {
                        sections.add(item)
                    }
                }
                val map = kotlin.collections.LinkedHashMap<Any, Any>()
                // any section entry present here fails with a NullPointerException
                val sectionIterator = sections.iterator()
                if (sectionIterator.hasNext()) {
                    sectionIterator.next()
                    throw NullPointerException()
                }
                map
            } else {
                null
            }
            fragment.adapterMap = adaptersById
            val firstRowAdapter = fragment.rowsAdapter
            // playbackGlue must be assigned before the first emission, or the non-null assertion
            // throws.
            val header = fragment.playbackGlue!!.controlsRow
            // listOfNotNull drops a missing controls row or header. For example, a null state
            // submits the controls row followed by an empty list of rows.
            firstRowAdapter.submitList(
                listOfNotNull(header, headerRow) + rows,
                null
            )
            return
        }
    }
}
