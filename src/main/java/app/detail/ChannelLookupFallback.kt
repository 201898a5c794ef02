/*
 * Resolves a channel from event details rather than a recording, using the same repository lookup
 * and the same failure.
 */
package app.detail

import eu.obvano.data.model.EventDetails
import eu.obvano.data.model.Channel
import eu.obvano.data.network.exceptions.MwException

class ChannelLookupFallback constructor(
  private val repositories: app.detail.AppRepositories,
  private val eventDetails: EventDetails
) {
  suspend operator fun invoke(): Channel {
    // When no channel matches, this throws ChannelUnknown, so callers never receive null.
    return repositories.channelRepository.findWithId(eventDetails.channelId) ?: throw MwException.ChannelUnknown
  }
}
