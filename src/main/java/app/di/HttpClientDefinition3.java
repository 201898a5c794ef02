/*
 * The PreviewChannelHelper wraps the context that Koin's Android extension stored at startup;
 * PreferencesModuleDefinitions registers this definition as a root-scope single.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

/**
 * Single definition that builds the PreviewChannelHelper from the Android context of the scope.
 */
public final class HttpClientDefinition3 extends Lambda implements Function2 {
    public static final HttpClientDefinition3 INSTANCE = new HttpClientDefinition3();

    public HttpClientDefinition3() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // androidContext throws when Koin was started without an Android context, so resolving
        // this single fails in that setup.
        return new androidx.tvprovider.media.tv.PreviewChannelHelper(ModuleExtKt.androidContext(scope));
    }
}
