/*
 * Retries an OkHttp request once after an authorization failure by logging in again, either with
 * the username and password or with the token passed as a MAC address. The new token is stored in
 * the session and sent as a bearer header on the retry. If no new token is obtained, the session
 * token and profile are cleared, the change is signalled, and the original error is rethrown.
 */
package app.account

import app.repository.SmsRepository
import eu.obvano.data.network.exceptions.MwException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RenewSessionInterceptor(
    private val username: String,
    private val password: String,
    private val token: String?,
    private val sessionManager: UserSession,
    private val smsRepository: SmsRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (e: Throwable) {
            // Only the Unauthorized type or the single UnauthorizedDrmCommunication value start a
            // re-login; every other error is rethrown unchanged.
            if (e is MwException.Unauthorized
                || e == MwException.UnauthorizedDrmCommunication
            ) {
                // Credential login failures propagate; token login failures fall through to sign-out.
                val loginResult = if (username.isNotEmpty() && password.isNotEmpty()) {
                    // runBlocking holds the calling OkHttp thread until the login finishes.
                    runBlocking { smsRepository.login(login = username, password = password).token }
                } else if (token != null) {
                    try {
                        runBlocking { smsRepository.loginWithMacAddress(macAddress = token).token }
                    } catch (e1: Throwable) {
                        e1.printStackTrace()
                        null
                    }
                } else null
                if (loginResult != null) {
                    sessionManager.token = loginResult
                    val newRequest: Request = chain.request().newBuilder()
                        .header("Authorization", "Bearer $loginResult")
                        .build()
                    // This retry sits outside the try, so a second failure reaches the caller
                    // without another re-login.
                    return chain.proceed(newRequest)
                } else {
                    sessionManager.token = null
                    sessionManager.profile = null
                    runBlocking { sessionManager.signalProfileChanged() }
                    throw e
                }
            } else {
                throw e
            }
        }
    }
}
