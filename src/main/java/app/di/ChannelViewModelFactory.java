/*
 * A Koin factory that builds a MultivendorProviderViewModel from the scope's NetworkMonitor and
 * ProviderRepository. The parameters holder is ignored.
 */
package app.di;

import app.account.NetworkMonitor;
import kotlinx.coroutines.Dispatchers;
import app.repository.ProviderRepository;
import app.viewmodel.MultivendorProviderViewModel;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ChannelViewModelFactory extends Lambda implements Function2 {
    public static final ChannelViewModelFactory INSTANCE = new ChannelViewModelFactory();

    public ChannelViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        // The view model is handed Dispatchers.Default, the pool for CPU-bound work, rather than
        // the IO pool.
        return new MultivendorProviderViewModel((NetworkMonitor) scope.get(Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null, null), (ProviderRepository) scope.get(Reflection.getOrCreateKotlinClass(ProviderRepository.class), null, null), Dispatchers.getDefault());
    }
}
