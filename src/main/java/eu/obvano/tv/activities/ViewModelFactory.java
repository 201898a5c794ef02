/*
 * Supplies the ViewModelProvider.Factory for MultivendorProviderViewModel. ViewModelLazy calls it
 * when the view model is first needed, and Koin builds the view model from the stored scope.
 */
package eu.obvano.tv.activities;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.scope.Scope;

import app.viewmodel.MultivendorProviderViewModel;

public final class ViewModelFactory extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;
    public final Scope scope;

    public ViewModelFactory(ViewModelStoreOwner owner, Scope scope) {
        super(0);
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = this.owner;
        Scope scope = this.scope;
        // The two null arguments mean no qualifier and no extra parameters for the Koin
        // definition.
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(MultivendorProviderViewModel.class), scope, null, null);
    }
}
