/*
 * Creates a UserSessionImpl from the bound Preferences and a default login and password read from
 * the Android context, as a Koin definition that receives the resolving scope and a parameters
 * holder.
 */
package app.di;

import app.account.Preferences;
import app.account.UserSessionImpl;
import br.yplay.yplaytv.R;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;

public final class DefaultCredentialsDefinition extends Lambda implements Function2 {
    public static final DefaultCredentialsDefinition INSTANCE = new DefaultCredentialsDefinition();

    public DefaultCredentialsDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope receiver = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Preferences must already be bound in this scope, or get throws and no session is built.
        Preferences preferences = (Preferences) receiver.get(Reflection.getOrCreateKotlinClass(Preferences.class), null, null);
        String string = ModuleExtKt.androidContext(receiver).getString(R.string.default_login);
        // Guards the platform return value against null, so a null fails here with the expression
        // in the message rather than inside UserSessionImpl.
        Intrinsics.checkNotNullExpressionValue(string, "androidContext().getString(R.string.default_login)");
        String string2 = ModuleExtKt.androidContext(receiver).getString(R.string.default_password);
        Intrinsics.checkNotNullExpressionValue(string2, "androidContext().getStri\u2026.string.default_password)");
        // Argument order matters: preferences, then login, then password, as read above.
        return new UserSessionImpl(preferences, string, string2);
    }
}
