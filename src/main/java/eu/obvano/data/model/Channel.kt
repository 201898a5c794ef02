/*
 * Carries one channel both as a Room row and as display state for the lists. The primary
 * constructor fills the catch-up, archive and recording fields from archiveDays unless the caller
 * passes them. The secondary constructor rebuilds a channel around a new event, copying those
 * derived fields as they are instead of recomputing them. It also replaces any earlier date and
 * event, with null when no event is given. The properties declared in the class body are fixed at
 * construction from the constructor values.
 */
package eu.obvano.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.model.ChannelType
import java.util.Date

/**
 * A TV or radio channel, the one model behind every Channel import of the app.
 *
 * ChannelRepository builds it from a ChannelDto with the first 16 parameters, in their order.
 * The lists and grids wrap it with the secondary constructor, which also decides whether the
 * channel number is shown: a hidden number is an empty string, so the number view is hidden too.
 * archiveDays is in days; the other durations are in minutes. The middleware sends the archive alone
 * (archive_days): by default the catch-up window, and the window in which an event can be recorded
 * (kept from the archive), are that archive.
 *
 * ChannelDao stores the first 16 members and the two delivery flags in table `Channel`:
 * [broadcastOnly] and [multicastOnly] mark a channel that plays only over broadcast or only over
 * multicast. The other members are display state and are not stored.
 */
@Entity
data class Channel(
    @PrimaryKey
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val number: String,
    @JvmField val logoUrl: String?,
    @JvmField val categoryIds: List<Long>,
    @JvmField val description: String?,
    @JvmField val isFavorite: Boolean,
    @JvmField val locked: Boolean,
    @JvmField val channelType: ChannelType,
    @JvmField val position: Int,
    @JvmField val language: String?,
    @JvmField val ageRating: Int?,
    @JvmField val archiveDays: Int,
    @JvmField val provider: String?,
    @JvmField val thumbnailUrl: String?,
    @JvmField val group: String?,
    @Ignore
    @JvmField val radioName: String? = null,
    @Ignore
    @JvmField val isPinProtected: Boolean = false,
    @Ignore
    @JvmField val catchupEnabled: Boolean = archiveDays > 0,
    @Ignore
    @JvmField val catchupMinutes: Int = archiveDays * MINUTES_PER_DAY,
    @Ignore
    @JvmField val archiveMinutes: Int = archiveDays * MINUTES_PER_DAY,
    @Ignore
    @JvmField val recordingEnabled: Boolean = archiveDays > 0,
    @Ignore
    @JvmField val recordingMinutes: Int = archiveDays * MINUTES_PER_DAY,
    @Ignore
    @JvmField val currentProgram: String? = null,
    @Ignore
    @JvmField val programTitle: String? = null,
    @Ignore
    @JvmField val progress: Int = 0,
    @Ignore
    @JvmField val date: Date? = null,
    @Ignore
    @JvmField val event: Event? = null,
    @JvmField val broadcastOnly: Boolean = false,
    @JvmField val multicastOnly: Boolean = false,
) {
    /**
     * The channel with its current event (null when unknown), whose start is the [date] to play the
     * channel from its beginning; showNumber false blanks the number.
     */
    constructor(channel: Channel, event: Event?, showNumber: Boolean) : this(
        channel.id, channel.name, if (showNumber) channel.number else "", channel.logoUrl, channel.categoryIds,
        channel.description, channel.isFavorite, channel.locked, channel.channelType, channel.position,
        channel.language, channel.ageRating, channel.archiveDays, channel.provider, channel.thumbnailUrl,
        channel.group, channel.radioName, channel.isPinProtected, channel.catchupEnabled, channel.catchupMinutes,
        channel.archiveMinutes, channel.recordingEnabled, channel.recordingMinutes, channel.currentProgram,
        channel.programTitle, channel.progress, event?.start, event,
        channel.broadcastOnly, channel.multicastOnly,
    )

    // The same values under the other names the callers use.
    @JvmField val channelId: Long = id
    // As body properties, these aliases are not part of equals, hashCode, toString or the
    // componentN functions, and copy() recomputes them from the new constructor values, so they
    // always match the fields they mirror.
    @JvmField val logo: String? = logoUrl
    @JvmField val categories: List<Long> = categoryIds
    @JvmField val type: ChannelType = channelType
    @JvmField val isLocked: Boolean = locked
    // This is true only for ChannelType.Radio; radioName has no effect on it.
    @JvmField val isRadio: Boolean = channelType == ChannelType.Radio
    @JvmField val isCatchupEnabled: Boolean = catchupEnabled
    // This mirrors archiveMinutes, not catchupMinutes; both default to archiveDays * 1440, but a
    // caller can pass them different values.
    @JvmField val replayMinutes: Int = archiveMinutes

    companion object {
        /**
         * The value is 1440. For example, archiveDays 7 gives 10080 for catchupMinutes,
         * archiveMinutes and recordingMinutes, and 0 turns catch-up and recording off. Above
         * 1,491,308 days the product overflows Int.
         */
        const val MINUTES_PER_DAY = 24 * 60
    }
}
