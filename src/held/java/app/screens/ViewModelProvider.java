package app.screens;

import app.viewmodel.GoogleLoginViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the GoogleLoginViewModel factory for the owner from ownerProducer, using the given Koin
 * scope.
 */
public final class ViewModelProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final mg.a_2 scope;

    public ViewModelProvider(Function0 ownerProducer, mg.a_2 scope) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.v0_2 owner = (androidx.lifecycle.v0_2) ownerProducer.invoke();
        mg.a_2 koinScope = scope;
        return q7.d1_2.d(owner, ke.s_2.a(GoogleLoginViewModel.class), null, null, koinScope);
    }
}
