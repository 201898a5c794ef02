/*
 * Produces a Koin-backed ViewModelProvider factory for PlayerViewModel, using the Koin scope
 * captured at construction with no qualifier or parameters. createViewModelLazy receives it as the
 * factory producer and calls invoke only when the view model is first requested.
 */
package app.screens;

import androidx.lifecycle.ViewModelStoreOwner;

import app.viewmodel.PlayerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.scope.Scope;

public final class NavViewModelFactory extends Lambda implements Function0 {
    public final Function0 owner;
    public final Scope scope;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) owner.invoke();
        Scope s = scope;
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(PlayerViewModel.class), s, null, null);
    }

    public NavViewModelFactory(Function0 owner, Scope scope) {
        super(0);
        this.owner = owner;
        this.scope = scope;
    }
}
