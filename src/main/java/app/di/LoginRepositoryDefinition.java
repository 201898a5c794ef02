/*
 * Builds an SmsRepository from the google_login_client_id string, two fields of the bound
 * Provider, the SmsApi service and the IO dispatcher.
 */
package app.di;

import app.api.SmsApi;
import app.repository.SmsRepository;
import br.yplay.yplaytv.R;
import eu.obvano.data.model.Provider;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlinx.coroutines.Dispatchers;

public final class LoginRepositoryDefinition extends Lambda implements Function2 {
    public static final LoginRepositoryDefinition INSTANCE = new LoginRepositoryDefinition();

    public LoginRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        String string = ModuleExtKt.androidContext(scope).getString(R.string.google_login_client_id);
        // Provider is looked up twice, once for gUrl and once for directHash, and both lookups
        // need a binding or get throws; the order is client id, gUrl, directHash, api, dispatcher.
        return new SmsRepository(
                string,
                ((Provider) scope.get(Reflection.getOrCreateKotlinClass(Provider.class), null, null)).gUrl,
                ((Provider) scope.get(Reflection.getOrCreateKotlinClass(Provider.class), null, null)).directHash,
                (SmsApi) scope.get(Reflection.getOrCreateKotlinClass(SmsApi.class), null, null),
                Dispatchers.getIO());
    }
}
