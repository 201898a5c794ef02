package eu.obvano.data.model

import com.squareup.moshi.JsonClass

/**
 * Answer to a login: the session token.
 */
@JsonClass(generateAdapter = true)
data class LoginResponse(
    @JvmField val token: String
) {
    /** A registration succeeded when it answered a session token. */
    val success: Boolean
        get() = token.isNotEmpty()
}
