/*
 * Builds ProfileService as a Retrofit interface proxy: it resolves the Retrofit registered under
 * the "Mw" qualifier from the calling scope and asks it to create the service, so the service uses
 * that Retrofit's base URL, client and converters.
 */
package app.di;

import app.api.ProfileService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Single definition for ProfileService, created from the Retrofit bound under the "Mw" qualifier.
 */
public final class ProfileServiceDefinition extends Lambda<ProfileService> implements Function2<Scope, ParametersHolder, ProfileService> {
    public static final ProfileServiceDefinition instance = new ProfileServiceDefinition();

    public ProfileServiceDefinition() {
        super(2);
    }

    @Override
    public final ProfileService invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // An unqualified Retrofit is never used here; without an "Mw" binding the Koin lookup
        // throws instead of falling back.
        return (ProfileService) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), QualifierKt.named("Mw"), null)).create(ProfileService.class);
    }
}
