package app.screens

import app.viewmodel.DiagnosticsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ConnectivityRefreshCoroutine(private val owner: ConnectivityDiagnosticsFragment) : suspend (CoroutineScope) -> Unit {
    /** The Java caller's shape (SettingsFragment passes `this, null`); [completion] is unused. */
    constructor(owner: ConnectivityDiagnosticsFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner)

    /** Run as the block of launchWhenStarted. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Queues one connection check each time this runs.
        owner.viewModel.actionChannel.send(DiagnosticsViewModel.Action.CheckConnection)
    }
}
