package app.screens;

import androidx.lifecycle.ViewModelStoreOwner;

import app.viewmodel.GuideViewModel;

/**
 * Creates the GuideViewModel for the owner the producer returns, in the given scope. The producer
 * is called on every invocation.
 */
public final class TvGuideFragment$ViewModelProvider extends ke.i_2 implements je.a_2 {
   public final je.a_2 ownerProducer;
   public final mg.a_2 scope;

   @Override
   public final Object d() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.d();
      mg.a_2 scope = this.scope;
      return q7.d1_2.d(owner, ke.s_2.a(GuideViewModel.class), null, null, scope);
   }

   public TvGuideFragment$ViewModelProvider(je.a_2 ownerProducer, mg.a_2 scope) {
      super(0);
      this.ownerProducer = ownerProducer;
      this.scope = scope;
   }
}
