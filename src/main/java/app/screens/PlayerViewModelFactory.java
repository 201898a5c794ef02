/*
 * Produces a Koin-backed ViewModelProvider factory for AppViewModel, using the Koin scope captured
 * at construction, no qualifier, and ViewModelExtras.INSTANCE as the last argument.
 * createViewModelLazy receives it as the factory producer and runs invoke only on the first
 * request for the view model.
 */
package app.screens;

import androidx.lifecycle.ViewModelStoreOwner;

import app.di.ViewModelExtras;
import app.viewmodel.AppViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.scope.Scope;

public final class PlayerViewModelFactory extends Lambda implements Function0 {
    public final Function0 owner;
    public final Scope scope;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) owner.invoke();
        ViewModelExtras extras = ViewModelExtras.INSTANCE;
        Scope s = scope;
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(AppViewModel.class), s, null, extras);

    }

    public PlayerViewModelFactory(Function0 owner, Scope scope) {
        super(0);
        this.owner = owner;
        this.scope = scope;
    }
}
