/*
 * Runs the app's login flow and publishes its progress as a LoginState flow, which is mirrored
 * into SavedStateHandle under "root_state" so it survives process recreation. logIn, logOut and
 * selectProfile each cancel the previous sessionJob and start a new one on defaultDispatcher, so
 * only the latest of these flows keeps writing state. logIn waits for connectivity and a plausible
 * clock, gets a token, loads profiles, and then either stops at ProfileNeeded or PinNeeded or
 * calls establishSession. establishSession clears caches when the profile changes and gathers the
 * portal, vendor and startup channel before it emits LoggedIn.
 */
package app.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.tvprovider.media.tv.PreviewChannelHelper
import app.account.NetworkMonitor
import app.account.UserSession
import kotlinx.coroutines.delay
import app.account.retry
import app.logging.Logger
import app.repository.ChannelRepository
import app.repository.DeviceRepository
import app.repository.MessagingRepository
import app.repository.ProfileRepository
import app.repository.RepositoryManager
import app.repository.SmsRepository
import app.repository.VendorRepository
import app.repository.unregisterId
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.squareup.moshi.JsonDataException
import eu.obvano.data.model.Profile
import eu.obvano.data.network.exceptions.MwException
import eu.obvano.data.network.exceptions.SmsException
import eu.obvano.tv.utils.IncorrectDateTimeException
import eu.obvano.tv.utils.NotConnectedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Calendar

