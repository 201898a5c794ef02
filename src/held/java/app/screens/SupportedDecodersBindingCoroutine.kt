package app.screens

import app.viewmodel.ChannelCategoriesStore

/**
 * Sends a Refresh action; suspends if the action channel cannot accept it yet.
 */
internal suspend fun refreshSupportedDecoders(tvFragmentWithViewModel: TvFragmentWithViewModel) {
    tvFragmentWithViewModel.viewModel.actionChannel.send(ChannelCategoriesStore.Action.Refresh)
}
