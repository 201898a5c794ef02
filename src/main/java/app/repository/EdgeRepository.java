/*
 * Holds the edge id, the EdgeService and the IO dispatcher used for work with that service. The
 * constructor rejects a null service or dispatcher but accepts any id.
 */
package app.repository;

import app.api.EdgeService;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class EdgeRepository {
    public final long edgeId;
    public final EdgeService edgeService;
    public final CoroutineDispatcher ioDispatcher;

    public EdgeRepository(long j, EdgeService edgeService2, CoroutineDispatcher ioDispatcher2) {
        Intrinsics.checkNotNullParameter(edgeService2, "edgeService");
        Intrinsics.checkNotNullParameter(ioDispatcher2, "ioDispatcher");
        this.edgeId = j;
        this.edgeService = edgeService2;
        this.ioDispatcher = ioDispatcher2;
    }
}
