package app.viewmodel

import app.account.nextIndexed
import app.detail.Revisioned
import eu.obvano.data.model.Channel
import app.model.ChannelType
import app.repository.ChannelRepository
import app.repository.EventRepository
import app.repository.ProfileRepository
import app.repository.VendorRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

class ChannelsViewModel constructor(
    val channelRepository: ChannelRepository,
    val eventRepository: EventRepository,
    val profileRepository: ProfileRepository,
    val vendorRepository: VendorRepository,
    defaultDispatcher: CoroutineDispatcher
) : StateViewModel<ChannelsViewModel.ChannelAction, ChannelsViewModel.ChannelMutation, ChannelsViewModel.ChannelState>(ChannelsViewModel.ChannelState(), defaultDispatcher) {

    // Returns the cards with the favorite flag of the given channel replaced.
    fun setFavorite(cardModels: List<Channel>, channelId: Long, isFavorite: Boolean): List<Channel> =
        cardModels.map { if (it.channelId == channelId) it.copy(isFavorite = isFavorite) else it }

    /** The same as [setFavorite]. */
    fun updateFavoriteFlag(cardModels: List<Channel>, channelId: Long, isFavorite: Boolean): List<Channel> =
        setFavorite(cardModels, channelId, isFavorite)

    /**
     * SetData replaces the whole state, so it also hides the progress bar and clears any error.
     */
    override fun reduce(mutation: ChannelMutation, prevState: ChannelState) = when (mutation) {
        is ChannelMutation.SetData -> ChannelState(
            cardModels = nextIndexed(prevState.cardModels, mutation.cardModels),
            channelType = mutation.channelType,
            error = null,
            isErrorTextViewVisible = false,
            isProgressBarVisible = false,
            isNoChannelsTextViewVisible = mutation.cardModels.isEmpty()
        )
        is ChannelMutation.SetError -> prevState.copy(
            cardModels = nextIndexed(prevState.cardModels, emptyList()),
            error = mutation.exception,
            isErrorTextViewVisible = true,
            isProgressBarVisible = false,
            isNoChannelsTextViewVisible = false
        )
        // Clear only hides the error; cards, channelType and the progress bar stay as they were.
        ChannelMutation.Clear -> prevState.copy(
            error = null,
            isErrorTextViewVisible = false
        )
    }

    override fun toMutations(action: ChannelAction) = when (action) {
        is ChannelAction.AddToFavorites -> flow(AddFavoriteCoroutine(action, this))
        is ChannelAction.Move -> flow(MoveCoroutine(this, action))
        is ChannelAction.Refresh -> flow(RefreshCoroutine(action, this))
        is ChannelAction.RemoveFromFavorites -> flow(RemoveFromFavoritesCoroutine(action, this))
        // Reload maps to SaveChannelOrderCoroutine rather than to a refresh.
        ChannelAction.Reload -> flow(SaveChannelOrderCoroutine(this))
    }

    // The in-player channel list (TvChannelsFragment) reads the state together with the category
    // it was loaded for, and sends its actions under the names below.

    /** The category of the last Refresh taken in (null: channels of every category). */
    private val requestedCategoryId = MutableStateFlow<Long?>(null)

    /** The state with the category of the last Refresh; emits again when either changes. */
    val stateFlow: Flow<TvChannelsState>
        get() = state.combine(requestedCategoryId) { channels, categoryId -> TvChannelsState(channels, categoryId) }

    /** Where actions are sent: the same channel as [actionChannel]. */
    val eventActionFlow: SendChannel<ChannelAction> get() = actionChannel

    /**
     * Records the category of each Refresh, the channel of each Move and the end of a move (Reload,
     * which saves the order) before the action is carried out.
     */
    override fun toActionFlow(action: ChannelAction): Flow<ChannelAction> {
        when (action) {
            is ChannelAction.Refresh -> requestedCategoryId.value = action.categoryId
            is ChannelAction.Move -> movingChannelIds.value = action.channelId
            ChannelAction.Reload -> {
                movingChannelIds.value = null
                moveFinishedEvents.tryEmit(Unit)
            }
            else -> Unit
        }
        return flowOf(action)
    }

    // The channel grid (ChannelsFragment) follows moves and favourite changes through these.

    private val movingChannelIds = MutableStateFlow<Long?>(null)
    private val moveFinishedEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val actionResults = MutableSharedFlow<String?>(extraBufferCapacity = 1)

    /** The channel being moved (the channel of the last Move); null once the order is saved. */
    val movingChannelId: Flow<Long?> get() = movingChannelIds

    /** The channel to keep selected while channels are moved: each channel a move starts with. */
    val position: Flow<Long?> get() = movingChannelIds.filterNotNull()

    /** Emits when a move ends (Reload). */
    val moveFinished: Flow<Unit> get() = moveFinishedEvents

    /** Messages to show once: the favourite changes that failed. */
    val actionResult: Flow<String?> get() = actionResults

    /** Shows [message] once through [actionResult]. */
    fun reportActionResult(message: String?) {
        actionResults.tryEmit(message)
    }

    /** The actions of the in-player channel list. */
    object Action {
        /** Reloads the channels of [categoryId] (null: every category). */
        @Suppress("FunctionName")
        fun Refresh(categoryId: Long?): ChannelAction = ChannelAction.Refresh(categoryId)
    }

    data class ChannelState(
        val cardModels: Revisioned<List<Channel>> = Revisioned(emptyList()),
        val channelType: ChannelType? = null,
        val error: Throwable? = null,
        val isErrorTextViewVisible: Boolean = false,
        val isProgressBarVisible: Boolean = true,
        val isNoChannelsTextViewVisible: Boolean = false
    )

    sealed class ChannelMutation {
        data class SetData(val cardModels: List<Channel>, val channelType: ChannelType?) : ChannelMutation()
        data class SetError(val exception: Throwable) : ChannelMutation()
        object Clear : ChannelMutation()
    }

    sealed class ChannelAction {
        data class AddToFavorites(val channelId: Long) : ChannelAction()
        data class Move(val channelId: Long?, val offset: Int) : ChannelAction()
        data class Refresh(val categoryId: Long? = null, val channelType: ChannelType? = null) : ChannelAction()
        data class RemoveFromFavorites(val channelId: Long) : ChannelAction()
        object Reload : ChannelAction()

        /** What the screens' builders of actions under other names hang on (ChannelActions.kt in app.screens). */
        companion object
    }
}
