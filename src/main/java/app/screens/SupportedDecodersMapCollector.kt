/*
 * Unwraps each Revisioned item and emits only its value to the downstream collector.
 */
package app.screens

import app.detail.Revisioned
import kotlinx.coroutines.flow.FlowCollector

internal class SupportedDecodersMapCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<Revisioned<T>> {
    override suspend fun emit(value: Revisioned<T>) {
        return downstream.emit(value.value)
    }
}
