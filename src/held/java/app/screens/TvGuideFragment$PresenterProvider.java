package app.screens;

import android.content.ComponentCallbacks;

import tvguide.adapter.TvGuideAdapter;

/**
 * Resolves the TvGuideAdapter from the component's scope, passing the supplied parameters block.
 */
public final class TvGuideFragment$PresenterProvider extends ke.i_2 implements je.a_2 {
   public final ComponentCallbacks callbacks;
   public final je.a_2 block;

   @Override
   public final Object d() {
      ComponentCallbacks callbacks = this.callbacks;
      je.a_2 block = this.block;
      return q7.d1_2.c(callbacks).b(ke.s_2.a(TvGuideAdapter.class), null, block);
   }

   public TvGuideFragment$PresenterProvider(ComponentCallbacks callbacks, je.a_2 block) {
      super(0);
      this.callbacks = callbacks;
      this.block = block;
   }
}
