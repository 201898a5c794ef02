/*
 * Resolves the channel a recording was taken from by looking up its channel id in the shared
 * channel repository.
 */
package app.detail

import eu.obvano.data.model.Channel
import eu.obvano.data.model.Recording
import eu.obvano.data.network.exceptions.MwException

class ChannelLookup constructor(
  private val repositories: app.detail.AppRepositories,
  private val recording: Recording
) {
  suspend operator fun invoke(): Channel {
    // A missing channel throws ChannelUnknown instead of returning null.
    return repositories.channelRepository.findWithId(recording.channelId) ?: throw MwException.ChannelUnknown
  }
}
