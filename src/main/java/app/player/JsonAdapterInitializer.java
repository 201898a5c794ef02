/*
 * Builds, when invoked, a Moshi JSON adapter for Map<String, Object> from a default Moshi
 * instance; TvInputLocator passes INSTANCE to kotlin.LazyKt.lazy, so it runs on first access.
 */
package app.player;

import java.util.Map;

public final class JsonAdapterInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

   public static final JsonAdapterInitializer INSTANCE = new JsonAdapterInitializer();

    public JsonAdapterInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        com.squareup.moshi.Moshi.Builder moshi = new com.squareup.moshi.Moshi.Builder();
        com.squareup.moshi.Moshi adapter = moshi.build();
        return adapter.adapter(com.squareup.moshi.Types.newParameterizedType(Map.class, String.class, Object.class));
    }
}
