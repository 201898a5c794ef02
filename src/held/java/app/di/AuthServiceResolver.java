package app.di;

import app.api.AppService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import outline.QualifierHelpers;
import parameter.ParametersHolder;
import qualifier.StringQualifier;
import retrofit2.Retrofit;
import scope.Scope;

/**
 * Singleton definition for AppService, built from the Retrofit instance qualified as "Mw".
 */
public final class AuthServiceResolver extends Lambda implements Function2 {
    public static final AuthServiceResolver instance = new AuthServiceResolver();

    public AuthServiceResolver() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope $this$single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // The qualifier must match the "Mw" Retrofit registration; an unmatched name fails
        // resolution at first use.
        StringQualifier qualifierFor = QualifierHelpers.qualifierFor($this$single, "$this$single", it, "it", "Mw");
        Retrofit retrofit = (Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifierFor, null);
        return (AppService) retrofit.create(AppService.class);
    }
}
