/*
 * Runs a QR-code login. On Start it shows loading, asks the repository for a code and shows it,
 * then polls that code's data every three seconds until one request succeeds. The token from that
 * response goes out through a shared flow, which is exposed as mutationsFlow and loginToken, and
 * SetLoggedIn ends the polling. A failure while requesting the code becomes SetError, while
 * polling failures are printed and retried. reduce maps each mutation onto a copy of State.
 */
package app.viewmodel

import app.repository.CustomerRepository
import app.repository.qrCodeData
import app.repository.requestLoginQrCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class QrLoginViewModel(
        private val customerRepository: CustomerRepository,
        defaultDispatcher: CoroutineDispatcher
) : StateViewModel<QrLoginViewModel.Action, QrLoginViewModel.Mutation, QrLoginViewModel.State>(
        QrLoginViewModel.State(),
        defaultDispatcher
) {

    data class State(
            val code: Long? = null,
            val error: Throwable? = null,
            val isErrorTextViewVisible: Boolean = false,
            val isLoggedIn: Boolean = false,
            val isProgressBarVisible: Boolean = false,
            val isQrContainerVisible: Boolean = false
    )

    sealed class Action {
        object Start : Action()
    }

    sealed class Mutation {
        data class SetCode(val code: Long) : Mutation()
        data class SetError(val throwable: Throwable) : Mutation()
        object SetLoading : Mutation()
        object SetLoggedIn : Mutation()
    }

    /**
     * With no replay or buffer, a token emitted while nothing collects is dropped, and with
     * collectors present emit suspends until they take it.
     */
    private val mutations: MutableSharedFlow<String> = MutableSharedFlow()
    /**
     * This is the same instance as mutations, so holders of this property can also emit into it.
     */
    val mutationsFlow: MutableSharedFlow<String> = mutations

    /** The session token once a phone has confirmed the QR code. */
    val loginToken: kotlinx.coroutines.flow.SharedFlow<String>
        get() = mutationsFlow

    /** Where the screen sends its actions (Start). */
    val action: kotlinx.coroutines.channels.Channel<Action>
        get() = actionChannel

    override fun toMutations(action: Action): Flow<Mutation> = when (action) {
        is Action.Start -> flow {
            emit(Mutation.SetLoading)

            try {
                val code = customerRepository.requestLoginQrCode()

                emit(Mutation.SetCode(code))

                // Each pass waits first, so the first poll comes 3000 ms after the code is shown.
                while (true) {
                    delay(3000)

                    try {
                        val qrCodeData = customerRepository.qrCodeData(code)

                        // The token is emitted before SetLoggedIn, so collectors of loginToken
                        // receive it before the state reports a login.
                        mutations.emit(qrCodeData.token)
                    } catch (t: Throwable) {
                        // Keep polling when requesting QR data fails
                        t.printStackTrace()

                        // This skips SetLoggedIn and break, and the loop has no attempt limit, so
                        // polling goes on until a request succeeds.
                        continue
                    }

                    try {
                        emit(Mutation.SetLoggedIn)
                    } catch (t: Throwable) {
                        // Ignore errors while setting logged in
                        t.printStackTrace()
                    }

                    break
                }
            } catch (t: Throwable) {
                Timber.e(t, "Failed to fetch QR code")

                emit(Mutation.SetError(t))
            }
        }
    }

    override fun reduce(mutation: Mutation, state: State) = when (mutation) {
        is Mutation.SetCode -> state.copy(code = mutation.code, isProgressBarVisible = false, isQrContainerVisible = true)
        is Mutation.SetError -> state.copy(error = mutation.throwable, isErrorTextViewVisible = true, isProgressBarVisible = false)
        is Mutation.SetLoading -> state.copy(code = null, error = null, isErrorTextViewVisible = false, isProgressBarVisible = true)
        is Mutation.SetLoggedIn -> state.copy(isLoggedIn = true)
    }
}

/** Whether the progress bar shows (the code is being requested). */
val QrLoginViewModel.State.isProgressVisible: Boolean
    get() = isProgressBarVisible
