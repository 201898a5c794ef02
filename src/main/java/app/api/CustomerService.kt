package app.api

import eu.obvano.data.model.Customer
import eu.obvano.data.model.LoginResponse
import eu.obvano.data.network.model.MwRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Middleware customer calls and the QR-code login ("Mw" Retrofit).
 *
 * Paths: `customer/fetch`, `customer/request_login_qr_code`, `customer/get_qr_code_data`.
 */
interface CustomerService {

    /** The logged-in customer; takes no parameters. */
    @POST("customer/fetch")
    suspend fun fetch(): Customer

    /** A new login QR code (a number) for `vendorsId`. */
    @POST("customer/request_login_qr_code")
    suspend fun requestLoginQrCode(@Body body: MwRequestBody): Long

    /** The session token issued once the QR `code` has been confirmed; fails until then. */
    @POST("customer/get_qr_code_data")
    suspend fun getQrCodeData(@Body body: MwRequestBody): LoginResponse
}
