package app.api

import eu.obvano.data.model.LoginResponse
import eu.obvano.data.model.Portal
import eu.obvano.data.network.model.MwRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The subscriber manager ("Sms" Retrofit, base Provider.smsUrl / R.string.api_csms_base), read through
 * network.SmsConverterFactory and Moshi; errors are mapped by app.net.SmsErrorInterceptor.
 *
 * Paths (all POST):
 * - sms/login
 * - sms/login_with_mac_address
 * - sms/register
 * - sms/google_register
 * - sms/get_portal
 */
interface SmsApi {
    /** Body: `login`, `password`, `vendors_id`. */
    @POST("sms/login")
    suspend fun login(@Body body: MwRequestBody): LoginResponse

    /** Body: `mac_address`, `vendors_id`. */
    @POST("sms/login_with_mac_address")
    suspend fun loginWithMacAddress(@Body body: MwRequestBody): LoginResponse

    /** Facebook registration. Body: `motvPortalsId`, `token` (nullable). */
    @POST("sms/register")
    suspend fun register(@Body body: MwRequestBody): LoginResponse

    /** Google registration. Body: `clientId`, `motvPortalsId`, `token`. */
    @POST("sms/google_register")
    suspend fun googleRegister(@Body body: MwRequestBody): LoginResponse

    /** Body: `motvPortalsId`. */
    @POST("sms/get_portal")
    suspend fun getPortal(@Body body: MwRequestBody): Portal
}
