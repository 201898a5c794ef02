/*
 * Returns a new ChannelHoverCardPresenter built from the EventHolder and RatingHolder bindings,
 * resolved fresh on each call.
 */
package app.di;

import app.detail.EventHolder;
import app.detail.RatingHolder;
import app.tv.presenters.ChannelHoverCardPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ProfileFactoryDefinition extends Lambda<ChannelHoverCardPresenter> implements Function2<Scope, ParametersHolder, ChannelHoverCardPresenter> {
    public static final ProfileFactoryDefinition instance = new ProfileFactoryDefinition();

    public ProfileFactoryDefinition() {
        super(2);
    }

    @Override
    public final ChannelHoverCardPresenter invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The holders are resolved on every run. A new presenter shares them only if the holders
        // themselves are registered as singles.
        return new ChannelHoverCardPresenter((EventHolder) $this$factory.get(Reflection.getOrCreateKotlinClass(EventHolder.class), null, null), (RatingHolder) $this$factory.get(Reflection.getOrCreateKotlinClass(RatingHolder.class), null, null));
    }
}
