/*
 * Orders edge/latency pairs by latency alone, leaving null ordering to compareNullable and
 * ignoring the edge.
 */
package eu.obvano.data.utils

import app.account.MediaUtilsKt.compareNullable
import eu.obvano.data.model.Edge

internal class DurationComparator : Comparator<Pair<Edge, Long?>> {
    override fun compare(p0: Pair<Edge, Long?>, p1: Pair<Edge, Long?>): Int {
        return compareNullable(p0.second, p1.second)
    }
}
