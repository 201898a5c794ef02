package app.viewmodel

import app.account.next
import app.detail.Revisioned
import app.model.AppSection
import app.repository.AppRepository
import app.repository.getAll
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import androidx.lifecycle.viewModelScope
import eu.obvano.tv.fragments.ContentListState
import eu.obvano.tv.fragments.appLeanbackRows
import eu.obvano.tv.fragments.launchAppItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class ContentListViewModel(
    private val isLoggedIn: Boolean,
    private val appRepository: AppRepository,
    defaultDispatcher: CoroutineDispatcher,
) : StateViewModel<ContentListViewModel.ContentAction, ContentListViewModel.ContentMutation, ContentListViewModel.State>(
        State(),
        defaultDispatcher,
    ) {

    sealed class ContentAction {
        object Load : ContentAction()
    }

    /** The screen's name for the actions: [Load] asks for the apps again. */
    object Action {
        val Load: ContentAction.Load
            get() = ContentAction.Load
    }

    /** A state of the screen as its binding pieces read it; [State] is the only one. */
    sealed interface ContentState

    sealed class ContentMutation {
        object SetLoading : ContentMutation()
        data class SetError(val exception: Throwable) : ContentMutation()
        data class SetData(val rows: List<AppSection>) : ContentMutation()
    }

    /**
     * The progress bar defaults to visible, so the screen shows loading before the first Load is
     * handled.
     */
    data class State(
        val rows: Revisioned<List<AppSection>> = emptyList<AppSection>().let { Revisioned(it) } as Revisioned<List<AppSection>>,
        val error: Throwable? = null,
        val isErrorTextViewVisible: Boolean = false,
        val isProgressBarVisible: Boolean = true,
        val isNoDataTextViewVisible: Boolean = false,
    ) : ContentState
    override fun toMutations(action: ContentAction): Flow<ContentMutation> {
        return when (action) {
            is ContentAction.Load -> flow {
                emit(ContentMutation.SetLoading)
                try {
                    // Whatever getAll returns for the login flag is passed on; an empty list later
                    // shows the no-data text.
                    emit(ContentMutation.SetData(appRepository.getAll(isLoggedIn)))
                } catch (e: Throwable) {
                    emit(ContentMutation.SetError(e))
                }
            }
        }
    }

    /**
     * SetData and SetError advance the rows revision, while SetLoading keeps the current rows and
     * revision.
     */
    override fun reduce(
        mutation: ContentMutation,
        state: State,
    ): State {
        return when (mutation) {
            is ContentMutation.SetData -> {
                state.copy(
                    rows = state.rows.next(mutation.rows),
                    error = null,
                    isErrorTextViewVisible = false,
                    isProgressBarVisible = false,
                    isNoDataTextViewVisible = mutation.rows.isEmpty(),
                )
            }

            is ContentMutation.SetError -> {
                state.copy(
                    rows = state.rows.next(emptyList()),
                    error = mutation.exception,
                    isErrorTextViewVisible = true,
                    isProgressBarVisible = false,
                    isNoDataTextViewVisible = false,
                )
            }

            is ContentMutation.SetLoading -> {
                // Loading hides the error text but leaves the progress bar and no-data text as
                // they were, so a reload after SetData or SetError does not show the progress bar
                // again.
                state.copy(
                    rows = state.rows,
                    error = null,
                    isErrorTextViewVisible = false,
                    isProgressBarVisible = state.isProgressBarVisible,
                    isNoDataTextViewVisible = state.isNoDataTextViewVisible,
                )
            }
        }
    }

    /*
     * The login flag and the repository under public names, for AppsMutateLambda, which reads them
     * under their own names (ContentListPieces in ViewModelPieces.kt).
     */
    val loggedIn: Boolean get() = isLoggedIn
    val apps: AppRepository get() = appRepository

    private var listState = State()
    private val uiState = MutableStateFlow<ContentListState>(ContentListState.Loading)

    /** The apps sections as leanback rows, for AppsFragment; the first load starts with the view model. */
    val uiStateFlow: StateFlow<ContentListState> = uiState

    init {
        viewModelScope.launch { loadData() }
        // A Load sent on the action channel may be taken by the state pipeline rather than by the
        // screen's own reader; its states are shown as well.
        viewModelScope.launch {
            state.drop(1).collect { next ->
                listState = next
                uiState.value = when {
                    next.error != null -> ContentListState.Error(next.error)
                    else -> ContentListState.Data(appLeanbackRows(next.rows.value))
                }
            }
        }
    }

    /** Loads the apps again (the work of [ContentAction.Load]) and publishes each step of it. */
    suspend fun loadData() {
        toMutations(ContentAction.Load).collect { mutation ->
            val next = reduce(mutation, listState)
            listState = next
            uiState.value = when {
                next.error != null -> ContentListState.Error(next.error)
                mutation is ContentMutation.SetLoading -> ContentListState.Loading
                else -> ContentListState.Data(appLeanbackRows(next.rows.value))
            }
        }
    }

    /** Launches the app of a clicked item. */
    fun launchApp(item: Any?) {
        launchAppItem(item)
    }
}
