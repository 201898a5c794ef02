/*
 * Koin definition returning an ExoPlayer DefaultDataSource.Factory bound to the Android context
 * held by the scope; the parameters argument is ignored.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

public final class HttpDataSourceFactoryDefinition extends Lambda implements Function2 {
    public static final HttpDataSourceFactoryDefinition INSTANCE = new HttpDataSourceFactoryDefinition();

    public HttpDataSourceFactoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The factory is built with only a context, so it uses the library's default upstream HTTP
        // handling; androidContext throws if no context was registered.
        return new DefaultDataSource.Factory(ModuleExtKt.androidContext(scope));
    }
}
