/*
 * Returns a new ChannelLogoPresenter each time it runs, using nothing from the scope or the
 * parameters.
 */
package app.di;

import app.tv.presenters.ChannelLogoPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class FactoryDefinition extends Lambda<ChannelLogoPresenter> implements Function2<Scope, ParametersHolder, ChannelLogoPresenter> {
    /**
     * Shared stateless lambda instance. The presenters it creates are not shared.
     */
    public static final FactoryDefinition instance = new FactoryDefinition();

    public FactoryDefinition() {
        super(2);
    }

    @Override
    public final ChannelLogoPresenter invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ChannelLogoPresenter();
    }
}
