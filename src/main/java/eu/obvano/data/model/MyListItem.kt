/*
 * Holds one list entry, with its id, its item type and an optional reminder that reminder mirrors.
 * copy keeps the id and type, replaces only the reminder, and keeps the current reminder by
 * default.
 */
package eu.obvano.data.model

import app.model.ItemType
import com.squareup.moshi.JsonClass

/** An entry of the user's list; `reminderTime` is the reminder set on it, or null. */
@JsonClass(generateAdapter = true)
data class MyListItem(
    @JvmField val id: Long,
    @JvmField val reminderTime: Int?,
    @JvmField val type: ItemType,
) {
    @JvmField val reminder: Int? = reminderTime

    /** Callers also name the reminder `listId` or `reminderState` when copying. */
    fun copy(listId: Int? = reminderTime, reminderState: Int? = listId): MyListItem =
        MyListItem(id, reminderState, type)
}
