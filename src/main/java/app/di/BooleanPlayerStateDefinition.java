/*
 * Creates an EventPresenter whose only argument is the Boolean the caller passes as the first Koin
 * parameter.
 */
package app.di;

import app.tv.presenters.EventPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

public final class BooleanPlayerStateDefinition extends Lambda<EventPresenter> implements Function2<Scope, ParametersHolder, EventPresenter> {
    public static final BooleanPlayerStateDefinition INSTANCE = new BooleanPlayerStateDefinition();

    public BooleanPlayerStateDefinition() {
        super(2);
    }

    @Override
    public final EventPresenter invoke(Scope factory, ParametersHolder it) {
        // The caller must supply a parameter at index 0. If that element is null, unboxing it with
        // booleanValue throws a NullPointerException.
        return new EventPresenter(((Boolean) it.elementAt(0, Reflection.getOrCreateKotlinClass(Boolean.class))).booleanValue());
    }
}
