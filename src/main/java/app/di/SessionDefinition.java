/*
 * Builds the VodRepository singleton from the VodDao registered in CacheModuleConfig, the VodApi
 * that ConfigServiceDefinition creates, AuthTokens, ExpiringIdTracker and the IO dispatcher.
 */
package app.di;

import app.account.AuthTokens;
import app.account.ExpiringIdTracker;
import app.api.VodApi;
import app.vod.VodDao;
import app.repository.VodRepository;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;

public final class SessionDefinition extends Lambda implements Function2 {
    public static final SessionDefinition INSTANCE = new SessionDefinition();

    public SessionDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope receiver = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // All four dependencies must be bound or get throws; MediaPlayerFactory also resolves
        // VodRepository for every PlayerController it builds.
        return new VodRepository((VodDao) receiver.get(Reflection.getOrCreateKotlinClass(VodDao.class), null, null), (VodApi) receiver.get(Reflection.getOrCreateKotlinClass(VodApi.class), null, null), (AuthTokens) receiver.get(Reflection.getOrCreateKotlinClass(AuthTokens.class), null, null), (ExpiringIdTracker) receiver.get(Reflection.getOrCreateKotlinClass(ExpiringIdTracker.class), null, null), Dispatchers.getIO());
    }
}
