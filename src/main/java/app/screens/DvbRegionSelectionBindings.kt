/*
 * Connects DvbRegionSelectionFragment to its view model. One collector turns the region list into
 * guided actions, one shows errors as toasts, and one moves on once a region is stored. Each
 * suspends for as long as it collects, so each must be launched in its own coroutine.
 */
package app.screens

import android.widget.Toast
import androidx.leanback.widget.GuidedAction
import app.home.model.RegionItem
import app.util.LanguageCodes
import br.yplay.yplaytv.R
import eu.obvano.data.model.ChannelNameEntry
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

// The three bindings of DvbRegionSelectionFragment.onViewCreated.

/**
 * Shows the regions of the state as actions: while the list loads, one processing item (id -3,
 * not focusable); then one action per region (its id and name), a divider (id -2) and "None"
 * (id -1, sent as a null region).
 */
internal suspend fun DvbRegionSelectionFragment.bindUi() {
    // Only a new revision rebuilds the actions; an update with an equal revision is skipped,
    // whatever its contents.
    viewModel.state
        .map { it.regions }
        .distinctUntilChangedBy { it.revision }
        .collect { regions ->
            actions = regions.value.flatMap { item ->
                when (item) {
                    // While loading, a list holding only the placeholder gives a single action, id
                    // -3, with no divider and no None.
                    RegionItem.Placeholder -> listOf(GuidedAction.Builder(requireContext()).id(-3L).focusable(false).build())
                    is ChannelNameEntry -> listOf(GuidedAction.Builder(requireContext()).id(item.id).title(item.name).build())
                    else -> emptyList()
                }
            } + if (regions.value.any { it is ChannelNameEntry }) {
                // The divider and None are added only when at least one region has loaded. For
                // example, regions with ids 5 and 9 give actions 5, 9, -2, -1.
                listOf(
                    GuidedAction.Builder(requireContext()).id(-2L).focusable(false).build(),
                    GuidedAction.Builder(requireContext()).id(-1L).title(R.string.label_none).build(),
                )
            } else {
                // An empty list, or one holding only the placeholder, gets no None entry to
                // choose.
                emptyList()
            }
        }
}

/**
 * Shows each error of the view model as a short toast, with a generic message when no text is
 * found for the error.
 */
internal suspend fun DvbRegionSelectionFragment.bindError() = viewModel.errors.collect { error ->
    Toast.makeText(
        requireContext(),
        LanguageCodes.toErrorMessage(error, requireContext(), false) ?: getString(R.string.message_something_went_wrong),
        Toast.LENGTH_SHORT
    ).show()
}

/** Goes on to the next network once a region is stored (DvbRegionBindUiContinuation). */
internal suspend fun DvbRegionSelectionFragment.bindState() = bindDvbRegionSelections()
