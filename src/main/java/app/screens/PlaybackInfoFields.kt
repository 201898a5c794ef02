/*
 * Gives the playback state collector its names for the player state's fields; each getter reads
 * one field unchanged, except bufferMinutes, which parses channelId and is null when the id is
 * missing or not a number. The catch-up adapter's highQuality field is exposed for reading and
 * writing, and refresh must follow any such write before the change shows. The untyped format
 * helper casts its receiver to DateFormat and fails for any other receiver, null included.
 */
package app.screens

import app.model.PlayerState
import app.playback.CatchupPlaybackAdapter
import java.util.Date

// The player state (app.viewmodel.PlaybackInfo) and the catch-up glue under the names that
// PlaybackStateCollector uses. PlayerViewModel fills the state this way: start/end are the item's
// own times, programStart/programEnd the programme's (the event and the end of the one that
// follows it), title the rating, subtitle the event or recording title, channelName the channel
// name (the VOD title for a VOD), isLive true for TV and recordings.

/** The text that the glue's subtitle shows before the time range: the event or recording title. */
internal val PlayerState.genres: String?
    get() = subtitle

/** The start of the item, the first date of the subtitle's time range. */
internal val PlayerState.startDate: Date?
    get() = start

/** The end of the item, the last time of the subtitle's time range. */
internal val PlayerState.endDate: Date?
    get() = end

/** The programme start: the glue's next-event action (flag 16) shows once it lies in the past. */
internal val PlayerState.startTime: Date?
    get() = programStart

/** The programme end (the end of the event that follows): the glue's previous-event action (flag 8) needs it. */
internal val PlayerState.endTime: Date?
    get() = programEnd

/** Live TV and recordings: the glue shows the skip-to-live action (flag 32). */
internal val PlayerState.isHighQuality: Boolean
    get() = isLive

/** The rating that PlayerViewModel puts in the state's title, loaded as the glue's rating icon. */
internal val PlayerState.imageUrl: String?
    get() = title

/**
 * The glue's buffer minutes, which PlayerViewModel sets as the state's channelId (the channel's number, a TV
 * event's alone): with the programme's end they add the previous-event action (flag 8).
 */
internal val PlayerState.bufferMinutes: Int?
    get() = channelId?.toIntOrNull()

/** The glue's high-quality flag (field `highQuality`), which adds the skip-to-live action. */
internal var CatchupPlaybackAdapter<*>.isHighQuality: Boolean
    get() = highQuality
    set(value) {
        // The write goes straight to the adapter's field; the actions and the row stay as they
        // were until refresh runs.
        highQuality = value
    }

/**
 * Redraws the glue after one of its fields changed: the primary actions follow the flags again and
 * the host rebinds the controls row (title, subtitle, rating icon).
 */
internal fun CatchupPlaybackAdapter<*>.refresh() {
    // The actions are rebuilt from the current fields before the host is asked to rebind the row.
    applyPrimaryActions()
    // Without a host the rebind is skipped, but the actions above have still been reapplied.
    host?.notifyPlaybackRowChanged()
}

/** True for a text that is neither null nor empty (the parts of the glue's subtitle). */
internal val CharSequence?.isNotNullOrEmpty: Boolean
    get() = !isNullOrEmpty()

/**
 * Formats [date] with the date format that PlaybackFragment keeps in an untyped lazy
 * (`lazyTimeFormat.value`): the receiver must be a [java.text.DateFormat].
 */
internal fun Any?.format(date: Date?): String =
    (this as java.text.DateFormat).format(date)
