package app.api

import eu.obvano.data.model.AccessTokenResponse
import eu.obvano.data.model.GoogleDeviceCode
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Google OAuth device flow ("GoogleApis" Retrofit, base https://oauth2.googleapis.com/, plain Moshi, no
 * envelope). Form-encoded, as the OAuth endpoints take it.
 *
 * Paths (all POST, form fields):
 * - device/code (client_id, scope)
 * - token (client_id, client_secret, code, grant_type)
 */
interface GoogleApisService {
    /** The caller sends scope "email profile". */
    @FormUrlEncoded
    @POST("device/code")
    suspend fun requestDeviceCode(
        @Field("client_id") clientId: String,
        @Field("scope") scope: String,
    ): GoogleDeviceCode

    /** Polled with the device code; the caller sends grant type http://oauth.net/grant_type/device/1.0. */
    @FormUrlEncoded
    @POST("token")
    suspend fun requestAccessToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("code") code: String,
        @Field("grant_type") grantType: String,
    ): AccessTokenResponse
}
