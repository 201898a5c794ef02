/*
 * Returns a new HomeCardModelHoverPresenter around the RatingHolder binding each time it runs. The
 * parameter holder is ignored.
 */
package app.di;

import app.detail.RatingHolder;
import app.tv.presenters.HomeCardModelHoverPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RouterFactoryDefinition extends Lambda<HomeCardModelHoverPresenter> implements Function2<Scope, ParametersHolder, HomeCardModelHoverPresenter> {
    public static final RouterFactoryDefinition instance = new RouterFactoryDefinition();

    public RouterFactoryDefinition() {
        super(2);
    }

    @Override
    public final HomeCardModelHoverPresenter invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // A missing RatingHolder binding makes this factory fail, and no presenter is created.
        return new HomeCardModelHoverPresenter((RatingHolder) $this$factory.get(Reflection.getOrCreateKotlinClass(RatingHolder.class), null, null));
    }
}
