package app.repository

import app.model.AppSection
import app.model.RecordingsReport
import eu.obvano.data.model.Customer
import eu.obvano.data.model.Edge
import eu.obvano.data.model.LoginResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/*
 * The calls that Kotlin callers make on the Java repositories (CustomerRepository, AppRepository,
 * EdgeRepository, FacebookRepository), over the continuations of their file group.
 */

/** The customer, from the one-minute cache unless [forceRefresh] (see find in FindCustomerContinuation). */
suspend fun CustomerRepository.find(forceRefresh: Boolean): Customer = find(this, forceRefresh)

/** The customer, on the I/O dispatcher, from the cache while it is fresh. */
suspend fun CustomerRepository.loadCustomer(): Customer = withContext(ioDispatcher) { find(this@loadCustomer, false) }

/** The recording quota of the customer, always fetched afresh. */
suspend fun CustomerRepository.recordingsReport(): RecordingsReport = findRecordingsReportForCustomerWithId(this)

/** A new login QR code of the vendor (see RequestLoginQrCodeContinuation). */
suspend fun CustomerRepository.requestLoginQrCode(): Long = requestLoginQrCode(this) as Long

/** The login of the QR [code] once a phone has confirmed it; fails until then. */
suspend fun CustomerRepository.qrCodeData(code: Long): LoginResponse = getQrCodeData(this, code) as LoginResponse

/** The vendor id that this repository was built with (the provider's id). */
val CustomerRepository.vendorsId: Long get() = customerId

/** The preferred, game and other leanback apps, each section sorted (see AppsAndGamesCoroutine). */
@Suppress("UNCHECKED_CAST")
suspend fun AppRepository.getAppsAndGames(): List<AppSection> =
    withContext(ioDispatcher, AppsAndGamesCoroutine(this, null) as suspend CoroutineScope.() -> List<AppSection>)

/** The apps of the operator's list that are installed, as one section. */
suspend fun AppRepository.getMyApps(): List<AppSection> = getMyApps(this)

/** The apps and games when [isLoggedIn], otherwise the operator's list of apps. */
suspend fun AppRepository.getAll(isLoggedIn: Boolean): List<AppSection> =
    withContext(ioDispatcher) { if (isLoggedIn) getAppsAndGames() else getMyApps() }

/** The CDN edges of the vendor (see EdgeFindAllCont). */
suspend fun EdgeRepository.findAll(): List<Edge> = EdgeFindAllCont(this)()

/** A Facebook device login code. */
suspend fun FacebookRepository.getDeviceLoginCode() = getDeviceLoginCode(this)
