/*
 * Creates the ChannelRepository. It first asks TvInputLocator whether a TV input id exists for the
 * app context and passes the answer as a boolean. It then resolves the channel DAO, channel API,
 * Timestamp, NetworkMonitor, AuthTokens and ExpiringIdTracker from the scope, and gives the
 * repository the IO dispatcher for its work.
 */
package app.di;

import app.api.ChannelApi;
import app.account.AuthTokens;
import app.account.ExpiringIdTracker;
import app.account.NetworkMonitor;
import app.account.Timestamp;
import app.repository.ChannelRepository;
import app.vod.ChannelDao;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import app.player.TvInputLocator;
import org.koin.core.scope.Scope;

public final class ContentRepositoryDefinition extends Lambda<ChannelRepository> implements Function2<Scope, ParametersHolder, ChannelRepository> {
    /**
     * Shared stateless lambda instance.
     */
    public static final ContentRepositoryDefinition instance = new ContentRepositoryDefinition();

    public ContentRepositoryDefinition() {
        super(2);
    }

    @Override
    public final ChannelRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The flag is true only when findTvInputId returns a non-null id. The lookup runs once
        // each time this definition runs, so a repository that is already built never sees a TV
        // input that appears later.
        return new ChannelRepository(TvInputLocator.INSTANCE.findTvInputId(ModuleExtKt.androidContext($this$single)) != null, (ChannelDao) $this$single.get(Reflection.getOrCreateKotlinClass(ChannelDao.class), null, null), (ChannelApi) $this$single.get(Reflection.getOrCreateKotlinClass(ChannelApi.class), null, null), (Timestamp) $this$single.get(Reflection.getOrCreateKotlinClass(Timestamp.class), null, null), (NetworkMonitor) $this$single.get(Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null, null), (AuthTokens) $this$single.get(Reflection.getOrCreateKotlinClass(AuthTokens.class), null, null), (ExpiringIdTracker) $this$single.get(Reflection.getOrCreateKotlinClass(ExpiringIdTracker.class), null, null), Dispatchers.getIO());
    }
}
