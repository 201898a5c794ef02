/*
 * Converts a nullable Profile between JSON text in a route and a Parcelable in an arguments
 * bundle. The profile goes through a Moshi adapter for routes and through Bundle parceling for
 * saved arguments.
 */
package app.navtypes

import android.os.Bundle
import androidx.navigation.NavType
import com.squareup.moshi.Moshi
import eu.obvano.data.model.Profile

/**
 * The navigation type of a profile argument: in a route the profile travels as JSON (see
 * LinkBuilder.pinLink), in the arguments bundle as a Parcelable.
 */
object ProfileNavType : NavType<Profile?>(true) {
    /** The same type, under the name NavGraphBuilder reads. */
    @JvmField
    val TYPE: NavType<Profile?> = this

    /**
     * The adapter is built on the first parse or serialize call and then reused.
     */
    private val adapter by lazy { Moshi.Builder().build().adapter(Profile::class.java) }

    override fun get(bundle: Bundle, key: String): Profile? = bundle.getParcelable(key)

    override fun put(bundle: Bundle, key: String, value: Profile?) {
        bundle.putParcelable(key, value)
    }

    /**
     * The JSON literal null gives null. Malformed JSON makes Moshi throw rather than return null.
     */
    override fun parseValue(value: String): Profile? = adapter.fromJson(value)

    override fun serializeAsValue(value: Profile?): String = adapter.toJson(value)

    override val name: String
        get() = "profile"
}
