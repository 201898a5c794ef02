/*
 * Passes each non-null provider to the downstream collector and silently drops null values.
 */
package app.screens

import eu.obvano.data.model.Provider
import kotlinx.coroutines.flow.FlowCollector

class ProviderMapNotNullFlow(private val downstream: FlowCollector<Provider?>) : FlowCollector<Provider?> {
    override suspend fun emit(value: Provider?) {
        if (value != null) {
            this.downstream.emit(value)
        }
    }
}
