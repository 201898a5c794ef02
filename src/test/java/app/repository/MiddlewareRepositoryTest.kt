/*
 * Runs the repositories end to end against a local BackendServer, through Retrofit services built
 * with the app's interceptors and converters. The SMS repository logs in first, and its token goes
 * into the shared UserSessionImpl. HeaderInterceptor reads that token for each middleware call,
 * and RenewSessionInterceptor replaces it when the server refuses it. Each test gets a new server,
 * which is stopped afterwards.
 */
package app.repository

import org.robolectric.RuntimeEnvironment
import app.account.RenewSessionInterceptor
import app.account.SharedPrefsCredentialsStore
import app.account.UserSessionImpl
import app.api.EdgeService
import app.api.FacebookService
import app.api.ProviderConfig
import app.api.RecommendationService
import app.api.SmsApi
import app.api.VendorService
import app.di.MoshiProvider
import app.model.ItemType
import app.net.EnvelopeConverterFactory
import app.net.HeaderInterceptor
import app.net.MwErrorInterceptor
import app.net.SmsErrorInterceptor
import backend.BackendServer
import com.squareup.moshi.Moshi
import eu.obvano.data.network.exceptions.MwException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The middleware repositories against the backend stand-in, over the client that app/di joins: HeaderInterceptor,
 * RenewSessionInterceptor and MwErrorInterceptor, the envelope converter before Moshi.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MiddlewareRepositoryTest {
    /**
     * Port 0 takes any free port, so every URL below is built from baseUrl() rather than a fixed
     * port.
     */
    private val server = BackendServer.start(0)
    private val moshi = MoshiProvider.INSTANCE.invoke(null, null) as Moshi
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("t", 0)
    /**
     * All preference arguments of the credentials store get the same file, so everything the
     * session saves lands in one place.
     */
    private val session = UserSessionImpl(SharedPrefsCredentialsStore(prefs, { prefs }, { prefs }), "device", "en")

    /**
     * Retrofit asks converter factories in the order they were added and uses the first that
     * returns a converter, so EnvelopeConverterFactory gets every body before Moshi does.
     */
    private fun retrofit(path: String, client: OkHttpClient) = Retrofit.Builder()
        .baseUrl(server.baseUrl() + path)
        .client(client)
        .addConverterFactory(EnvelopeConverterFactory())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    private val sms = SmsRepository("client", 1L, 1L,
        retrofit("sms/", OkHttpClient.Builder().addInterceptor(SmsErrorInterceptor(moshi)).build()).create(SmsApi::class.java),
        Dispatchers.IO)

    /**
     * Requests pass the interceptors in the order added and responses come back in reverse, so
     * MwErrorInterceptor handles each response before RenewSessionInterceptor. login and password
     * are what the renewal logs in with; the sign-out test passes empty ones.
     */
    private fun mw(login: String = "demo", password: String = "demo123") = retrofit("mw/", OkHttpClient.Builder()
        .addInterceptor(HeaderInterceptor(session))
        .addInterceptor(RenewSessionInterceptor(login, password, null, session, sms))
        .addInterceptor(MwErrorInterceptor(moshi))
        .build())

    @After
    fun stop() = server.stop()

    @Test
    fun vendorSettingsOfTheLoggedInAccount() = runBlocking {
        session.token = sms.login("demo", "demo123").token
        val vendor = VendorRepository(1L, mw().create(VendorService::class.java), Dispatchers.IO).findWithCurrentId()
        assertTrue(vendor.remindersEnabled)
    }

    @Test
    fun myListAddThenRemove() = runBlocking {
        session.token = sms.login("demo", "demo123").token
        val repository = RecommendationRepository(mw().create(RecommendationService::class.java), Dispatchers.IO)
        repository.addToMyList(103L, null, ItemType.VOD)
        assertNotNull(repository.findMyListItem(ItemType.VOD, 103L))
        repository.removeFromMyList(103L, ItemType.VOD)
        // The check after removal follows fetch(), so it reads the list as the server now returns
        // it.
        repository.fetch()
        assertNull(repository.findMyListItem(ItemType.VOD, 103L))
    }

    @Test
    fun homepageRowsComeFromTheServer() = runBlocking {
        session.token = sms.login("demo", "demo123").token
        val rows = RecommendationRepository(mw().create(RecommendationService::class.java), Dispatchers.IO).getHomepageRows()
        assertTrue(rows.isNotEmpty())
    }

    @Test
    fun edgesOfTheVendor() = runBlocking {
        session.token = sms.login("demo", "demo123").token
        assertEquals(2, EdgeRepository(1L, mw().create(EdgeService::class.java), Dispatchers.IO).findAll().size)
    }

    @Test
    fun expiredSessionIsRenewedOnce() = runBlocking {
        // The server refuses this token, yet findAll() has to succeed. That needs
        // RenewSessionInterceptor to log in with mw()'s default account and store a new token,
        // which the assertion checks.
        session.token = "expired"
        EdgeRepository(1L, mw().create(EdgeService::class.java), Dispatchers.IO).findAll()
        assertNotEquals("expired", session.token)
    }

    @Test
    fun expiredSessionWithoutCredentialsSignsOut() = runBlocking {
        session.token = "expired"
        val error = runCatching {
            // With empty credentials the renewal cannot log in, so the call fails with
            // MwException.Unauthorized and the session token is cleared.
            EdgeRepository(1L, mw("", "").create(EdgeService::class.java), Dispatchers.IO).findAll()
        }.exceptionOrNull()
        assertEquals(MwException.Unauthorized, error)
        assertNull(session.token)
    }

    @Test
    fun unknownMacIsUnknownMacWithTheAddressSent() = runBlocking {
        val config = retrofit("provider/", OkHttpClient.Builder().addInterceptor(MwErrorInterceptor(moshi)).build())
            .create(ProviderConfig::class.java)
        val error = runCatching { ProviderRepository("00:00:00:00:00:00", config, retrofit("provider/", OkHttpClient()).create(app.api.ProviderNameService::class.java), Dispatchers.IO).findWithMacAddress() }.exceptionOrNull()
        // The exception carries the MAC that was sent, so equality checks the address as well as
        // the error.
        assertEquals(MwException.UnknownMac("00:00:00:00:00:00"), error)
    }

    @Test
    fun facebookDeviceCodeIsApprovedAfterAPoll() = runBlocking {
        val repository = FacebookRepository("app", Retrofit.Builder().baseUrl(server.baseUrl() + "facebook/")
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(FacebookService::class.java), Dispatchers.IO)
        val code = repository.getDeviceLoginCode()
        // The first status poll may fail, and runCatching drops its error; by the second poll the
        // code is approved and an access token must come back.
        runCatching { repository.getLoginStatus(code.code) }
        assertNotNull(repository.getLoginStatus(code.code).accessToken)
    }
}
