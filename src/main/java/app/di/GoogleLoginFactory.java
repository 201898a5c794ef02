/*
 * Koin singleton definition that builds a GoogleRepository from two string resources of the
 * Android context, the unqualified GoogleApisService bound in AppModuleBuilder, and Dispatchers.IO
 * for its work.
 */
package app.di;

import app.api.GoogleApisService;
import app.repository.GoogleRepository;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class GoogleLoginFactory extends Lambda implements Function2 {
    public static final GoogleLoginFactory instance = new GoogleLoginFactory();

    public GoogleLoginFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Both strings are read from the same context in argument order, before the service
        // lookup. Because the definition is a singleton, later changes to those resources do not
        // reach this repository. A missing Android context fails at the first androidContext call.
        return new GoogleRepository(ModuleExtKt.androidContext($this$single).getString(br.yplay.yplaytv.R.string.google_login_client_id), ModuleExtKt.androidContext($this$single).getString(br.yplay.yplaytv.R.string.google_login_client_secret), (GoogleApisService) $this$single.get(Reflection.getOrCreateKotlinClass(GoogleApisService.class), null, null), Dispatchers.getIO());
    }
}
