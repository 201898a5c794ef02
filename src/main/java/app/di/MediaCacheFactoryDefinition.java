/*
 * Builds an ExoPlayer CacheDataSource.Factory that reads through a SimpleCache kept in the "media"
 * folder of the app cache directory, with its index stored through an ExoDatabaseProvider.
 * Anything not served from the cache is fetched through the DataSource.Factory resolved from the
 * scope.
 */
package app.di;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;

public final class MediaCacheFactoryDefinition extends Lambda implements Function2 {
  public static final MediaCacheFactoryDefinition INSTANCE = new MediaCacheFactoryDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    ParametersHolder parameters = (ParametersHolder) it;
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter(parameters, "it");
    Context context = ModuleExtKt.androidContext(scope);
    // NoOpCacheEvictor never removes content, so stored media is kept with no size limit.
    NoOpCacheEvictor evictor = new NoOpCacheEvictor();
    ExoDatabaseProvider databaseProvider = new ExoDatabaseProvider(context);
    // A SimpleCache locks its folder, and a second one on the same folder in the process throws.
    // This lambda must therefore not run again unless the earlier cache was released, as
    // CacheReleaseMapper does.
    SimpleCache cache = new SimpleCache(new File(context.getCacheDir(),
        "media"), evictor, databaseProvider);
    CacheDataSource.Factory factory = new CacheDataSource.Factory();
    factory.setCache(cache);
    // Flags set to 2 (FLAG_IGNORE_CACHE_ON_ERROR); they are passed through unchanged to the cache data source.
    factory.setFlags(2);
    factory.setUpstreamDataSourceFactory((DataSource.Factory) scope.get(Reflection.getOrCreateKotlinClass(DataSource.Factory.class),
        null, null));
    return factory;
  }

  public MediaCacheFactoryDefinition() {
    super(2);
  }
}
