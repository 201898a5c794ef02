package app.di;

import app.tv.presenters.EventPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class BooleanPlayerStateDefinition extends Lambda implements Function2<Scope, jg.a_2, EventPresenter> {
    public static final BooleanPlayerStateDefinition INSTANCE = new BooleanPlayerStateDefinition();

    public BooleanPlayerStateDefinition() {
        super(2);
    }

    @Override
    public final EventPresenter invoke(Scope factory, jg.a_2 it) {
        // Factory parameter 0 must be a Boolean and is required; its value is passed straight to
        // the presenter.
        return new EventPresenter(((Boolean) it.a(0, Reflection.getOrCreateKotlinClass(Boolean.class))).booleanValue());
    }
}
