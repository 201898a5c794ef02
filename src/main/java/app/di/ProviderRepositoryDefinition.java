/*
 * Assembles ProviderRepository from the calling scope: NetworkMonitor supplies the MAC list,
 * ProviderConfig and ProviderNameService are resolved unqualified, and Dispatchers.IO is passed as
 * the repository's coroutine dispatcher. The four values go to the constructor in that order:
 * provider id, config, name service, dispatcher.
 */
package app.di;

import app.account.NetworkMonitor;
import app.api.ProviderConfig;
import app.api.ProviderNameService;
import app.repository.ProviderRepository;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin single for ProviderRepository. Its provider id is the device's first MAC address (null when
 * there is none), which is what the provider look-up by MAC sends.
 */
public final class ProviderRepositoryDefinition extends Lambda<ProviderRepository> implements Function2<Scope, ParametersHolder, ProviderRepository> {
    public static final ProviderRepositoryDefinition INSTANCE = new ProviderRepositoryDefinition();

    public ProviderRepositoryDefinition() {
        super(2);
    }

    @Override
    public final ProviderRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // NetworkMonitor is needed only to read the MAC list once, here; the repository is not
        // given the monitor.
        NetworkMonitor networkMonitor = (NetworkMonitor) $this$single.get(Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null, null);
        // firstOrNull picks the first entry, so a list [a, b] gives the id a, and an empty list
        // gives null instead of throwing.
        return new ProviderRepository(
                (String) CollectionsKt.firstOrNull(networkMonitor.getMacAddresses()),
                (ProviderConfig) $this$single.get(Reflection.getOrCreateKotlinClass(ProviderConfig.class), null, null),
                (ProviderNameService) $this$single.get(Reflection.getOrCreateKotlinClass(ProviderNameService.class), null, null),
                Dispatchers.getIO());
    }
}
