/*
 * Koin singleton definition that builds a FacebookRepository from a string resource of the Android
 * context, the unqualified FacebookService bound in AppModuleBuilder, and Dispatchers.IO for its
 * work.
 */
package app.di;

import app.api.FacebookService;
import app.repository.FacebookRepository;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class FacebookLoginFactory extends Lambda implements Function2 {
    public static final FacebookLoginFactory instance = new FacebookLoginFactory();

    public FacebookLoginFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The string is read once, when this singleton is first built. The service lookup also
        // builds FacebookService on first use, and that in turn resolves the Retrofit named
        // "FacebookApis".
        return new FacebookRepository(ModuleExtKt.androidContext($this$single).getString(br.yplay.yplaytv.R.string.facebook_access_token), (FacebookService) $this$single.get(Reflection.getOrCreateKotlinClass(FacebookService.class), null, null), Dispatchers.getIO());
    }
}
