package app.api

import eu.obvano.data.model.AccessTokenResponse
import eu.obvano.data.model.FacebookDeviceCode
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Facebook device login on the Graph API ("FacebookApis" Retrofit, base https://graph.facebook.com/v2.6/,
 * plain Moshi, no envelope). Form-encoded, as the Graph API takes it.
 *
 * Paths (all POST, form fields):
 * - device/login (access_token, scope)
 * - device/login_status (access_token, code)
 */
interface FacebookService {
    /** [accessToken] is the app token (R.string.facebook_access_token); the caller sends scope "public_profile". */
    @FormUrlEncoded
    @POST("device/login")
    suspend fun getDeviceLoginCode(
        @Field("access_token") accessToken: String,
        @Field("scope") scope: String,
    ): FacebookDeviceCode

    /** Polled with the device [code]; fails until the user has approved it. */
    @FormUrlEncoded
    @POST("device/login_status")
    suspend fun getLoginStatus(
        @Field("access_token") accessToken: String,
        @Field("code") code: String,
    ): AccessTokenResponse
}
