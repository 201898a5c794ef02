package eu.obvano.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * An EPG event of a channel, as EventService returns it and EventCache stores it (table `Event`).
 */
@JsonClass(generateAdapter = true)
@Entity
data class Event(
    @PrimaryKey @JvmField val id: Long,
    @JvmField val channelId: Long,
    @JvmField val start: Date,
    @JvmField val end: Date,
    @JvmField val title: String? = null,
    /** The event's synopsis ("description"). */
    @JvmField val description: String? = null,
    /** Its genre label ("genres", e.g. "News"). */
    @JvmField val genre: String? = null,
    /** The title of the episode it is ("episode_title"); null when it is none. */
    @JvmField val episode: String? = null,
    /** The minimum age of its parental rating ("age"); null when the backend gives none. */
    @JvmField val age: Int? = null,
    /** The series (a category's id, "series_id") and its title ("series_title") that it belongs to; null when none. */
    @JvmField val seriesId: Long? = null,
    @JvmField val seriesTitle: String? = null,
    /** Its actors line ("credits") and its score ("score"); null when the backend gives none. */
    @JvmField val credits: String? = null,
    @JvmField val score: Float? = null,
)
