package app.di;

import android.content.Context;

import app.account.DataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

import androidcontext.AndroidContexts;
import checks.Intrinsics;
import eviction.NoOpCacheEvictor;
import functions.Function2;
import internal.Lambda;
import internal.Reflection;
import parameter.ParametersHolder;
import scope.Scope;
import storage.ExoDatabaseProvider;

/**
 * Koin-style single definition that builds the shared media cache data source factory; it is
 * invoked with the resolving scope and its parameters.
 */
public final class MediaCacheFactoryDefinition extends Lambda implements Function2 {
  public static final MediaCacheFactoryDefinition INSTANCE = new MediaCacheFactoryDefinition();

  @Override
  public final Object invoke(Object $this$single, Object it) {
    Scope scope = (Scope) $this$single;
    ParametersHolder parameters = (ParametersHolder) it;
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter(parameters, "it");
    Context context = AndroidContexts.androidContext(scope);
    // The no-op evictor never removes entries, so the "media" folder under the app cache dir can
    // only shrink when the system clears the cache.
    NoOpCacheEvictor evictor = new NoOpCacheEvictor();
    ExoDatabaseProvider databaseProvider = new ExoDatabaseProvider(context);
    // Only one SimpleCache may use a given folder at a time, so this must stay a single and must
    // be released before another is built on the same directory.
    SimpleCache cache = new SimpleCache(new File(context.getCacheDir(),
        "media"), evictor, databaseProvider);
    CacheDataSource.Factory factory = new CacheDataSource.Factory();
    factory.cache = cache;
    // Flags field set to 2; it is passed through unchanged to the cache data source.
    factory.e = 2;
    // The upstream factory is resolved from the same scope, so a DataSource.Factory definition
    // must be registered before this one is first used.
    factory.d = (DataSource.Factory) scope.get(Reflection.getOrCreateKotlinClass(DataSource.Factory.class),
        null, null);
    return factory;
  }

  public MediaCacheFactoryDefinition() {
    super(2);
  }
}
