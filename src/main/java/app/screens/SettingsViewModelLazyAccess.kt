package app.screens

import androidx.lifecycle.ViewModelLazy
import app.home.model.PreferenceModel
import app.detail.Revisioned
import app.viewmodel.DiagnosticsViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow

/*
 * The Java diagnostics screen (SettingsFragment) keeps its view model as a public
 * ViewModelLazy<DiagnosticsViewModel> field; its Kotlin jobs read the view model's state and action
 * channel through that field.
 */

/** The diagnostics state of SettingsFragment's view model (ConnectivityDiagnosticsBindUiJob). */
val ViewModelLazy<DiagnosticsViewModel>.state: StateFlow<DiagnosticsViewModel.State>
    get() = value.state

/** The diagnostics view model's action channel (ConnectivityRefreshCoroutine). */
val ViewModelLazy<DiagnosticsViewModel>.actionChannel: Channel<DiagnosticsViewModel.Action>
    get() = value.actionChannel

/** The diagnostics preference list, under the name ConnectivityDiagnosticsBindUiJob reads. */
val DiagnosticsViewModel.State.models: Revisioned<List<PreferenceModel>>
    get() = preferenceModels
