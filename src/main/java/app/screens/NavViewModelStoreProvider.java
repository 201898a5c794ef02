/*
 * Resolves a ViewModelStore lazily. Each invoke calls the owner supplier, casts its result to
 * ViewModelStoreOwner and returns that owner's store. A result of any other type fails with
 * ClassCastException.
 */
package app.screens;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 owner;

    @Override
    public final Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) owner.invoke()).getViewModelStore();
        return store;
    }

    public NavViewModelStoreProvider(Function0 owner) {
        super(0);
        this.owner = owner;
    }
}