class AppViewModel(
    private val channelRepository: ChannelRepository,
    val connectivityHelper: NetworkMonitor,
    private val deviceRepository: DeviceRepository,
    private val messagingRepository: MessagingRepository,
    private val previewChannelHelper: PreviewChannelHelper,
    private val profileRepository: ProfileRepository,
    private val savedStateHandle: SavedStateHandle,
    private val sessionManager: UserSession,
    private val sharedPreferences: SharedPreferences,
    private val smsRepository: SmsRepository,
    private val repositoryManager: RepositoryManager,
    private val vendorRepository: VendorRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Starts from the saved state, or Initial when nothing is saved. It is exposed as mutable, so
     * outside code can also write it, as showLoginPrompt does.
     */
    @JvmField val state: MutableStateFlow<LoginState> =
        MutableStateFlow(savedStateHandle.get<LoginState>("root_state") ?: LoginState.Initial)

    /** The login state under the name the activity's jobs collect. */
    val loginState: MutableStateFlow<LoginState>
        get() = state
    /**
     * Holds the most recently launched login, logout or profile job. Each entry point cancels it
     * before replacing it, so an older flow stops at its next suspension point.
     */
    private var sessionJob: Job? = null

    /**
     * Both collectors run in viewModelScope, so they stop when the ViewModel is cleared.
     */
    init {
        // Log out whenever the session manager's flow emits
        viewModelScope.launch(defaultDispatcher) {
            sessionManager.profileChanges.collect {
                logOut()
            }
        }

        // Update saved state
        viewModelScope.launch(defaultDispatcher) {
            // StateFlow conflates values, so states that are replaced quickly may never be saved;
            // only the latest observed value is written.
            state.collect { newState ->
                savedStateHandle["root_state"] = newState
            }
        }
    }

    /**
     * Any exception from these steps propagates to the caller's catch block and ends as Failed.
     */
    private suspend fun establishSession(lastProfile: Profile, lastToken: String) {
        // This must run before setProfile, because it compares against the profile the session
        // currently holds. Setting the new profile first would make the ids equal and skip the
        // clearing.
        clearAllCachesIfNeeded(lastProfile.id)
        sessionManager.setProfile(lastProfile)
        // Tasks.await blocks the current thread and throws if it is called on the main thread;
        // here it runs inside a job on defaultDispatcher. If the token fetch fails, the failure is
        // logged and only the device lookup is skipped.
        runCatching { Tasks.await(Firebase.messaging.token) }
            .onFailure { Logger.error(it, "Failed to fetch Firebase messaging token") }
            .getOrNull()
            ?.let { deviceRepository.findCurrent(it) }
        val smsPortal = smsRepository.getSmsPortalCompat()
        val currentVendor = vendorRepository.findWithCurrentId()
        val action = getStartupAction()
        state.value = LoginState.LoggedIn(
            portal = smsPortal,
            profile = lastProfile,
            startupAction = action,
            token = lastToken,
            vendor = currentVendor,
        )
    }

    /**
     * Example: old id 5 and new id 7 clear everything; 5 and 5 do nothing. With no stored old id
     * (first login), it also does nothing. A null new id with an old id of 5 counts as a change.
     */
    private suspend fun clearAllCachesIfNeeded(newProfileId: Long?) {
        val oldProfileId = sessionManager.profile()?.id ?: sessionManager.getProfileId()
        if (oldProfileId == null) return
        if (newProfileId != oldProfileId) {
            repositoryManager.clearAllCaches()
            previewChannelHelper.getAllChannels().forEach { channel ->
                previewChannelHelper.deleteChannel(channel.id)
            }
        }
    }

    /**
     * Only JsonDataException is turned into "no startup action"; other exceptions propagate. A
     * found channel becomes PlayChannel with its id.
     */
    private suspend fun getStartupAction(): NavigationTarget? {
        return try {
            channelRepository.findStartup()
        } catch (e: JsonDataException) {
            null
        }?.let { NavigationTarget.PlayChannel(it.id) }
    }

    fun logIn(authToken: String?) {
        sessionJob?.cancel()
        val deviceId = sessionManager.getDeviceId()
        val language = sessionManager.getLanguage()
        val alreadySkippedLogin = sharedPreferences.getBoolean("already_skipped_login", false)

        // Check for MAC address login fallback
        val macAddress = connectivityHelper.macAddresses.firstOrNull()
        // An explicit token wins over the stored one.
        val currentToken = authToken ?: sessionManager.getToken()

        // Require either: token, deviceId+language, or MAC address
        if (currentToken == null && (deviceId.isEmpty() || language.isEmpty()) && (macAddress.isNullOrEmpty())) {
            state.value = if (alreadySkippedLogin) {
                LoginState.Finished
            } else {
                LoginState.Loading
            }
            return
        }
        sessionJob = viewModelScope.launch(defaultDispatcher) {
            state.value = LoginState.Initial
            // Initial is emitted first, then a short pause before the connectivity polling starts.
            delay(100)
            // wait for connection for 10 seconds
            var i = 10
            // This polls up to 10 times, one second apart, for about 10 seconds in total.
            while (!connectivityHelper.isConnected && i > 0) {
                delay(1000)
                i--
            }
            if (!connectivityHelper.isConnected) {
                state.value = LoginState.Failed(NotConnectedException())
                return@launch
            }
            // wait for correct date for 60 seconds
            var dateTimeOK = Calendar.getInstance().get(Calendar.YEAR) >= 2021
            // This allows 12 checks at 5 seconds each, about 60 seconds. A clock reading a year
            // before 2021 is treated as not yet set.
            var j = 12
            while (!dateTimeOK && j > 0) {
                delay(5000)
                dateTimeOK = Calendar.getInstance().get(Calendar.YEAR) >= 2021
                j--
            }
            if (!dateTimeOK) {
                state.value = LoginState.Failed(IncorrectDateTimeException())
                return@launch
            }
            try {
                // With a current token the block returns it without a network call. Otherwise
                // deviceId with language is preferred over the MAC address.
                val token = retry(15) {
                    currentToken ?: when {
                        deviceId.isNotEmpty() && language.isNotEmpty() -> {
                            smsRepository.login(deviceId, language).token
                        }

                        !macAddress.isNullOrEmpty() -> {
                            smsRepository.loginWithMacAddress(macAddress).token
                        }

                        else -> {
                            throw SmsException.IncorrectLoginPassword
                        }
                    }
                }
                // The token is stored before the profiles are fetched, and it stays stored even
                // when the flow stops at ProfileNeeded or PinNeeded.
                sessionManager.setToken(token)
                val profiles = retry(15) {
                    profileRepository.findAll()
                }
                // More than one profile defers the choice to selectProfile.
                if (profiles.size > 1) {
                    state.value = LoginState.ProfileNeeded(
                        profiles = profiles,
                        token = token,
                    )
                    return@launch
                }
                // With exactly one profile it is used directly. An empty list makes first() throw
                // NoSuchElementException, which the catch below turns into Failed.
                val profile = profiles.first()
                // A PIN prompt happens only when a PIN exists and the profile requires it.
                if (profile.pin != null && profile.isPinRequired) {
                    state.value = LoginState.PinNeeded(
                        profile = profile,
                        token = token,
                    )
                    return@launch
                }
                establishSession(
                    lastProfile = profile,
                    lastToken = token,
                )
            } catch (t: Throwable) {
                // Cancellation is rethrown so that a superseding call ends this job instead of
                // showing Failed.
                if (t is CancellationException) throw t
                Logger.warn(t, "Failed to establish session")
                state.value = when {
                    // Rejected credentials get the same Finished or Loading choice as missing
                    // credentials, based on the preference read when logIn was called.
                    t is MwException.Unauthorized ||
                        t == SmsException.IncorrectLoginPassword -> {
                        if (alreadySkippedLogin) {
                            LoginState.Finished
                        } else {
                            LoginState.Loading
                        }
                    }

                    else -> {
                        LoginState.Failed(t)
                    }
                }
            }
        }
    }

    /** Logs out when the server has invalidated the token (the notification dispatcher's name). */
    fun signOut() = logOut()

    /**
     * Each cleanup step is wrapped separately, so a failure is logged and the remaining steps
     * still run. The token and profile are always reset and Loading is emitted at the end.
     */
    fun logOut() {
        sessionJob?.cancel()
        sessionJob = viewModelScope.launch(defaultDispatcher) {
            state.value = LoginState.Initial
            delay(100)
            // Clear caches
            runCatching {
                repositoryManager.clearAllCaches()
            }.onFailure {
                Logger.error(it, "Failed to clear caches")
            }
            runCatching {
                previewChannelHelper.getAllChannels().forEach {
                    previewChannelHelper.deleteChannel(it.id)
                }
            }.onFailure {
                Logger.error(it, "Failed to delete preview channels")
            }
            // Reset shared preferences
            sharedPreferences.edit()
                .remove("already_skipped_login")
                .remove("tv_channels_opened")
                .remove("tv_events_opened")
                .remove("tv_tv_guide_opened")
                .apply()
            // Unregister Firebase id
            runCatching {
                // The messaging token is fetched while the session token is still set, before the
                // token and profile are cleared below.
                val token: String = Tasks.await(Firebase.messaging.token)
                messagingRepository.unregisterId(token)
            }.onFailure {
                Logger.error(it, "Failed to unregister Firebase id")
            }
            sessionManager.setToken(null)
            sessionManager.setProfile(null)
            state.value = LoginState.Loading
        }
    }

    /**
     * This is used after ProfileNeeded or PinNeeded with the token carried in that state, and no
     * PIN is checked here. Unlike logIn, every failure becomes Failed, with no Finished or Loading
     * path.
     */
    fun selectProfile(
        profile: Profile,
        authToken: String,
    ) {
        sessionJob?.cancel()
        sessionJob = viewModelScope.launch(defaultDispatcher) {
            state.value = LoginState.Initial
            delay(100)
            try {
                establishSession(
                    lastProfile = profile,
                    lastToken = authToken,
                )
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                Logger.warn(t, "Failed to establish session")
                state.value = LoginState.Failed(t)
            }
        }
    }

    fun showLoginPrompt() {
        // This writes state directly without cancelling sessionJob, so a running job can later
        // overwrite Finished.
        state.value = LoginState.Finished
    }
}
