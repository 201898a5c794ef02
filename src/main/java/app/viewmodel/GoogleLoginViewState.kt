/*
 * Login screen state with a user code, URL and error, all defaulting to null or false.
 */
package app.viewmodel

data class GoogleLoginViewState(
    val error: Throwable? = null,
    val isFinishOnMobileVisible: Boolean = false,
    val isRefreshingUserCode: Boolean = false,
    val userCode: String? = null,
    val verificationUrl: String? = null
)
