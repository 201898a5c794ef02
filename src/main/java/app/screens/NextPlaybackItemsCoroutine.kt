/*
 * Asks the view model to load the next playback items by sending its Load action.
 */
package app.screens

import app.viewmodel.NextPlaybackItemsViewModel
import eu.obvano.tv.fragments.NextPlaybackItemsFragment

internal suspend fun startNextPlaybackItems(fragment: NextPlaybackItemsFragment) {
    (fragment.viewModel).actionChannel.send(NextPlaybackItemsViewModel.Action.Load)
}
