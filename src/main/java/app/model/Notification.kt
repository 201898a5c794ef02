/*
 * Gathers push messages, stored list entries and system notifications into one flat record that
 * Room, the push handler and the list all share. The push constructor copies channels_id into
 * channelsId for every type, leaves key null and isSystem false, and stamps date with the moment
 * of construction, so a push is never a system entry. The 19-parameter constructor maps each null
 * to the property's default, e.g. a null type to 0, a null date to now and a null list to empty.
 * It leaves every property after titleArgs, from actionUrl to localStatus, at its declared
 * default.
 */
package app.model

import android.graphics.drawable.Icon
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.Date
import model.NotificationType

/**
 * A notification: a push message (FcmService, dispatched by [type], see model.NotificationType),
 * a stored entry of the notifications list, or an Android TV system notification (isSystem, with
 * the system [key], [icon] and [dismissable]). Texts may name a string resource (`*ResName`)
 * formatted with `*Args`; the plain text is the fallback.
 *
 * Stored by app.vod.NotificationDao in table `Notification` (all but the [icon]); an [id] of 0 is
 * assigned on insert. A force-play push carries its channel as [id], and none when it names no channel.
 */
@Entity
data class Notification(
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Long? = 0,
    val type: Int = 0,
    val key: String? = null,
    @JvmField val imageUrl: String? = null,
    @Ignore
    val icon: Icon? = null,
    val dismissable: Boolean = true,
    val isSystem: Boolean = false,
    @JvmField val subtitle: String? = null,
    val subtitleResName: String? = null,
    val subtitleArgs: List<String> = emptyList(),
    val date: Date = Date(),
    val message: String? = null,
    val messageResName: String? = null,
    val messageArgs: List<String> = emptyList(),
    @JvmField val title: String? = null,
    val titleResName: String? = null,
    val titleArgs: List<String> = emptyList(),
    val actionUrl: String? = null,
    val channelsId: Long? = null,
    val customer_id: Long? = null,
    val duration: Long? = null,
    val time: Long? = null,
    val pinned: Boolean = false,
    val seen: Boolean = false,
    val isSynced: Boolean = false,
    val localStatus: Int? = null,
) {
    /** A push message's fields, named as in its data payload. [duration] is in milliseconds. */
    constructor(
        channels_id: Long?,
        duration: Long?,
        image: String?,
        link: String?,
        message: String?,
        message_loc_args: List<String>,
        message_loc_key: String?,
        subtitle: String?,
        subtitle_loc_args: List<String>,
        subtitle_loc_key: String?,
        title: String?,
        title_loc_args: List<String>,
        title_loc_key: String?,
        type: Int,
    ) : this(
        // a force-play message's item is its channel, which the main activity's dispatcher tunes by the id
        // (with no channel, no id: the dispatcher skips it)
        id = if (type == NotificationType.TYPE_FORCE_PLAY) channels_id else 0,
        type = type,
        imageUrl = image,
        subtitle = subtitle,
        subtitleResName = subtitle_loc_key,
        subtitleArgs = subtitle_loc_args,
        message = message,
        messageResName = message_loc_key,
        messageArgs = message_loc_args,
        title = title,
        titleResName = title_loc_key,
        titleArgs = title_loc_args,
        actionUrl = link,
        channelsId = channels_id,
        duration = duration,
    )

    /**
     * For Java callers: the first 17 properties in declaration order, where null takes the
     * default; the two trailing ints are the caller's defaults mask and are not read.
     */
    constructor(
        id: Long?,
        type: Int?,
        key: String?,
        imageUrl: String?,
        icon: Icon?,
        dismissable: Boolean,
        isSystem: Boolean,
        subtitle: String?,
        subtitleResName: String?,
        subtitleArgs: List<String>?,
        date: Date?,
        message: String?,
        messageResName: String?,
        messageArgs: List<String>?,
        title: String?,
        titleResName: String?,
        titleArgs: List<String>?,
        @Suppress("UNUSED_PARAMETER") mask: Int,
        @Suppress("UNUSED_PARAMETER") mask2: Int,
    ) : this(
        id = id ?: 0,
        type = type ?: 0,
        key = key,
        imageUrl = imageUrl,
        icon = icon,
        dismissable = dismissable,
        isSystem = isSystem,
        subtitle = subtitle,
        subtitleResName = subtitleResName,
        subtitleArgs = subtitleArgs.orEmpty(),
        date = date ?: Date(),
        message = message,
        messageResName = messageResName,
        messageArgs = messageArgs.orEmpty(),
        title = title,
        titleResName = titleResName,
        titleArgs = titleArgs.orEmpty(),
    )

    /** The system notification key (sbn key). */
    val sbnKey: String? get() = key

    val isSystemNotification: Boolean get() = isSystem

    /** The message text. */
    val text: String? get() = message
}
