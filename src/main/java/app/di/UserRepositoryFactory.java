/*
 * Koin singleton definition that builds an EventRepository from an EventDao, an EventCache and the
 * EventService API, each resolved without a qualifier from the scope, with Dispatchers.IO for its
 * work.
 */
package app.di;

import app.api.EventService;
import app.repository.EventRepository;
import app.vod.EventCache;
import app.vod.EventDao;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class UserRepositoryFactory extends Lambda implements Function2 {
    public static final UserRepositoryFactory instance = new UserRepositoryFactory();

    public UserRepositoryFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The lookups run left to right, so a missing EventDao stops the build before the cache or
        // service is touched. EventService is the unqualified binding from AppModuleBuilder, so
        // resolving it may also build its Retrofit the first time.
        return new EventRepository((EventDao) $this$single.get(Reflection.getOrCreateKotlinClass(EventDao.class), null, null), (EventCache) $this$single.get(Reflection.getOrCreateKotlinClass(EventCache.class), null, null), (EventService) $this$single.get(Reflection.getOrCreateKotlinClass(EventService.class), null, null), Dispatchers.getIO());
    }
}
