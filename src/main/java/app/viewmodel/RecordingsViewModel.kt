/*
 * Builds the recordings screen as a list of home rows, with a header row followed by one row per
 * recording. It also keeps flags for the progress, error and empty views. A LoadRecordings action
 * makes toMutations run the repository calls and emit one SetData or SetError. reduce turns each
 * of these into a copied State. Clicks are kept apart from this state, in clickedItem.
 */
package app.viewmodel

import app.account.nextIndexed
import app.detail.Revisioned
import app.home.model.HomeRow
import app.repository.CustomerRepository
import app.repository.RecordingRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.repository.recordingsReport
import app.repository.findWithCurrentId
import app.util.LanguageCodes

class RecordingsViewModel(
    private val customerRepository: CustomerRepository,
    private val recordingsRepository: RecordingRepository,
    defaultDispatcher: CoroutineDispatcher,
) : ReducerViewModel<RecordingsViewModel.RecordingsAction, RecordingsViewModel.RecordingsMutation, RecordingsViewModel.State>(
    initialState = RecordingsViewModel.State(),
    dispatcherIO = defaultDispatcher,
) {

    /**
     * The customer lookup comes first. Then all recordings are mapped to RecordingsRow through
     * LanguageCodes.toRowModel, and a header row is built from the customer repository's
     * recordings report. All three calls sit inside the try, so a throw from any of them emits
     * SetError instead of SetData.
     */
    override fun toMutations(action: RecordingsAction): Flow<RecordingsMutation> {
        return when (action) {
            is RecordingsAction.LoadRecordings -> flow {
                try {
            val customer = customerRepository.findWithCurrentId()
            val recordings = recordingsRepository.findAll().map { HomeRow.RecordingsRow(LanguageCodes.toRowModel(it)) }
                    val rows = listOf(HomeRow.HeaderRow(customerRepository.recordingsReport()))
                    emit(
                        RecordingsMutation.SetData(
                            rows = rows + recordings
                        )
                    )
                } catch (exception: Throwable) {
                    emit(RecordingsMutation.SetError(exception = exception))
                }
            }
        }
    }

    /**
     * SetData always puts the header row first, so rows.size <= 1 means there are no recordings.
     * For example, a header plus none gives size 1 and shows the no-recordings text, while a
     * header plus two gives size 3 and hides it. ClearLoading drops only the error and its text,
     * leaving the rows and the progress flag as they were.
     */
    override fun reduce(mutation: RecordingsMutation, state: State): State {
        return when (mutation) {
            is RecordingsMutation.ClearLoading -> state.copy(
                error = null,
                isErrorTextViewVisible = false,
            )

            is RecordingsMutation.SetData -> state.copy(
                rows = state.rows.nextIndexed(mutation.rows),
                error = null,
                isErrorTextViewVisible = false,
                isProgressBarVisible = false,
                isNoRecordingsTextViewVisible = mutation.rows.size <= 1,
            )

            is RecordingsMutation.SetError -> state.copy(
                rows = state.rows.nextIndexed(emptyList()),
                error = mutation.exception,
                isErrorTextViewVisible = true,
                isProgressBarVisible = false,
                isNoRecordingsTextViewVisible = false,
            )
        }
    }

    // For RecordingsMutateContinuation (the same load as toMutations, as a mutation source).
    internal val customerRepo: CustomerRepository get() = customerRepository
    internal val recordingsRepo: RecordingRepository get() = recordingsRepository

    /** The channel that actions are sent to (the same as [actionChannel]). */
    val action: kotlinx.coroutines.channels.Channel<RecordingsAction>
        get() = actionChannel

    /** The recording card clicked last in the rows; null before any. */
    val clickedItem = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)

    /** Keeps [item] as the card clicked last ([clickedItem]); the rows open it themselves. */
    fun onItemClicked(item: Any?) {
        // A MutableStateFlow keeps only the latest value and skips a value equal to the current
        // one, so clicking an equal item again does not reach collectors as a new value.
        clickedItem.value = item
    }

    /**
     * The state starts with the progress bar showing and no rows; only SetData or SetError turns
     * the progress bar off.
     */
    data class State(
        val rows: Revisioned<List<HomeRow>> = Revisioned(listOf()),
        val error: Throwable? = null,
        val isErrorTextViewVisible: Boolean = false,
        val isProgressBarVisible: Boolean = true,
        val isNoRecordingsTextViewVisible: Boolean = false,
    )

    sealed class RecordingsMutation {
        object ClearLoading : RecordingsMutation()
        data class SetData(val rows: List<HomeRow>) : RecordingsMutation()
        data class SetError(val exception: Throwable) : RecordingsMutation()

        companion object {
            /** The same as [SetData]. */
            fun SetRows(rows: List<HomeRow>): RecordingsMutation = SetData(rows)
        }
    }

    sealed class RecordingsAction {
        object LoadRecordings : RecordingsAction()
    }

}
