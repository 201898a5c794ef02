/*
 * Binds the detail screen to its view model's AsyncState stream while the view lifecycle is
 * started. Each emission sets the poster, the progress bar and the error text, rebuilds the rows
 * list, and starts or clears the preview player. DetailBindUi.run waits in whenStarted,
 * DetailStateCollector collects the state flow, and DetailStateHandler applies every value to the
 * fragment's views in a single pass.
 */
package app.screens

import androidx.core.view.isVisible
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.lifecycle.whenStarted
import br.yplay.yplaytv.R
import eu.obvano.tv.fragments.DetailFragment
import app.account.AsyncState
import app.account.toMediaItem
import app.detail.DetailContentState
import app.extensions.errorMessage
import app.extensions.showIfSet
import app.home.model.HomeListRow
import app.home.model.HomeRowCard
import app.home.model.ItemRow
import app.tv.cards.DetailPosterModel
import kotlinx.coroutines.flow.FlowCollector

internal class DetailBindUi(private val fragment: DetailFragment) {
    suspend fun run() {
        // whenStarted runs the block only while the view lifecycle is at least STARTED and
        // suspends it otherwise, so views are not touched while the screen is stopped.
        fragment.viewLifecycleOwner.whenStarted {
            DetailStateCollector(fragment).run()
        }
    }

    private class DetailStateCollector(private val fragment: DetailFragment) {
        suspend fun run() {
            fragment.viewModel.state.collect(DetailStateHandler(fragment))
        }

        private class DetailStateHandler(
            private val fragment: DetailFragment
        ) : FlowCollector<AsyncState<DetailContentState>> {
            override suspend fun emit(value: AsyncState<DetailContentState>) {
                // With no content the poster model is null. A non-transparent fragment uses the
                // widescreen image when it has one. Otherwise it falls back to the regular image,
                // hidden when transparent, or to null if that is absent too. For example, a
                // transparent fragment with both images gets the regular image with isHidden =
                // true.
                fragment.viewBinding.posterView.setModel(
                    value.value
                        ?.let { state ->
                            val isTransparent = fragment.isTransparent
                            if (!isTransparent && state.imageWidescreen != null) {
                                DetailPosterModel(
                                    state.imageWidescreen.image,
                                    state.imageWidescreen.imageHeight,
                                    state.imageWidescreen.imageWidth,
                                    isHidden = false
                                )
                            } else {
                                state.image?.let { info ->
                                    DetailPosterModel(
                                        info.image,
                                        info.imageHeight,
                                        info.imageWidth,
                                        isHidden = isTransparent
                                    )
                                }
                            }
                        }
                )
                // The spinner shows only on a first load. A Loading value that already carries
                // content keeps that content on screen with no spinner.
                fragment.viewBinding.progressBar.isVisible =
                    value is AsyncState.Loading && value.value == null
                // Only Error states get text, and every other state sets it to null. An error
                // whose message cannot be built falls back to the generic string.
                fragment.viewBinding.textViewError.text =
                    if (value is AsyncState.Error) {
                        value.error?.errorMessage(fragment.requireContext(), logError = false)
                            ?: fragment.getString(R.string.message_something_went_wrong)
                    } else {
                        null
                    }
                fragment.viewBinding.textViewError.showIfSet()
                val rowsFragment = fragment.rowsFragment
                // The detail row exists only when there is content, and listOfNotNull below drops
                // it otherwise.
                val row = value.value?.let { state -> ItemRow().also { it.bind(state) } }
                val recommendations = value.value?.recommendationRows
                // Each recommendation row becomes a HomeListRow with its own adapter over the rows
                // fragment's presenter, headed by the row id and title. With no content or no
                // recommendations the list is empty.
                val rows =
                    if (value.value != null && recommendations != null) {
                        recommendations.map { rowModel ->
                            val adapter = ArrayObjectAdapter(rowsFragment.presenter!!)
                            adapter.setItems(rowModel.items, null)
                            HomeListRow(
                                rowModel.rowType,
                                HeaderItem(rowModel.rowId, rowModel.title),
                                adapter
                            )
                        }
                    } else {
                        emptyList()
                    }
                // Any card row among the recommendations fails here with a NullPointerException.
                rowsFragment.rowCache =
                    value.value
                        ?.recommendationRows
                        ?.filterIsInstance<HomeRowCard.Item>()
                        ?.associate {
                            throw NullPointerException()
                        }
                // The detail row goes first, then the recommendation rows, so one detail row and
                // two recommendations give a list of three. The typed null selects the overload
                // that takes a Runnable callback.
                rowsFragment.rowsAdapter!!.submitList(
                    listOfNotNull(row) + rows,
                    null as Runnable?
                )
                val previewStream = value.value?.previewStream
                // With no preview stream the player is stopped and its items cleared, so an
                // earlier preview does not keep playing.
                if (previewStream == null) {
                    fragment.previewPlayer.stop()
                    fragment.previewPlayer.clearMediaItems()
                } else {
                    val mediaItem = previewStream.toMediaItem()
                    // The item is set and prepared only when it differs from the current one, so
                    // repeated emissions of the same stream don't restart playback. Playback
                    // starts at the fragment's saved position if present, else at the stream's own
                    // start position.
                    if (fragment.previewPlayer.currentMediaItem != mediaItem) {
                        fragment.previewPlayer.setMediaItem(
                            mediaItem,
                            fragment.savedPosition ?: previewStream.startPosition
                        )
                        fragment.previewPlayer.prepare()
                    }
                }
            }
        }
    }
}
