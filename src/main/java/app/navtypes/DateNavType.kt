/*
 * Converts a nullable Date argument between the text of a route and its entry in an arguments
 * bundle, so that a date given in a deep link and one restored from saved arguments both arrive as
 * the same Date.
 */
package app.navtypes

import android.os.Bundle
import androidx.navigation.NavType
import java.util.Date

/**
 * The navigation type of a date argument: in a route the date travels as epoch milliseconds (see
 * LinkBuilder.playerRoute), in the arguments bundle as a Serializable Date.
 */
object DateNavType : NavType<Date?>(true) {
    /** The same type, under the name NavGraphBuilder reads. */
    @JvmField
    val TYPE: NavType<Date?> = this

    /**
     * getSerializable(String) is deprecated on newer Android levels. The safe cast turns a missing
     * key or a value of another type into null rather than throwing.
     */
    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): Date? = bundle.getSerializable(key) as? Date

    override fun put(bundle: Bundle, key: String, value: Date?) {
        bundle.putSerializable(key, value)
    }

    /**
     * Text that isn't a whole number gives null, e.g. "abc". A null date serializes to empty text,
     * which fails toLongOrNull and so parses back to null.
     */
    override fun parseValue(value: String): Date? = value.toLongOrNull()?.let { Date(it) }

    override fun serializeAsValue(value: Date?): String = value?.time?.toString().orEmpty()

    override val name: String
        get() = "date"
}
