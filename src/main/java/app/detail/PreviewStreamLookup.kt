/*
 * Fetches a preview stream for a recording when the feature flag is on, and returns null when the
 * flag is off or Moshi rejects the response data.
 */
package app.detail

import com.squareup.moshi.JsonDataException
import app.model.ItemType
import eu.obvano.data.model.Stream

class PreviewStreamLookup constructor(
  private val enabled: Boolean,
  private val repositories: app.detail.AppRepositories,
  private val recordingId: Long,
  private val itemType: ItemType
) {
  suspend operator fun invoke(): Stream? {
    if (!enabled) return null
    return try {
      repositories.recommendationRepository
          .getPreview(recordingId, itemType)
    } catch (e: JsonDataException) {
      // Only the parse failure is printed and swallowed, so any other exception still propagates.
      e.printStackTrace()
      null
    }
  }
}
