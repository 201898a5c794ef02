/*
 * Builds the recordings screen rows for its view model. It emits ClearLoading, then a single
 * SetRows holding a header row from the customer's recordings report followed by one row per
 * recording. Each repository read runs on that repository's io dispatcher. A failure in either
 * read is logged and emitted as SetError instead of rows.
 */
package app.viewmodel

import app.home.model.HomeRow
import app.logging.Logger
import app.repository.recordingsReport
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.util.LanguageCodes

class RecordingsMutateContinuation(private val viewModel: RecordingsViewModel) {

    suspend fun invoke(collector: FlowCollector<RecordingsViewModel.RecordingsMutation>) {

        collector.emit(RecordingsViewModel.RecordingsMutation.ClearLoading)

        try {
            val rows = mutableListOf<HomeRow>()

            val report = withContext(viewModel.customerRepository.ioDispatcher) {
                viewModel.customerRepository.recordingsReport()
            }

            // The header always comes first, ahead of the recording rows.
            rows.add(HomeRow.HeaderRow(report))

            val recommendations = withContext(viewModel.recordingsRepository.ioDispatcher) {
                viewModel.recordingsRepository.findAll()
            }

            val scheduledRows = recommendations
                .map {
                    HomeRow.RecordingsRow(LanguageCodes.toRowModel(it))
                }
            rows.addAll(scheduledRows)

            collector.emit(
                RecordingsViewModel.RecordingsMutation.SetRows(
                    rows
                )
            )
        } catch (e: Throwable) {
            Logger.error(e, "Failed to fetch data")
            collector.emit(
                RecordingsViewModel.RecordingsMutation.SetError(e)
            )
        }
    }
}
