package eu.obvano.data.model

import com.squareup.moshi.JsonClass

/**
 * A CDN edge that PreferredEdgeWorker probes by URL.
 */
@JsonClass(generateAdapter = true)
data class Edge(
    @JvmField val id: Long,
    @JvmField val url: String
) {
    /** The same as [url]. */
    val baseUrl: String get() = url

    /** The host of [url], shown for the edge in the diagnostics. */
    val friendlyName: String get() = runCatching { java.net.URI(url).host }.getOrNull() ?: url
}
