/*
 * Emits a placeholder action list, waits one second, then looks up the provider by MAC address and
 * emits it. On failure it sends the error through the view model's mutation channel and restores
 * the last actions.
 */
package app.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ProviderViewModel.Mutation>.providerMutation(
    providerViewModel: ProviderViewModel
) {
    // Provider selection only exists in the multivendor flavor
    if ("exampleGooglePlayStore".equals("Multivendor", ignoreCase = true).not()) {
        return
    }

    emit(ProviderViewModel.Mutation.SetActions(listOf(ProviderViewModel.dynamicItems)))
    delay(1_000)
    try {
        val provider = providerViewModel.providerRepository.findWithMacAddress()
        emit(ProviderViewModel.Mutation.SetNewProvider(provider))
    } catch (ex: Throwable) {
        ex.printStackTrace()
        providerViewModel.mutationChannel.send(ex)
        // toMutableList copies lastActions, so the emitted list is a separate list from the one
        // held in state.
        emit(ProviderViewModel.Mutation.SetActions(providerViewModel.state.lastActions.toMutableList()))
    }
}
