/*
 * Holds the favourite-channels list as one AsyncState flow. Loads cancel the previous load through
 * job. The add and remove steps change the list at once and put it back when a request fails.
 * viewState maps every state change into what the screen draws. stateFlow and state return the
 * same flow.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.account.AsyncState
import app.repository.ChannelRepository
import app.repository.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The favourite-channels screen: every channel with its favourite flag, loaded by [load]
 * (LoadFavoriteChannels) and toggled by AddToFavoritesLambda and [removeFromFavorites]
 * (FavoriteChannelsRemoveContinuation), which update the list at once and undo the change when a
 * request fails.
 */
class FavoriteChannelsViewModel(
    val channelRepository: ChannelRepository,
    val profileRepository: ProfileRepository,
    @JvmField val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /** Loading while a load runs, ResourceLoading with the list once loaded, Error on failure. */
    val stateFlow = MutableStateFlow<AsyncState<List<FavoriteItem>>>(AsyncState.Loading())

    /** The same as [stateFlow]. */
    val state: MutableStateFlow<AsyncState<List<FavoriteItem>>> get() = stateFlow

    /** The load in progress, cancelled when a new one starts. */
    var job: Job? = null

    /** What the screen shows. */
    data class ViewState(
        val isLoading: Boolean,
        val errorMessage: String?,
        val channels: List<FavoriteItem>,
    )

    /** The list stays on screen while it reloads; an error replaces it with its message. */
    val viewState: Flow<ViewState> = stateFlow.map { state ->
        val error = (state as? AsyncState.Error)?.error
        /**
         * Error with a message shows that message; one with a null message shows error.toString();
         * a null error shows "". Any state with no value gives an empty channel list, not null.
         */
        ViewState(
            isLoading = state is AsyncState.Loading,
            errorMessage = if (state is AsyncState.Error) (error?.message ?: error?.toString() ?: "") else null,
            channels = state.value.orEmpty(),
        )
    }

    /** Loads every channel with its favourite flag (see LoadFavoriteChannels). */
    suspend fun loadFavoriteChannels() = load()
}
