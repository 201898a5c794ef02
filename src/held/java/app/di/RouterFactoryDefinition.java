package app.di;

import app.detail.RatingHolder;
import app.tv.presenters.HomeCardModelHoverPresenter;
import functions.Function2;
import internal.Intrinsics;
import jvm.Lambda;
import jvm.Reflection;
import parameter.ParametersHolder;
import scope.Scope;

public final class RouterFactoryDefinition extends Lambda implements Function2<Scope, ParametersHolder, HomeCardModelHoverPresenter> {
    public static final RouterFactoryDefinition instance = new RouterFactoryDefinition();

    public RouterFactoryDefinition() {
        super(2);
    }

    @Override
    public final HomeCardModelHoverPresenter invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.f($this$factory, "$this$factory");
        Intrinsics.f(it, "it");
        return new HomeCardModelHoverPresenter((RatingHolder) $this$factory.b(Reflection.a(RatingHolder.class), null, null));
    }
}
