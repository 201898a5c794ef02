package app.viewmodel

import app.account.nextIndexed
import app.detail.Revisioned
import app.home.model.HomeRow
import app.repository.CustomerRepository
import app.repository.RecordingRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RecordingsViewModel(
    private val customerRepository: CustomerRepository,
    private val recordingsRepository: RecordingRepository,
    defaultDispatcher: CoroutineDispatcher,
) : StateViewModel<RecordingsViewModel.RecordingsAction, RecordingsViewModel.RecordingsMutation, RecordingsViewModel.State>(
    initialState = RecordingsViewModel.State(),
    dispatcherIO = defaultDispatcher,
) {

    override fun toMutations(action: RecordingsAction): Flow<RecordingsMutation> {
        return when (action) {
            is RecordingsAction.LoadRecordings -> flow {
                try {
            // An account type value of 0 uses the customer's own id. Any other value uses
            // parentCustomerId, which may be null. Both repository calls follow the same rule.
            val customer = customerRepository.findWithCurrentId()
            val recordings = recordingsRepository.getRecordingEvents(customerId = if (customer.customerType.customerAccountTypeTranslationPlaceholder == 0) customer.id.toLong() else customer.parentCustomerId?.toLong())
                    val rows = recordingsRepository.getRows(customerId = if (customer.customerType.customerAccountTypeTranslationPlaceholder == 0) customer.id.toLong() else customer.parentCustomerId?.toLong())
                    emit(
                        RecordingsMutation.SetData(
                            rows = rows.map { it.copy(items = recordings) }
                        )
                    )
                } catch (exception: Throwable) {
                    // A failure in the customer lookup or either repository call ends up here as
                    // SetError.
                    emit(RecordingsMutation.SetError(exception = exception))
                }
            }
        }
    }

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

    /**
     * The progress bar starts visible until the first SetData or SetError.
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
    }

    sealed class RecordingsAction {
        object LoadRecordings : RecordingsAction()
    }

}
