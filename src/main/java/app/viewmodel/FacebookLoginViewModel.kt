/*
 * Runs a device-code login flow. Four separate state flows (the device code, the last error, an
 * SMS-sent flag and a polling flag) are merged in init into one view state. startLogin needs
 * deviceCode to be set first, and it cancels any earlier polling job before it starts. Once a
 * login status arrives, it exchanges the access token through the SMS repository. Then it either
 * emits the session token on events, or clears the code and marks the SMS as sent, or records the
 * error.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import app.repository.FacebookRepository
import app.repository.SmsRepository
import app.repository.getLoginStatus
import app.repository.loginWithFacebook
import eu.obvano.data.model.FacebookDeviceCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class FacebookLoginViewModel(
    val facebookRepository: FacebookRepository,
    private val smsRepository: SmsRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /** The dispatcher of the view model's own work (the screen runs the code refresh on it). */
    @JvmField val dispatcher: CoroutineDispatcher = defaultDispatcher

    /**
     * This stays null until a code is set from outside, and startLogin returns without polling
     * while it is null. A diverted or failed exchange resets it to null, so the view state drops
     * userCode and verificationUri.
     */
    val deviceCode = MutableStateFlow<FacebookDeviceCode?>(null)

    val error = MutableStateFlow<Throwable?>(null)
    val smsSent = MutableStateFlow(false)
    val polling = MutableStateFlow(false)
    /**
     * Only the combine collector in init writes this; state is its read-only view for the screen.
     */
    val uiState = MutableStateFlow(FacebookLoginViewState())
    val state: StateFlow<FacebookLoginViewState> = uiState
    /**
     * With no replay, a token emitted while nothing collects is not kept for later collectors.
     */
    val events = MutableSharedFlow<String>()
    val eventFlow: SharedFlow<String> = events

    /** The session token of the finished login, for the screen to pass on. */
    val loggedInToken: SharedFlow<String>
        get() = eventFlow

    /**
     * Holds the running poll so that calling startLogin again cancels it before launching another.
     */
    @JvmField var loginJob: Job? = null

    init {
        // All four inputs are StateFlows, so combine emits at once and then again whenever any of
        // them changes.
        viewModelScope.launch(defaultDispatcher) {
            combine(
                deviceCode,
                error,
                smsSent,
                polling,
            ) { deviceCode, error, smsSent, polling ->
                FacebookLoginViewState(
                    error = error,
                    isFinishOnMobileVisible = smsSent,
                    isRefreshingUserCode = polling,
                    userCode = deviceCode?.userCode,
                    verificationUri = deviceCode?.verificationUri,
                )
            }.collect { state ->
                uiState.value = state
            }
        }
    }

    fun startLogin() {
        loginJob?.cancel()
        val deviceCode = deviceCode.value ?: return
        loginJob = viewModelScope.launch(defaultDispatcher) {
            // The interval is in seconds; for example, an interval of 5 gives a 5000 ms wait
            // before every status request, the first one included.
            val sleepTime = TimeUnit.SECONDS.toMillis(deviceCode.interval)
            // Poll until the login status is available, then finish the login once
            while (true) {
                delay(sleepTime)
                // Any exception from the status call is treated as still pending and loops back to
                // wait again, so polling ends only once a status is returned.
                val authentication = try {
                    facebookRepository.getLoginStatus(deviceCode.code)
                } catch (t: Throwable) {
                    Logger.log(t, "Authentication pending")
                    continue
                }
                try {
                    val registrationResponse =
                        smsRepository.loginWithFacebook(authentication.accessToken)
                    // On success the token goes to events; otherwise the screen switches to the
                    // finish-on-mobile view through smsSent.
                    if (registrationResponse.success) {
                        events.emit(registrationResponse.token)
                    } else {
                        this@FacebookLoginViewModel.deviceCode.value = null
                        smsSent.value = true
                    }
                } catch (e: Throwable) {
                    Logger.log(e, "Authenticated with Google but SMS login failed")
                    this@FacebookLoginViewModel.deviceCode.value = null
                    error.value = e
                }
                // The token exchange is tried only once, whatever its outcome.
                break
            }
        }
    }
}
