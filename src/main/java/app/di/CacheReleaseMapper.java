/*
 * Function that releases the cache behind a data source factory, but only when the factory is a
 * CacheDataSource.Factory whose cache is set. Anything else, null included, is ignored and Unit is
 * returned.
 */
package app.di;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CacheReleaseMapper extends Lambda implements Function1 {
  public static final CacheReleaseMapper INSTANCE = new CacheReleaseMapper();

  @Override
  public final Object invoke(Object value) {
    DataSource.Factory dataSourceFactory = (DataSource.Factory) value;
    CacheDataSource.Factory factory;
    // instanceof is false for null, so a null argument takes the no-op path instead of throwing.
    if (dataSourceFactory instanceof CacheDataSource.Factory) {
      factory = (CacheDataSource.Factory) dataSourceFactory;
    } else {
      factory = null;
    }
    if (factory != null) {
      Cache cache = factory.getCache();
      if (cache != null) {
        cache.release();
      }
    }
    return Unit.INSTANCE;
  }

  public CacheReleaseMapper() {
    super(1);
  }
}
