package app.repository

import app.api.SmsApi
import eu.obvano.data.model.LoginResponse
import eu.obvano.data.model.Portal
import eu.obvano.data.network.model.MwRequestBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Login calls run on ioDispatcher so callers may invoke them from any coroutine context.
 */
class SmsRepository(
    val clientId: String,
    val motvPortalsId: Long,
    val vendorsId: Long,
    val smsService: SmsApi,
    val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Credential login; vendors id is written under the snake_case key "vendors_id".
     */
    suspend fun login(login: String, password: String): LoginResponse = withContext(ioDispatcher) {
        val params = HashMap<String, Any?>().apply {
            put("login", login)
            put("password", password)
            ParamWriter.putLong(this@SmsRepository.vendorsId, this, "vendors_id")
        }

        return@withContext smsService.login(MwRequestBody(params))
    }

    /**
     * Device login by MAC address, scoped to the same vendor id.
     */
    suspend fun loginWithMacAddress(macAddress: String): LoginResponse = withContext(ioDispatcher) {
        val params = HashMap<String, Any?>().apply {
            put("mac_address", macAddress)
            ParamWriter.putLong(this@SmsRepository.vendorsId, this, "vendors_id")
        }

        return@withContext smsService.loginWithMacAddress(MwRequestBody(params))
    }

    /**
     * The portal of the configured portal id, always fetched from the middleware (its social sites
     * decide which social logins the login form offers).
     */
    suspend fun findWithPortalIdFromRemote(): Portal = withContext(ioDispatcher) {
        val params = HashMap<String, Any?>().apply {
            ParamWriter.putLong(this@SmsRepository.motvPortalsId, this, "motvPortalsId")
        }

        return@withContext smsService.getPortal(MwRequestBody(params))
    }

    /** The portal that a new session starts with (AppViewModel's name for findWithPortalIdFromRemote). */
    suspend fun getSmsPortalCompat(): Portal = findWithPortalIdFromRemote()
}
