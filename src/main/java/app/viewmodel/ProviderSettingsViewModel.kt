/*
 * Drives the provider settings screen as a state machine over ProviderState. toMutations turns
 * each screen action into a flow of mutations, and reduce folds each mutation into a new copy of
 * the state. Typing a name stores it and then runs the provider lookup. Saving adds the pending
 * provider to the repository and reloads its domain, while reloading only drops the pending
 * provider. Save failures go to a buffered channel that the screen reads.
 */
package app.viewmodel

import kotlinx.coroutines.flow.first

import app.account.nextIndexed
import android.text.InputType
import br.yplay.yplaytv.R
import app.detail.Revisioned
import eu.obvano.data.model.Provider
import app.home.model.FormItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.receiveAsFlow
import app.repository.ProviderRepository
import app.repository.addProvider
import app.repository.reloadProviderDomain
import app.viewmodel.ProviderSettingsViewModel.ProviderAction
import app.viewmodel.ProviderSettingsViewModel.ProviderMutation
import app.viewmodel.ProviderSettingsViewModel.ProviderState

/**
 * ViewModel para gerenciar configurações de provider.
 */
class ProviderSettingsViewModel(
    private val providerRepository: ProviderRepository,
    defaultDispatcher: CoroutineDispatcher
) : StateViewModel<ProviderAction, ProviderMutation, ProviderState>(
    ProviderState(),
    defaultDispatcher,
) {
    private val mutations = Channel<ProviderMutation>()

    /**
     * uiState reads the mutations channel as a flow; a channel hands each element to one collector
     * only, so two collectors would split the values between them.
     */
    val uiState = mutations.receiveAsFlow()

    /** The screen state (the form rows and the provider waiting to be saved). */
    val stateFlow: StateFlow<ProviderState>
        get() = state

    /** Failures of saving a provider; the screen shows each one once, as a toast. */
    private val errorChannel = Channel<Throwable>(Channel.BUFFERED)
    /**
     * BUFFERED capacity lets the save flow send an error without waiting for the screen to collect
     * it, unless the buffer is full; each error reaches one collector.
     */
    val errors: Flow<Throwable> = errorChannel.receiveAsFlow()

    /*
     * The repository and the failure channel under public names, for the provider lookup by name
     * (ProviderMutateContinuation), which reads them under its own names (ProviderSettingsPieces.kt).
     */
    val providerSource: ProviderRepository get() = providerRepository
    /**
     * Exposes only the send side, so the lookup can report failures into the same errors flow
     * without reading from it.
     */
    val errorSink: SendChannel<Throwable> get() = errorChannel

    override fun toMutations(action: ProviderAction): Flow<ProviderMutation> {
        return when (action) {
            is ProviderAction.UpdateProviderName -> {
                // The name typed in is looked up once the state holds it (ProviderMutateContinuation).
                flow {
                    emit(ProviderMutation.SetProviderName(action.providerName))
                    // Suspends until the reduced state holds this name, so the lookup below reads
                    // the new name rather than the previous one.
                    state.first { it.providerName == action.providerName }
                    mutateProvider(this)
                }
            }

            ProviderAction.SaveProviders -> flow {
                // Reads the state once at the start; when no provider is pending, nothing is
                // emitted and the repository is not touched.
                state.value.newProvider?.let { provider ->
                    providerRepository.addProvider(provider)
                    // The domain is reloaded only after the add returns, and the pending provider
                    // is cleared only after both succeed; if either throws, the catch sends the
                    // error and the provider stays pending.
                    providerRepository.reloadProviderDomain(provider)
                    emit(ProviderMutation.SetNewProvider(null))
                }
            }.catch { error -> errorChannel.send(error) }

            ProviderAction.ReloadProviders -> flow {
                emit(ProviderMutation.SetNewProvider(null))
            }
        }
    }

    override fun reduce(
        mutation: ProviderMutation,
        state: ProviderState
    ): ProviderState {
        // SetActions replaces the rows through nextIndexed and keeps the list held before the
        // change in lastActions; the other two mutations each replace one field.
        return when (mutation) {
            is ProviderMutation.SetActions -> state.copy(
                actions = nextIndexed(state.actions, mutation.actions),
                lastActions = state.actions.value,
            )

            is ProviderMutation.SetProviderName -> state.copy(providerName = mutation.providerName)
            is ProviderMutation.SetNewProvider -> state.copy(newProvider = mutation.newProvider)
        }
    }

    sealed class ProviderAction {
        data class UpdateProviderName(val providerName: String) : ProviderAction()
        object SaveProviders : ProviderAction()
        object ReloadProviders : ProviderAction()
    }

    sealed class ProviderMutation {
        data class SetActions(val actions: List<FormItem>) : ProviderMutation()
        data class SetProviderName(val providerName: String) : ProviderMutation()
        data class SetNewProvider(val newProvider: Provider?) : ProviderMutation()
    }

    /**
     * Starts with four rows in this order: ids 1, 2, 5 and 3; the row with id 4 is not among them.
     */
    data class ProviderState(
        val actions: Revisioned<List<FormItem>> = Revisioned(
            listOf(
                addProviderItem,
                changeProviderItem,
                secondaryProviderItem,
                defaultProviderItem
            )
        ),
        val lastActions: List<FormItem> = emptyList(),
        val newProvider: Provider? = null,
        val providerName: String = "",
    )

    companion object {
        /**
         * Each row is built once, on first access, and that instance is returned after that, so
         * each public alias below returns the same object as its private row.
         */
        val addProviderItem: FormItem by lazy {
            FormItem(
                title = R.string.label_provider,
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                id = 1L,
                editInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                isEditable = true,
                isEnabled = true,
            )
        }

        private val changeProviderItem: FormItem by lazy {
            FormItem(
                id = 2L,
                isEnabled = true,
                description = R.string.label_change,
            )
        }

        private val secondaryProviderItem: FormItem by lazy {
            FormItem(
                id = 5L,
            )
        }

        private val defaultProviderItem: FormItem by lazy {
            FormItem(
                id = 3L,
                isEnabled = true,
                description = R.string.label_default_provider,
            )
        }

        /** The "Default provider" row: drops the provider typed in but not yet saved. */
        val removeProviderItem: FormItem
            get() = defaultProviderItem

        /** The empty row between the field and the buttons. */
        val dividerItem: FormItem
            get() = secondaryProviderItem

        /** The "Change" row: saves the provider typed in. */
        val closeItem: FormItem
            get() = changeProviderItem

        val extraProviderItem: FormItem by lazy {
            FormItem(
                id = 4L,
            )
        }
    }
}
