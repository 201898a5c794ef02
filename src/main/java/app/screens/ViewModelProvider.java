/*
 * Supplies the factory that creates GoogleLoginViewModel through Koin, looking up its dependencies
 * in the scope given at construction. It runs when the view-model lazy first needs a factory, not
 * when this object is built.
 */
package app.screens;

import androidx.lifecycle.ViewModelStoreOwner;

import app.viewmodel.GoogleLoginViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.scope.Scope;

public final class ViewModelProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Scope scope;

    public ViewModelProvider(Function0 ownerProducer, Scope scope) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
        Scope koinScope = scope;
        // Qualifier and parameters are passed as null, so the view model is created without
        // either.
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(GoogleLoginViewModel.class), koinScope, null, null);

    }
}
