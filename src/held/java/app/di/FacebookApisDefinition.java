package app.di;

import api.FacebookService;
import functions.Function2;
import jvm.Lambda;
import jvm.Reflection;
import outline.DefinitionChecks;
import parameter.ParametersHolder;
import retrofit.Retrofit;
import scope.Scope;

public final class FacebookApisDefinition extends Lambda implements Function2<Scope, ParametersHolder, FacebookService> {
    public static final FacebookApisDefinition instance = new FacebookApisDefinition();

    public FacebookApisDefinition() {
        super(2);
    }

    @Override
    public final FacebookService invoke(Scope $this$single, ParametersHolder it) {
        return (FacebookService) ((Retrofit) $this$single.b(Reflection.a(Retrofit.class), DefinitionChecks.checkedQualifier($this$single, "$this$single", it, "it", "FacebookApis"), null)).create(FacebookService.class);
    }
}
