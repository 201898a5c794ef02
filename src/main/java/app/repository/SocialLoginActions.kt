package app.repository

import eu.obvano.data.model.AccessTokenResponse
import eu.obvano.data.model.LoginResponse
import kotlinx.coroutines.withContext

/**
 * Asks Facebook whether the user has confirmed the device [code] yet; answers the access token once
 * confirmed and throws while the login is still pending.
 */
suspend fun FacebookRepository.getLoginStatus(code: String): AccessTokenResponse =
    withContext(ioDispatcher) { getLoginStatus(this@getLoginStatus, code) }

/** Exchanges a Facebook access token for a middleware session (sms/register). */
suspend fun SmsRepository.loginWithFacebook(accessToken: String): LoginResponse =
    withContext(ioDispatcher) { SmsFacebookRegister(this@loginWithFacebook, accessToken) }
