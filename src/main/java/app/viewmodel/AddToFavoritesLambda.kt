/*
 * Applies an optimistic favorite flag for one channel to the view model's ResourceLoading state,
 * then saves it through the profile repository and then the channel repository, each on its own IO
 * dispatcher. If either call throws, the error is logged and the flag is cleared again.
 */
package app.viewmodel

import app.account.AsyncState.ResourceLoading
import kotlinx.coroutines.delay
import app.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import lang.setFavorite
import app.repository.ioDispatcher

class AddToFavoritesLambda(
    private val viewModel: FavoriteChannelsViewModel,
    private val channelId: Long
) : suspend (CoroutineScope) -> Unit {
    /** The form R8 left for launch (ItemClickHandler): the completion argument is not used. */
    constructor(viewModel: FavoriteChannelsViewModel, channelId: Long, completion: Continuation<*>?) : this(viewModel, channelId)

    override suspend operator fun invoke(scope: CoroutineScope) {
        val oldState = viewModel.stateFlow.value
        // Any state other than ResourceLoading makes this a no-op, so no request is sent.
        if (oldState !is ResourceLoading) return
        // Marks the channel as favorite right away; reverted below if the requests fail.
        viewModel.stateFlow.value = ResourceLoading(
            oldState.value?.setFavorite(
                channelId,
                isFavorite = true
            )
        )
        // The 100 ms pause comes after the optimistic state is published, so observers see the
        // change before any request starts.
        delay(100)
        try {
            withContext(viewModel.profileRepository.ioDispatcher) {
                viewModel.profileRepository.addFavoriteChannel(channelId)
            }
            // This runs only if the profile call succeeded; a failure here does not undo the
            // profile addition, only the displayed flag.
            withContext(viewModel.channelRepository.ioDispatcher) {
                viewModel.channelRepository.addToFavorites(channelId)
            }
        } catch (e: Throwable) {
            Logger.error(e, "Failed to add channel to favorites")
            // The current state is read again rather than reusing oldState, so changes made during
            // the requests are kept and only this channel's flag is reset.
            val newState = viewModel.stateFlow.value
            viewModel.stateFlow.value = ResourceLoading(
                newState.value?.setFavorite(
                    channelId,
                    isFavorite = false
                )
            )
        }
    }
}
