package app.viewmodel

import app.home.model.FormItem
import app.repository.ProviderRepository
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.StateFlow

/*
 * What the provider lookup by name (ProviderMutateContinuation) reads of ProviderSettingsViewModel,
 * under the names it reads: the view model's own members of these names are private or missing.
 */

val ProviderSettingsViewModel.providerRepository: ProviderRepository
    get() = providerSource

/** Where a failed lookup goes (the screen toasts each one): the view model's failure channel. */
val ProviderSettingsViewModel.mutations: SendChannel<Throwable>
    get() = errorSink

/** The row that takes the provider's name (the form's text row, [ProviderSettingsViewModel.addProviderItem]). */
val ProviderSettingsViewModel.providerAction: FormItem
    get() = ProviderSettingsViewModel.addProviderItem

/**
 * The row shown in place of the form while a lookup runs: the form's one row that the default
 * form leaves out ([ProviderSettingsViewModel.extraProviderItem]).
 */
val ProviderSettingsViewModel.providerPlaceholder: FormItem
    get() = ProviderSettingsViewModel.extraProviderItem

/** The provider name typed in, in the current state. */
val StateFlow<ProviderSettingsViewModel.ProviderState>.providerName: String
    get() = value.providerName

/** The form rows shown before the last change of rows, in the current state. */
val StateFlow<ProviderSettingsViewModel.ProviderState>.lastActions: List<FormItem>
    get() = value.lastActions

/** The row whose edited text is the provider's name (the provider screen's stylist reads it under this name). */
internal val ProviderSettingsViewModel.Companion.changeProviderItem: FormItem get() = addProviderItem

/** The form's empty row, which the provider screen draws as a divider (under the name it reads). */
internal val ProviderSettingsViewModel.Companion.defaultProviderItem: FormItem get() = dividerItem
