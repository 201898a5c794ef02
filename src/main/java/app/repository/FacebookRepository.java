/*
 * Holds the app id, the FacebookService and the IO dispatcher for work with that service. The
 * constructor null-checks only the service and the dispatcher, so appId may be null.
 */
package app.repository;

import app.api.FacebookService;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookRepository {
    public final String appId;
    public final FacebookService facebookService;
    public final CoroutineDispatcher ioDispatcher;

    public FacebookRepository(String str, FacebookService facebookService2, CoroutineDispatcher ioDispatcher2) {
        Intrinsics.checkNotNullParameter(facebookService2, "facebookService");
        Intrinsics.checkNotNullParameter(ioDispatcher2, "ioDispatcher");
        this.appId = str;
        this.facebookService = facebookService2;
        this.ioDispatcher = ioDispatcher2;
    }
}
