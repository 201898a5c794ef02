/*
 * Creates the GoogleApisService Retrofit interface from the Retrofit instance bound under the name
 * GoogleApis.
 */
package app.di;

import app.api.GoogleApisService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.ParametersHolder;
import retrofit2.Retrofit;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.QualifierKt;

public final class GoogleApisDefinition extends Lambda<GoogleApisService> implements Function2<Scope, ParametersHolder, GoogleApisService> {
    public static final GoogleApisDefinition instance = new GoogleApisDefinition();

    public GoogleApisDefinition() {
        super(2);
    }

    @Override
    public final GoogleApisService invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The qualifier must match the name used when that Retrofit was bound. create() returns a
        // proxy that sends each call through that instance's base URL, client and converters.
        return (GoogleApisService) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), QualifierKt.named("GoogleApis"), null)).create(GoogleApisService.class);
    }
}
