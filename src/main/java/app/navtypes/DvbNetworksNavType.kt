/*
 * Converts a list of network names, which is never null, between one route segment and a bundle
 * string list. Names are URL-encoded before joining, so a comma inside a name cannot split it.
 */
package app.navtypes

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType

/**
 * The navigation type of the DVB networks still to be handled: in a route a comma-separated list of
 * URL-encoded names (see LinkBuilder.build), in the arguments bundle a string list.
 */
object DvbNetworksNavType : NavType<List<String>>(false) {
    /** The same type, under the name NavGraphBuilder reads. */
    @JvmField
    val TYPE: NavType<List<String>> = this

    /**
     * A missing key gives an empty list, not null.
     */
    override fun get(bundle: Bundle, key: String): List<String> = bundle.getStringArrayList(key).orEmpty()

    override fun put(bundle: Bundle, key: String, value: List<String>) {
        // putStringArrayList needs an ArrayList, so any other List is copied into one first.
        bundle.putStringArrayList(key, ArrayList(value))
    }

    /**
     * The empty check keeps "" from splitting into one empty name. Example: ["a,b", "c"]
     * serializes to "a%2Cb,c", splits into "a%2Cb" and "c", and decodes back to ["a,b", "c"].
     */
    override fun parseValue(value: String): List<String> =
        if (value.isEmpty()) emptyList() else value.split(",").map { Uri.decode(it) }

    override fun serializeAsValue(value: List<String>): String = value.joinToString(",") { Uri.encode(it) }

    override val name: String
        get() = "dvb_networks"
}
