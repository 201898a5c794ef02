/*
 * Resolves a ViewModelStore lazily from whatever the owner supplier returns. PlayerFragment feeds
 * it a RequireActivityProvider, so the resulting view model lives in the host activity's store and
 * outlives the fragment.
 */
package app.screens;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 owner;

    @Override
    public final Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) owner.invoke()).getViewModelStore();
        return store;
    }

    public ParentViewModelStoreProvider(Function0 owner) {
        super(0);
        this.owner = owner;
    }
}
