/*
 * Builds the VendorRepository singleton from the bound Provider's directHash, the VendorService
 * Retrofit service and the IO dispatcher.
 */
package app.di;

import app.api.VendorService;
import app.repository.VendorRepository;
import eu.obvano.data.model.Provider;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;

public final class PlaybackDefinition extends Lambda implements Function2 {
    public static final PlaybackDefinition INSTANCE = new PlaybackDefinition();

    public PlaybackDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope receiver = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Provider must be bound or get throws; SettingsViewModelDefinition asks for this
        // repository only after getOrNull has found a Provider.
        return new VendorRepository(((Provider) receiver.get(Reflection.getOrCreateKotlinClass(Provider.class), null, null)).directHash, (VendorService) receiver.get(Reflection.getOrCreateKotlinClass(VendorService.class), null, null), Dispatchers.getIO());
    }
}
