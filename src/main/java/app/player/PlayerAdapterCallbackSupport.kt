/*
 * Provides two helpers for remembering failing streams. A stream is keyed by its edge id, and
 * indexing a tracker by id stores a date in its timestamps.
 */
package app.player

import app.account.ExpiringIdTracker
import eu.obvano.data.model.Stream
import java.util.Date

/**
 * The id under which a stream's failures are remembered: the edge (CDN server) that serves it. The edges
 * seen failing recently are sent back as non-preferred ([ExpiringIdTracker.getValidIds]).
 */
val Stream.id: Long?
    get() = edgesId

/** Records that [id] was seen (failing) at [date]; it counts as recent for the tracker's expiry time. */
operator fun ExpiringIdTracker.set(id: Long, date: Date) {
    timestamps[id] = date
}
