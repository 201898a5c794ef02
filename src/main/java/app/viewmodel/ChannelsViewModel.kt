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
        data class Move(val channelId: Long, val offset: Int) : ChannelAction()
        data class Refresh(val categoryId: Long? = null, val channelType: ChannelType? = null) : ChannelAction()
        data class RemoveFromFavorites(val channelId: Long) : ChannelAction()
        object Reload : ChannelAction()
    }
}
