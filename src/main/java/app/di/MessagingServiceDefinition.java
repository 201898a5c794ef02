/*
 * Builds the MessagingService API client from the Retrofit registered under the "Mw" qualifier;
 * the Koin single around it keeps that one client for every later lookup.
 */
package app.di;

import app.api.MessagingService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Single definition for MessagingService, created from the Retrofit bound under the "Mw" qualifier.
 */
public final class MessagingServiceDefinition extends Lambda<MessagingService> implements Function2<Scope, ParametersHolder, MessagingService> {
    public static final MessagingServiceDefinition instance = new MessagingServiceDefinition();

    public MessagingServiceDefinition() {
        super(2);
    }

    @Override
    public final MessagingService invoke(Scope $this$single, ParametersHolder it) {
        // A null scope or holder throws NullPointerException naming it; the holder is otherwise
        // unused.
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Retrofit.create gives a proxy whose methods issue the calls declared by
        // MessagingService's annotations through that Retrofit's base URL, client and converters;
        // a Retrofit bound under another qualifier is not found.
        return (MessagingService) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), QualifierKt.named("Mw"), null)).create(MessagingService.class);
    }
}
