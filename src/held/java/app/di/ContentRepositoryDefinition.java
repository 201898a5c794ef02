package app.di;

import api.ChannelApi;
import app.account.AuthTokens;
import app.account.ExpiringIdTracker;
import app.account.NetworkMonitor;
import app.account.Timestamp;
import app.repository.ChannelRepository;
import app.vod.ChannelDao;
import async.ListUtils;
import functions.Function2;
import internal.Intrinsics;
import jvm.Lambda;
import jvm.Reflection;
import koinext.KoinExtensions;
import parameter.ParametersHolder;
import app.player.TvInputLocator;
import scope.Scope;

public final class ContentRepositoryDefinition extends Lambda implements Function2<Scope, ParametersHolder, ChannelRepository> {
    public static final ContentRepositoryDefinition instance = new ContentRepositoryDefinition();

    public ContentRepositoryDefinition() {
        super(2);
    }

    @Override
    public final ChannelRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        return new ChannelRepository(TvInputLocator.INSTANCE.findTvInputId(KoinExtensions.androidContext($this$single)) != null, (ChannelDao) $this$single.b(Reflection.a(ChannelDao.class), null, null), (ChannelApi) $this$single.b(Reflection.a(ChannelApi.class), null, null), (Timestamp) $this$single.b(Reflection.a(Timestamp.class), null, null), (NetworkMonitor) $this$single.b(Reflection.a(NetworkMonitor.class), null, null), (AuthTokens) $this$single.b(Reflection.a(AuthTokens.class), null, null), (ExpiringIdTracker) $this$single.b(Reflection.a(ExpiringIdTracker.class), null, null), ListUtils.forRepositories);
    }
}
