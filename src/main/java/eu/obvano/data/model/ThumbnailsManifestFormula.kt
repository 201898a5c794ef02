package eu.obvano.data.model

import com.squareup.moshi.JsonClass

/**
 * How seek thumbnails are laid out: one tile per interval (milliseconds) on a rows x columns sheet.
 */
@JsonClass(generateAdapter = true)
data class ThumbnailsManifestFormula(
    @JvmField val interval: Long,
    @JvmField val rows: Int,
    @JvmField val columns: Int
)
