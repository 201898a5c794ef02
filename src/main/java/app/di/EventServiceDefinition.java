/*
 * Builds the EventService API client from the Retrofit instance registered under the "Mw"
 * qualifier; the Koin single that wraps it keeps that client for later lookups.
 */
package app.di;

import app.api.EventService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Single definition for EventService, created from the Retrofit bound under the "Mw" qualifier.
 */
public final class EventServiceDefinition extends Lambda<EventService> implements Function2<Scope, ParametersHolder, EventService> {
    public static final EventServiceDefinition instance = new EventServiceDefinition();

    public EventServiceDefinition() {
        super(2);
    }

    @Override
    public final EventService invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Retrofit.create returns a proxy whose methods send the requests declared by
        // EventService's annotations, using that Retrofit's base URL, client and converters; the
        // qualifier must match the one the Retrofit was bound with, or Koin cannot resolve it.
        return (EventService) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), QualifierKt.named("Mw"), null)).create(EventService.class);
    }
}
