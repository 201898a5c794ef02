package app.screens;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Returns the view model store of the owner from the producer. The view model lives as long as
 * that owner's store.
 */
public final class TvGuideFragment$ViewModelStoreProvider extends ke.i_2 implements je.a_2 {
   public final je.a_2 ownerProducer;

   public TvGuideFragment$ViewModelStoreProvider(je.a_2 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final Object d() {
      ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.d()).getViewModelStore();
      a9.f_2.e(store, "ownerProducer().viewModelStore");
      return store;
   }
}
