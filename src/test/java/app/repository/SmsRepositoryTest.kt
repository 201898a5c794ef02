/*
 * Checks SmsRepository's logins against a local BackendServer. The real SmsApi is built over
 * OkHttp with SmsErrorInterceptor, then the envelope converter, then Moshi, so server refusals
 * arrive as SmsException values that the tests compare by equality. Each test instance starts its
 * own server and stops it after the test.
 */
package app.repository

import app.api.SmsApi
import app.net.EnvelopeConverterFactory
import app.net.SmsErrorInterceptor
import backend.BackendServer
import com.squareup.moshi.Moshi
import eu.obvano.data.network.exceptions.SmsException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Login against the subscriber manager's stand-in through OkHttp, Retrofit and Moshi, with the SMS error mapping. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmsRepositoryTest {
    private val server = BackendServer.start(0)
    private val moshi = Moshi.Builder().build()
    private val repository = SmsRepository(
        "client", 1L, 1L,
        Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.port()}/sms/")
            .client(OkHttpClient.Builder().addInterceptor(SmsErrorInterceptor(moshi)).build())
            .addConverterFactory(EnvelopeConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(SmsApi::class.java),
        Dispatchers.IO
    )

    @After
    fun stop() = server.stop()

    @Test
    fun rightPasswordGivesAToken() = runBlocking {
        // isNullOrEmpty treats a missing token and an empty one alike, so either counts as a
        // failed login.
        assertFalse(repository.login("demo", "demo123").token.isNullOrEmpty())
    }

    @Test
    fun wrongPasswordIsIncorrectLoginPassword() = runBlocking {
        // runCatching turns the thrown error into a value; a login that succeeded would give null
        // and fail the equality.
        val error = runCatching { repository.login("demo", "wrong") }.exceptionOrNull()
        assertEquals(SmsException.IncorrectLoginPassword, error)
    }

    @Test
    fun anUnregisteredMacIsRefusedAsWrongCredentials() = runBlocking {
        // which the start takes to the login screen, where the MAC login screen is offered
        val error = runCatching { repository.loginWithMacAddress("00:00:00:00:00:00") }.exceptionOrNull()
        // An unknown MAC is reported with the same exception as a wrong password, not with a type
        // of its own.
        assertEquals(SmsException.IncorrectLoginPassword, error)
    }
}
