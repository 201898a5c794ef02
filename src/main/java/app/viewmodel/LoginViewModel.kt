/*
 * Runs the login screen's state on StateViewModel: toMutations turns each LoginAction into a flow
 * of Mutation, and reduce folds each mutation into an immutable State. State holds the form rows,
 * the login image, the rows shown before the last change, and the typed login and password. Two
 * side outputs sit beside the state: a SharedFlow of events and a Channel of messages, each
 * reachable under several property names. The companion builds each fixed form row once, and the
 * top-level extensions read State fields straight off a StateFlow.
 */
package app.viewmodel

import app.account.nextIndexed
import android.text.InputType
import br.yplay.yplaytv.R
import app.detail.Revisioned
import eu.obvano.data.model.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.filterIsInstance
import app.home.model.FormItem
import app.repository.SmsRepository
import app.repository.VendorRepository
import app.viewmodel.StateViewModel

/**
 * The screen starts from State's defaults, and defaultDispatcher is passed on to StateViewModel.
 */
class LoginViewModel(
        val allowMacAddressLogin: Boolean,
        val allowQrCodeLogin: Boolean,
        val allowSkip: Boolean,
        val allowGoogleLogin: Boolean,
        val initialLogin: String?,
        val provider: Provider,
        val smsRepository: SmsRepository,
        val vendorRepository: VendorRepository,
        defaultDispatcher: CoroutineDispatcher
) : StateViewModel<LoginViewModel.LoginAction, LoginViewModel.Mutation, LoginViewModel.State>(State(), defaultDispatcher) {

    /**
     * Built with no replay and no extra buffer, so emit suspends until every current subscriber
     * takes the value, and a value emitted while nobody collects is dropped.
     */
    private val _events = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = _events

    /**
     * A Channel consumed as a flow hands each message to a single collector, and consumeAsFlow
     * would allow only one collection in total; receiveAsFlow lets the login screen collect the
     * messages again each time its view is built anew.
     */
    private val messageChannel = Channel<Any>()
    /**
     * messageChannel has no buffer, so a sender suspends until a collector of messages receives
     * the element.
     */
    val messages = messageChannel.receiveAsFlow()

    /** Where the form's steps send their errors (a Throwable each); read through [messages]. */
    val mutationChannel: Channel<Any>
        get() = messageChannel

    /** The errors to show, one toast each; the same flow as [messages]. */
    val errors: Flow<Any>
        get() = messages

    /** Where a successful login sends its session token; read through [events]. */
    val actionChannel2: MutableSharedFlow<Any>
        get() = _events

    /** The session tokens of successful logins (by password, by MAC address). */
    val loginTokens: Flow<String>
        get() = events.filterIsInstance()

    /**
     * For SetActions, lastActions takes the old state's list before it is replaced; for example,
     * rows [login, password] followed by SetActions([spacer]) leave actions wrapping [spacer] and
     * lastActions [login, password]. loginImage is always overwritten, so a mutation that gives
     * none clears it to null. SetLogin and SetPassword each replace only their own field.
     */
    override fun reduce(mutation: Mutation, state: State): State = when (mutation) {
        is Mutation.SetActions -> state.copy(
                actions = state.actions.nextIndexed(mutation.actions),
                loginImage = mutation.loginImage,
                lastActions = state.actions.value
        )
        is Mutation.SetLogin -> state.copy(login = mutation.login)
        is Mutation.SetPassword -> state.copy(password = mutation.password)
    }

    sealed class LoginAction {
        object SubmitLogin : LoginAction()
        object LoadProviders : LoginAction()
        object RefreshSession : LoginAction()
        data class UpdateLogin(val login: String) : LoginAction()
        data class UpdatePassword(val password: String) : LoginAction()
    }

    /**
     * Text edits become exactly one mutation through flowOf. RefreshSession and SubmitLogin run
     * inside a flow builder, so their login step starts only when the returned flow is collected,
     * and runs again on each collection.
     */
    override fun toMutations(action: LoginAction): Flow<Mutation> = when (action) {
        is LoginAction.LoadProviders -> loginMutate()
        is LoginAction.RefreshSession -> flow<Mutation> { loginByMac() }
        is LoginAction.SubmitLogin -> flow<Mutation> { loginMutation(this@LoginViewModel) }
        is LoginAction.UpdateLogin -> flowOf(Mutation.SetLogin(action.login))
        is LoginAction.UpdatePassword -> flowOf(Mutation.SetPassword(action.password))
    }

    sealed class Mutation {
        data class SetActions(val actions: List<FormItem>, val loginImage: LoginImage? = null) : Mutation()
        data class SetLogin(val login: String) : Mutation()
        data class SetPassword(val password: String) : Mutation()
    }
    /**
     * The defaults are an empty form, no image and empty login and password strings.
     */
    data class State(
        val actions: Revisioned<List<FormItem>> = Revisioned(emptyList<FormItem>()),
        val loginImage: LoginImage? = null,
        val lastActions: List<FormItem> = emptyList(),
        val login: String = "",
        val password: String = ""
    )
    /**
     * Each row is built by lazy on first access and then shared by every caller. The ids 1 to 15
     * are all distinct.
     */
    companion object LoginItems {
        /**
         * inputType and rawInputType carry the same flags: plain text with suggestions turned off.
         */
        val loginItem by lazy {
            FormItem(
                title = R.string.label_login,
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                id = 1L,
                rawInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                editable = true,
                focusable = true
            )
        }
        /**
         * The password variation is added to the same text flags, so the field masks its input.
         */
        val passwordItem by lazy {
            FormItem(
                title = R.string.label_password,
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                id = 2L,
                rawInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                editable = true,
                focusable = true
            )
        }
        /**
         * Rows that act as buttons set focusable and a label resource but no title or input type.
         */
        val logInItem by lazy {
            FormItem(id = 3L, focusable = true, label = R.string.label_log_in)
        }
        /**
         * Carries only an id, so the row is not focusable and has no label, unlike the button
         * rows.
         */
        val separatorItem by lazy {
            FormItem(id = 4L)
        }
        val macAddressItem by lazy {
            FormItem(id = 5L, focusable = true, label = R.string.label_log_in_with_mac_address)
        }
        val qrCodeItem by lazy {
            FormItem(id = 6L, focusable = true, label = R.string.label_log_in_with_qr_code)
        }
        val googleItem by lazy {
            FormItem(id = 7L, focusable = true, label = R.string.label_continue_with_google)
        }
        val providerItem by lazy {
            FormItem(id = 8L, focusable = true, label = R.string.label_provider)
        }
        val systemSettingsItem by lazy {
            FormItem(id = 9L, focusable = true, label = R.string.label_system_settings)
        }
        val spacerItem by lazy {
            FormItem(id = 10L)
        }
        /** The spacer row alone: the form while a request runs. */
        val spacerItems: FormItem
            get() = spacerItem
        val skipItem by lazy {
            FormItem(id = 11L, focusable = true, label = R.string.label_skip)
        }
        val tryAgainItem by lazy {
            FormItem(id = 12L, focusable = true, label = R.string.label_try_again)
        }
        val dividerItem by lazy {
            FormItem(id = 13L)
        }
        val appPreferencesItem by lazy {
            FormItem(id = 14L, focusable = true, label = R.string.label_app_preferences)
        }
        val facebookItem by lazy {
            FormItem(id = 15L, focusable = true, label = R.string.label_continue_with_facebook)
        }
    }
}

/*
 * The login steps (loginMutate) read the current state's fields through the state flow itself.
 */
internal val kotlinx.coroutines.flow.StateFlow<LoginViewModel.State>.login: String
    get() = value.login

/**
 * Each of these getters reads the flow's value at the moment of the call. Reading login and then
 * password can therefore see two different states if a mutation lands in between.
 */
internal val kotlinx.coroutines.flow.StateFlow<LoginViewModel.State>.password: String
    get() = value.password

internal val kotlinx.coroutines.flow.StateFlow<LoginViewModel.State>.lastActions: List<FormItem>
    get() = value.lastActions

/**
 * Returns the Revisioned wrapper itself; the items extension below unwraps it to the plain list.
 */
internal val kotlinx.coroutines.flow.StateFlow<LoginViewModel.State>.actions: Revisioned<List<FormItem>>
    get() = value.actions

/** The form rows of a revision. */
internal val Revisioned<List<FormItem>>.items: List<FormItem>
    get() = value
