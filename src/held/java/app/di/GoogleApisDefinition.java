package app.di;

import api.GoogleApisService;
import functions.Function2;
import jvm.Lambda;
import jvm.Reflection;
import outline.DefinitionChecks;
import parameter.ParametersHolder;
import retrofit.Retrofit;
import scope.Scope;

public final class GoogleApisDefinition extends Lambda implements Function2<Scope, ParametersHolder, GoogleApisService> {
    public static final GoogleApisDefinition instance = new GoogleApisDefinition();

    public GoogleApisDefinition() {
        super(2);
    }

    @Override
    public final GoogleApisService invoke(Scope $this$single, ParametersHolder it) {
        return (GoogleApisService) ((Retrofit) $this$single.b(Reflection.a(Retrofit.class), DefinitionChecks.checkedQualifier($this$single, "$this$single", it, "it", "GoogleApis"), null)).create(GoogleApisService.class);
    }
}
