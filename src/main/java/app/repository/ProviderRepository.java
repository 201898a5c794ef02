/*
 * Holds a provider id, a ProviderConfig, the ProviderNameService and the IO dispatcher for calls
 * to that service. The constructor null-checks only the service and the dispatcher, so the id and
 * the config are stored as given, null included.
 */
package app.repository;

import app.api.ProviderConfig;
import app.api.ProviderNameService;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderRepository {
    public final CoroutineDispatcher ioDispatcher;
    public final String providerId;
    public final ProviderConfig providerConfig;
    public final ProviderNameService providerService;

    public ProviderRepository(String str, ProviderConfig providerConfig2,
                              ProviderNameService providerNameService,
                              CoroutineDispatcher ioDispatcher2) {
        Intrinsics.checkNotNullParameter(providerNameService, "providerService");
        Intrinsics.checkNotNullParameter(ioDispatcher2, "ioDispatcher");
        this.providerId = str;
        this.providerConfig = providerConfig2;
        this.providerService = providerNameService;
        this.ioDispatcher = ioDispatcher2;
    }
}
