/*
 * Resolves the TvGuideAdapter from the Koin scope of the held ComponentCallbacks, passing block as
 * the parameters supplier. In TvGuideFragment, block wraps isInPlayer(), which reads the fragment
 * arguments, so the first invoke() must come after those are set.
 */
package app.screens;

import android.content.ComponentCallbacks;

import tvguide.adapter.TvGuideAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class TvGuideFragment$PresenterProvider extends Lambda implements Function0 {
   public final ComponentCallbacks callbacks;
   public final Function0 block;

   @Override
   public final Object invoke() {
      ComponentCallbacks callbacks = this.callbacks;
      Function0 block = this.block;
      return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(TvGuideAdapter.class), null, block);
   }

   public TvGuideFragment$PresenterProvider(ComponentCallbacks callbacks, Function0 block) {

      super(0);
      this.callbacks = callbacks;
      this.block = block;
   }
}
