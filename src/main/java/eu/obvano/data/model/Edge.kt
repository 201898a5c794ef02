package eu.obvano.data.model

import com.squareup.moshi.JsonClass

/**
 * A CDN edge that PreferredEdgeWorker probes by URL.
 */
@JsonClass(generateAdapter = true)
data class Edge(
    @JvmField val id: Long,
    @JvmField val url: String
)
