/*
 * Gives the ViewModelStore of whatever owner ownerProducer returns, here the TvGuideFragment
 * itself. GuideViewModel therefore lives in the fragment's store and shares the fragment's
 * lifetime rather than its view's.
 */
package app.screens;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TvGuideFragment$ViewModelStoreProvider extends Lambda implements Function0 {
   public final Function0 ownerProducer;

   public TvGuideFragment$ViewModelStoreProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final Object invoke() {
      ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");

      return store;
   }
}
