/*
 * A Koin single definition that builds the MwErrorInterceptor around the scope's unqualified Moshi
 * instance.
 */
package app.di;

import com.squareup.moshi.Moshi;

import app.net.MwErrorInterceptor;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContentRepositoryProvider extends Lambda implements Function2 {
    public static final ContentRepositoryProvider INSTANCE = new ContentRepositoryProvider();
    /** The same definition under the name the module builder reads. */
    public static final ContentRepositoryProvider instance = INSTANCE;

    public ContentRepositoryProvider() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        // The parameters holder is ignored. If no unqualified Moshi binding exists, scope.get
        // throws.
        return new MwErrorInterceptor((Moshi) scope.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null));
    }
}
