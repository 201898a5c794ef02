/*
 * Holds a client id, an API key, the GoogleApisService and the IO dispatcher for calls to that
 * service. Only the service and the dispatcher are null-checked.
 */
package app.repository;

import app.api.GoogleApisService;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleRepository {
    public final String apiKey;
    public final String clientId;
    public final GoogleApisService googleApisService;
    public final CoroutineDispatcher ioDispatcher;

    public GoogleRepository(String str, String str2, GoogleApisService googleApisService2, CoroutineDispatcher ioDispatcher2) {
        Intrinsics.checkNotNullParameter(googleApisService2, "googleApisService");
        Intrinsics.checkNotNullParameter(ioDispatcher2, "ioDispatcher");
        // The first string argument becomes clientId and the second becomes apiKey, so callers
        // must pass them in that order.
        this.clientId = str;
        this.apiKey = str2;
        this.googleApisService = googleApisService2;
        this.ioDispatcher = ioDispatcher2;
    }
}
