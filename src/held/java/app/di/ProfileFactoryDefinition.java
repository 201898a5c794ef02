package app.di;

import app.detail.EventHolder;
import app.detail.RatingHolder;
import app.tv.presenters.ChannelHoverCardPresenter;
import functions.Function2;
import internal.Intrinsics;
import jvm.Lambda;
import jvm.Reflection;
import parameter.ParametersHolder;
import scope.Scope;

public final class ProfileFactoryDefinition extends Lambda implements Function2<Scope, ParametersHolder, ChannelHoverCardPresenter> {
    public static final ProfileFactoryDefinition instance = new ProfileFactoryDefinition();

    public ProfileFactoryDefinition() {
        super(2);
    }

    @Override
    public final ChannelHoverCardPresenter invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.f($this$factory, "$this$factory");
        Intrinsics.f(it, "it");
        return new ChannelHoverCardPresenter((EventHolder) $this$factory.b(Reflection.a(EventHolder.class), null, null), (RatingHolder) $this$factory.b(Reflection.a(RatingHolder.class), null, null));
    }
}
