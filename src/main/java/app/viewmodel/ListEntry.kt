/*
 * Base of the main menu's entries. Equality decides whether a rebuilt menu differs from the old
 * one.
 */
package app.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * An entry of the main menu: [route] is the destination of the main screen's nested graph that it
 * opens, [id] identifies it across menu rebuilds. Entries that are [Header] or [Footer] are not
 * chosen as the default selection.
 */
abstract class ListEntry(
    @JvmField val id: String,
    @JvmField val route: String,
    @JvmField @DrawableRes val iconResId: Int,
    @JvmField @StringRes val titleResId: Int,
) {
    /** Whether the entry shows its "new data" marker. */
    open fun hasNewData(): Boolean = false

    /** Whether the entry shows its "old data" marker (drawn only when there is no new data). */
    open fun hasOldData(): Boolean = false

    /** An entry at the top of the menu. */
    interface Header

    /** An entry at the bottom of the menu. */
    interface Footer

    /**
     * The class must match exactly, so AospLauncherItem and AtvLauncherItem, both with id and
     * route "apps", are not equal. A Status whose unread flag changed is also unequal, so a
     * rebuild shows the marker change.
     */
    override fun equals(other: Any?): Boolean =
        other is ListEntry && other.javaClass == javaClass && other.id == id && other.route == route &&
            other.hasNewData() == hasNewData() && other.hasOldData() == hasOldData()

    /**
     * hasOldData is left out of the hash. Entries that are equal still hash alike, because equals
     * checks it as well.
     */
    override fun hashCode(): Int = (id.hashCode() * 31 + route.hashCode()) * 31 + hasNewData().hashCode()

    /**
     * The markers are left out, so two unequal Status entries can print the same.
     */
    override fun toString(): String = "${javaClass.simpleName}(id=$id, route=$route)"
}
