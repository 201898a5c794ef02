package app.screens

import app.viewmodel.DiagnosticsViewModel

class ConnectivityRefreshCoroutine(private val owner: ConnectivityDiagnosticsFragment) {
    suspend operator fun invoke() {
        // Queues one connection check each time this runs.
        owner.viewModel.actionChannel.send(DiagnosticsViewModel.Action.CheckConnection)
    }
}
