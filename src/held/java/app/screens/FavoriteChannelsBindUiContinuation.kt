/*
 * Binds the favorite-channels state to the fragment's views while its view lifecycle is at least
 * started. invoke waits in whenStarted and passes every state from the view model's flow to a
 * private collector. For each state, the collector updates the grid adapter, the progress bar, the
 * no-data text and the error text in one pass. It reads the view binding on every emission, so it
 * depends on the fragment's view existing during collection.
 */
package app.screens

import android.view.View
import androidx.lifecycle.whenStarted
import app.account.AsyncState
import app.util.LanguageCodes
import br.yplay.yplaytv.R
import eu.obvano.tv.fragments.FavoriteChannelsFragment
import kotlinx.coroutines.flow.FlowCollector

@Suppress("RedundantCompanionReference", "RedundantSuspendModifier")
internal class FavoriteChannelsBindUiContinuation(
    private val fragment: FavoriteChannelsFragment,
) {
    /**
     * Suspends for as long as collection runs. whenStarted pauses the block below the started
     * state and cancels it when the lifecycle is destroyed.
     */
    suspend fun invoke() {
        val owner = fragment.viewLifecycleOwner
        owner.whenStarted {
            fragment.viewModel.state.collect(FavoriteChannelsStateCollector(fragment))
        }
    }

    private class FavoriteChannelsStateCollector(
        private val fragment: FavoriteChannelsFragment,
    ) : FlowCollector<AsyncState<List<FavoriteChannelCardModel>>> {

        override suspend fun emit(
            value: AsyncState<List<FavoriteChannelCardModel>>,
        ) {
            val binding = fragment.viewBinding.getValue(
                fragment,
                FavoriteChannelsFragment.delegatedProperties[0],
            )

            val gridFragment = fragment.gridFragment
            // A state that carries no value clears the grid instead of keeping the previous items.
            gridFragment.adapter.submitList(value.value ?: emptyList(), null)

            // The spinner shows only while loading with nothing to display. For example, a
            // ResourceLoading holding three cards hides the spinner and keeps the grid visible.
            val loading = value is AsyncState.ResourceLoading &&
                value.value.isNullOrEmpty()
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE

            // The no-data text appears only after a successful load with a null or empty list. It
            // stays hidden during loading and on failure.
            val empty = value is AsyncState.Success &&
                value.value.isNullOrEmpty()
            binding.textViewNoData.visibility = if (empty) View.VISIBLE else View.GONE

            // A failure shows the localized message for its error, or a generic string when the
            // error is null. Every other state clears the text.
            binding.textView.text = if (value is AsyncState.Failure) {
                value.error?.let {
                    LanguageCodes.getErrorMessage(it, fragment.requireContext(), false)
                } ?: fragment.getString(R.string.message_something_went_wrong)
            } else {
                null
            }
            // Called after the text is set, so it sees either the new message or the cleared text.
            KapeFocusEffect.updateVisibility(binding.textView)
        }
    }
}
