/*
 * Creates the FacebookService Retrofit interface from the Retrofit instance bound under the name
 * FacebookApis.
 */
package app.di;

import app.api.FacebookService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.ParametersHolder;
import retrofit2.Retrofit;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.QualifierKt;

public final class FacebookApisDefinition extends Lambda<FacebookService> implements Function2<Scope, ParametersHolder, FacebookService> {
    public static final FacebookApisDefinition instance = new FacebookApisDefinition();

    public FacebookApisDefinition() {
        super(2);
    }

    @Override
    public final FacebookService invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The name must match the qualifier used when that Retrofit was bound. A different name
        // resolves another binding or fails. create() returns a proxy whose calls use that
        // Retrofit's base URL, client and converters.
        return (FacebookService) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), QualifierKt.named("FacebookApis"), null)).create(FacebookService.class);
    }
}
