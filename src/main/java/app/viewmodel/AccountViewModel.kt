package app.viewmodel

import app.account.UserSession
import app.home.model.MenuAction
import app.home.model.Row
import app.home.model.VendorLinks
import app.repository.VendorRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineDispatcher
import app.logging.Logger
import br.yplay.yplaytv.R
import kotlinx.coroutines.flow.flow
import androidx.lifecycle.viewModelScope
import eu.obvano.tv.fragments.ContentListState
import eu.obvano.tv.fragments.accountLeanbackRows
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class AccountViewModel(
    private val showLogOut: Boolean,
    private val showLogIn: Boolean,
    private val fetchVendor: Boolean,
    private val sessionManager: UserSession,
    private val vendorRepository: VendorRepository?,
    defaultDispatcher: CoroutineDispatcher,
) :
    StateViewModel<AccountViewModel.Action, AccountViewModel.Mutation, AccountViewModel.State>(State(), defaultDispatcher) {

    sealed class Action {
        object Load : Action()
    }

    /** The screen's events: each is sent on [actionChannel] as its action ([Load] asks for the rows again). */
    object Event {
        val Load: Action.Load
            get() = Action.Load
    }

    sealed class Mutation {
        data class SetData(val rows: List<Row>) : Mutation()
    }

    data class State(val rows: List<Row> = emptyList()) {}

    override fun toMutations(action: Action): Flow<Mutation> {
        return when (action) {
            is Action.Load -> {
                flow {
                    val newRows = mutableListOf<Row>()

                    val profile = sessionManager.getProfile()
                    // Add profile card when signed in
                    if (profile != null) {
                        newRows += Row.ProfileRow(profile)
                    }

                    // Add user actions row
                    val userActions = mutableListOf<MenuAction>()
                    if (profile != null) {
                        userActions += MenuAction(R.id.action_change_profile)
                        userActions += MenuAction(R.id.action_favorite_channels)

                        // The log-out entry is added only when showLogOut is false.
                        if (!showLogOut) {
                            userActions += MenuAction(R.id.action_log_out)
                        }
                    } else {
                        // Build flavor check
                        if (!"exampleGooglePlayStore".equals(
                                "Multivendor",
                                ignoreCase = true
                            ) || showLogIn
                        ) {
                            userActions += MenuAction(R.id.action_log_in)
                        }
                    }

                    // An empty action list adds no row, so the actions row with id 1 may be
                    // absent.
                    if (userActions.isNotEmpty())
                        newRows += Row.ActionsRow(1, userActions)

                    // Add app settings row
                    val appSettings = mutableListOf<MenuAction>(MenuAction(R.id.action_app_preferences))

                    // Vendor links are looked up only for a signed-in profile when fetchVendor is
                    // set; a null repository or vendor, or one with no links, adds nothing.
                    if (profile != null && fetchVendor) {
                        try {
                            val vendor = vendorRepository?.findWithCurrentId()
                            if (vendor != null && vendor.links.isNotEmpty()) {
                                appSettings += VendorLinks(vendor.links)
                            }
                        } catch (e: Throwable) {
                            Logger.error(e, "Failed to fetch data")
                        }
                    }
                    // Build flavor check
                    if ("exampleGooglePlayStore".equals("Launcher", ignoreCase = true)) {
                        appSettings += MenuAction(R.id.action_system_settings)
                    }
                    // The settings row with id 2 is always emitted and always holds at least the
                    // preferences entry.
                    newRows += Row.ActionsRow(2, appSettings)

                    emit(Mutation.SetData(newRows))
                }
            }

        }
    }

    /**
     * Each SetData replaces the whole row list; nothing from the previous state is kept.
     */
    override fun reduce(
        mutation: Mutation,
        state: State
    ): State {
        return when (mutation) {
            is Mutation.SetData -> State(mutation.rows)
        }
    }

    private val uiState = MutableStateFlow<ContentListState>(ContentListState.Loading)

    /** The account rows as leanback rows, for AccountFragment; the first load starts with the view model. */
    val uiStateFlow: StateFlow<ContentListState> = uiState

    init {
        viewModelScope.launch { loadData() }
        // A Load sent on the action channel may be taken by the state pipeline rather than by the
        // screen's own reader; its rows are shown as well.
        viewModelScope.launch {
            state.drop(1).collect { next -> uiState.value = ContentListState.Data(accountLeanbackRows(next.rows)) }
        }
    }

    /** Builds the rows again (the work of [Action.Load]) and publishes them, or the error that stopped it. */
    suspend fun loadData() {
        try {
            toMutations(Action.Load).collect { mutation ->
                uiState.value = ContentListState.Data(accountLeanbackRows(reduce(mutation, State()).rows))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            uiState.value = ContentListState.Error(e)
        }
    }

    /** Empties the rows on screen, so that the next [loadData] starts from nothing. */
    fun clearData() {
        uiState.value = ContentListState.Data(emptyList())
    }
}
