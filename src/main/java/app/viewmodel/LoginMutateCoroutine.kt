/*
 * Validates the trimmed login form and runs a login request as a flow of mutations. Empty fields
 * are reported through mutationChannel and end the flow at once. Otherwise a placeholder action
 * list is shown and the repository login starts after a one-second pause. The returned token goes
 * to actionChannel2, and on failure the form is rebuilt from the last action list.
 */
package app.viewmodel

import br.yplay.yplaytv.R
import eu.obvano.tv.utils.FormValidationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal fun LoginViewModel.loginMutate(): Flow<LoginViewModel.Mutation> = flow {
    val username = state.login.trim()
    val password = state.password.trim()

    // The username is checked first, so when both fields are empty only the login label is
    // reported.
    when {
        username.isEmpty() -> {
            mutationChannel.send(FormValidationException(R.string.label_login))
            return@flow
        }
        password.isEmpty() -> {
            mutationChannel.send(FormValidationException(R.string.label_password))
            return@flow
        }
        else -> {
            emit(LoginViewModel.Mutation.SetActions(listOf(LoginViewModel.spacerItem)))
            delay(1000)
        }
    }

    try {
        val loginResponse = smsRepository.login(username, password)

        actionChannel2.emit(loginResponse.token)
    } catch (t: Throwable) {
        Timber.e(t, "Failed to fetch data")
        mutationChannel.send(t)

        // Restore the form with the values entered so far
        emit(LoginViewModel.Mutation.SetActions(state.lastActions.map { action ->
            when (action.id) {
                // The restored fields take the untrimmed state values, not the trimmed ones that
                // were sent to the repository.
                LoginViewModel.loginItem.id -> action.withValue(state.login)
                LoginViewModel.passwordItem.id -> action.withValue(state.password)
                else -> action
            }
        }))
    }
}
