/*
 * Holds one shared Moshi adapter for Map<String, Object>, built on first use through Kotlin's
 * lazy. The class itself cannot be instantiated.
 */
package app.player;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * JSON for the TV provider's channel rows: {@link #jsonEncoder} writes the tuner parameters map
 * stored as a channel's {@code internal_provider_data}.
 */
public final class ChannelProvider {
    /**
     * LazyKt.lazy uses synchronized initialisation by default, so concurrent first callers get the
     * same adapter.
     */
    public static final Lazy<JsonAdapter<Map<String, Object>>> jsonEncoder = LazyKt.lazy(
            () -> new Moshi.Builder().build().adapter(Types.newParameterizedType(Map.class, String.class, Object.class)));

    private ChannelProvider() {
    }
}
