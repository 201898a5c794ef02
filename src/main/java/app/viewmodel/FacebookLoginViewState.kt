/*
 * Immutable state for a login screen: optional error, two flags, user code and URI.
 */
package app.viewmodel

data class FacebookLoginViewState(
    val error: Throwable? = null,
    val isFinishOnMobileVisible: Boolean = false,
    val isRefreshingUserCode: Boolean = false,
    val userCode: String? = null,
    val verificationUri: String? = null,
)
