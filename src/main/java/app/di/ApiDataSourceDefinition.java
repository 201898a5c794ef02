/*
 * Creates the ChannelCategoryRepository from the ChannelCategoryDao and ChannelCategoryService
 * resolved from the Koin scope, plus the IO dispatcher.
 */
package app.di;

import app.api.ChannelCategoryService;
import app.repository.ChannelCategoryRepository;
import app.vod.ChannelCategoryDao;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.Dispatchers;

public final class ApiDataSourceDefinition extends Lambda implements Function2 {
    public static final ApiDataSourceDefinition INSTANCE = new ApiDataSourceDefinition();

    public ApiDataSourceDefinition() {
        super(2);
    }

    /**
     * The second argument, the Koin parameters, is ignored. Both dependencies are looked up
     * without a qualifier, so each must have a default definition in the scope.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        // The repository combines the local DAO with the remote service and uses the Dispatchers.IO
        // dispatcher.
        return new ChannelCategoryRepository((ChannelCategoryDao) single.get(Reflection.getOrCreateKotlinClass(ChannelCategoryDao.class), null, null), (ChannelCategoryService) single.get(Reflection.getOrCreateKotlinClass(ChannelCategoryService.class), null, null), Dispatchers.getIO());
    }
}
