package eu.obvano.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import eu.obvano.data.network.utils.ColorHex
import eu.obvano.data.network.utils.ForceBoolean

/**
 * A middleware provider: its service URLs, portal and vendor ids and brand color.
 * Stored as JSON by SharedPrefsProviderStore; gUrl is the portal id and directHash the vendor id.
 */
@JsonClass(generateAdapter = true)
data class Provider(
    @JvmField val name: String?,
    @Json(name = "logo_url") @JvmField val logoUrl: String?,
    @Json(name = "is_default") @param:ForceBoolean @JvmField val isDefault: Boolean,
    @param:ColorHex @JvmField val color: Int?,
    @Json(name = "mw_url") @JvmField val mwUrl: String,
    @Json(name = "g_url") @JvmField val gUrl: Long,
    @Json(name = "csms_url") @JvmField val csmsUrl: String,
    @Json(name = "direct_hash") @JvmField val directHash: Long,
    @Json(name = "provider_id") @JvmField val providerId: Long,
    @Json(name = "widevine_proxy_url") @JvmField val widevineProxyUrl: String?
) : java.io.Serializable { // handed on in fragment results (ProviderFragment.onProviderChanged)
    /** The CSMS base URL under the name the SMS client reads. */
    @JvmField
    @Transient
    val smsUrl: String = csmsUrl

    /** The brand color under the name the screens read. */
    val primaryColor: Int?
        get() = color

    /** The image the login form shows for this provider: its logo, downloaded. */
    val loginImagePath: String?
        get() = logoUrl

    /** The provider's login image is always a remote one. */
    val isLoginImageLocal: Boolean
        get() = false
}
