/*
 * Requests all edges for the repository's edgeId, sent under the vendors_id key.
 */
package app.repository

import eu.obvano.data.network.model.MwRequestBody

internal class EdgeFindAllCont(private val edgeRepository: EdgeRepository) {
    suspend operator fun invoke() =
        edgeRepository.edgeService.findAll(
            MwRequestBody(hashMapOf<String, Any>("vendors_id" to edgeRepository.edgeId))
        )
}
