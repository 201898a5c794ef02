/*
 * Forwards provider changes from a provider fragment's view model to the fragment's result
 * listeners. Each new non-null provider goes out once as a bundle under the key "provider".
 */
package app.screens

import app.logging.logEvent
import eu.obvano.data.model.Provider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

internal class ProviderBindJob(private val fragment: ProviderFragment) {
    /** ProviderFragment.onViewCreated starts it: passes each saved provider on as the "ProviderFragment.onProviderChanged" result. */
    suspend fun run() = bind()

    suspend fun bind() {
        // filterNotNull runs after distinctUntilChanged, so the sequence A, null, A emits A twice,
        // while A, A emits it once.
        fragment.fragmentViewModel.state
            .map { it.newProvider }
            .distinctUntilChanged()
            .filterNotNull()
            .collect(ProviderChangedCollector(fragment))
    }

    private class ProviderChangedCollector(private val fragment: ProviderFragment) : FlowCollector<Provider> {
        override suspend fun emit(value: Provider) {
            fragment.setFragmentResult(
                "ProviderFragment.onProviderChanged",
                bundleOf("provider" to value),
            )
        }
    }
}
