/*
 * Unwraps each revisioned list of segmented shows and forwards only the inner list to the
 * downstream collector.
 */
package app.screens

import app.detail.Revisioned
import kotlinx.coroutines.flow.FlowCollector

class TvGuideMappingFlow(private val downstream: FlowCollector<List<SegmentedTvShow>>) : FlowCollector<Revisioned<List<SegmentedTvShow>>> {
    override suspend fun emit(value: Revisioned<List<SegmentedTvShow>>) {
        downstream.emit(value.value)
    }
}
