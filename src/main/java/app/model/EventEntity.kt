package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * An EPG window of one channel: stored by EventDao as a fetch record (the window [startAt]..[endAt]
 * of [channelId] was fetched at [fetchedAt], [windowHours] wide as the caller reckons it), and
 * returned by EventCache.findBetween as the span of one event ([id] is then the event's id).
 * A record's [id] is assigned on insert when null.
 */
@Entity
data class EventEntity(
    @JvmField val channelId: Long,
    @JvmField val startAt: Date,
    @PrimaryKey(autoGenerate = true) @JvmField val id: Long?,
    @JvmField val endAt: Date,
    @JvmField val windowHours: Int = 0,
    @JvmField val fetchedAt: Date? = Date(),
)
