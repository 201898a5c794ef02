package eu.obvano.tv.fragments

import app.viewmodel.RecommendationViewModel

// Sends the zap action for the given channel to the fragment's view model.
internal class ZapYouTubeCoroutine(private val fragment: YouTubePlayerFragment, private val channelId: Long) {

    public suspend operator fun invoke() {
        // The channel id is wrapped in a RefreshRecommendations action, so this triggers a
        // recommendations refresh for that channel.
        YouTubePlayerFragment.viewModelOf(fragment).actionChannel.send(RecommendationViewModel.Action.RefreshRecommendations(channelId))
    }

}
