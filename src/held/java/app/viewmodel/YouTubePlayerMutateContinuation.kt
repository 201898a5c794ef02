/*
 * Turns a RefreshRecommendations action into mutations: first the requested recommendation id,
 * then the YouTube rows for it, each mapped through LanguageCodes.
 */
package app.viewmodel

import app.model.ItemType
import kotlinx.coroutines.flow.FlowCollector
import app.util.LanguageCodes

suspend fun YouTubePlayerViewModel.mutateRecommendations(collector: FlowCollector<YouTubePlayerViewModel.Mutation>, action: YouTubePlayerViewModel.Action.RefreshRecommendations) {
    collector.emit(YouTubePlayerViewModel.Mutation.SetRecommendationId(action.recommendationId))
    try {
        val customer = customerRepository.loadCustomer()
        // A customer with recommendations disabled gets an empty list without any call to the
        // recommendation repository.
        val recommendationRows: List<YoutubeRow> = if (customer.recommendationsEnabled) {
            recommendationRepository.loadRecommendations(action.recommendationId, ItemType.Youtube).map(LanguageCodes::fromRecommendationRow)
        } else {
            emptyList()
        }
        collector.emit(YouTubePlayerViewModel.Mutation.SetRecommendationRows(recommendationRows))
    } catch (throwable: Throwable) {
        // A failure in either load still ends in an empty row list, not an error.
        collector.emit(YouTubePlayerViewModel.Mutation.SetRecommendationRows(emptyList()))
    }
}
