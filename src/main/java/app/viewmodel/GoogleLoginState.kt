package app.viewmodel

/**
 * What the Google device-code login screen shows: an [error], the "finish on your mobile" note
 * (the middleware took the Google account but answered no session), a progress bar while a new
 * code is fetched, and the user [code] to type at [goToUrl].
 */
data class GoogleLoginState(
    val error: Throwable? = null,
    val isFinishInMobileVisible: Boolean = false,
    val isProgressVisible: Boolean = false,
    val code: String? = null,
    val goToUrl: String? = null,
)
