package app.di;

import app.tv.presenters.DefaultCardPresenter;
import functions.Function2;
import internal.Intrinsics;
import jvm.Lambda;
import parameter.ParametersHolder;
import scope.Scope;

public final class FactoryDefinition extends Lambda implements Function2<Scope, ParametersHolder, DefaultCardPresenter> {
    public static final FactoryDefinition instance = new FactoryDefinition();

    public FactoryDefinition() {
        super(2);
    }

    @Override
    public final DefaultCardPresenter invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.f($this$factory, "$this$factory");
        Intrinsics.f(it, "it");
        return new DefaultCardPresenter();
    }
}
