/*
 * Wraps one favourite removal as a launchable suspend block. The scope argument is ignored and the
 * work runs in the caller's coroutine.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Removes [channelId] from the favourites of the favourite-channels screen when launched
 * ([removeFromFavorites]: unflagged at once, flagged again if a request fails).
 */
class FavoriteChannelsRemoveContinuation(
    private val viewModel: FavoriteChannelsViewModel,
    private val channelId: Long,
) : suspend (CoroutineScope) -> Unit {
    /** The form R8 left for launch (ItemClickHandler): the completion argument is not used. */
    constructor(viewModel: FavoriteChannelsViewModel, channelId: Long, completion: Continuation<*>?) : this(viewModel, channelId)

    /**
     * Returns once removeFromFavorites has finished, including any rollback after a failed
     * request.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeFromFavorites(channelId)
}
