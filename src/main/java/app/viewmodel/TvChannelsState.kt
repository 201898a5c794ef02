/*
 * Pairs the in-player channel list's state with the category it was loaded for.
 */
package app.viewmodel

/**
 * What the in-player channel list (TvChannelsFragment) shows: the channel state of
 * [ChannelsViewModel] and the category it was loaded for.
 */
data class TvChannelsState(
    val channels: ChannelsViewModel.ChannelState,
    /** The category of the channels shown (null: every category); the screen keeps it as lastChannelId. */
    val currentChannelId: Long?,
) {
    /**
     * Read through channels on every access, so a copy with new channels also changes cardModels.
     */
    val cardModels get() = channels.cardModels

    /** True while the channels are loading. */
    val isLoading: Boolean get() = channels.isProgressBarVisible
}
