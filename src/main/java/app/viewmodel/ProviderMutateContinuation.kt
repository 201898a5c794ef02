/*
 * Resolves the provider named in the form state. An empty name is rejected as a validation error
 * before any lookup. Otherwise the form shows providerPlaceholder while the lookup runs, and then
 * the result or the error decides the next mutation.
 */
package app.viewmodel

import app.home.model.FormItem
import br.yplay.yplaytv.R
import eu.obvano.tv.utils.FormValidationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger
import app.repository.findWithName
import app.viewmodel.ProviderSettingsViewModel as ProviderViewModel

suspend fun ProviderViewModel.mutateProvider(
    collector: FlowCollector<ProviderViewModel.ProviderMutation>
) {
    val providerName = state.providerName
    if (providerName.isEmpty()) {
        mutations.send(FormValidationException(R.string.label_provider))
        return@mutateProvider
    }
    collector.emit(ProviderViewModel.ProviderMutation.SetActions(listOf(providerPlaceholder)))
    // The placeholder stays alone on screen for one second before the lookup begins.
    delay(1000)
    try {
        val newProvider = providerRepository.findWithName(providerName)
        collector.emit(ProviderViewModel.ProviderMutation.SetNewProvider(newProvider))
    } catch (error: Throwable) {
        Logger.error(error, "Failed to fetch provider")
        mutations.send(error)
        // Restore the form items with the entered provider name
        val formItems = state.lastActions
        // Only the item with providerAction's id gets the typed name back, and every other item is
        // kept as it was.
        val items: List<FormItem> = formItems.map { item ->
            if (item.id == providerAction.id) {
                item.withValue(state.providerName)
            } else {
                item
            }
        }
        collector.emit(ProviderViewModel.ProviderMutation.SetActions(items))
    }
}
