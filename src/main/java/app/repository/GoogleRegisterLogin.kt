package app.repository

import eu.obvano.data.model.LoginResponse

/**
 * Exchanges a Google access token for a middleware session (sms/google_register), sent with the
 * client id and the portal id.
 */
@Suppress("FunctionName")
suspend fun GoogleRegisterContinuation(repository: SmsRepository, token: String): LoginResponse =
    googleRegister(repository, token) as LoginResponse
