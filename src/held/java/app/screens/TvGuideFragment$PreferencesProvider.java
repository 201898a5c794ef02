package app.screens;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

/**
 * Resolves SharedPreferences from the component's scope with no qualifier and no parameters.
 */
public final class TvGuideFragment$PreferencesProvider extends ke.i_2 implements je.a_2 {
   public final ComponentCallbacks callbacks;

   @Override
   public final Object d() {
      return q7.d1_2.c(this.callbacks).b(ke.s_2.a(SharedPreferences.class), null, null);
   }

   public TvGuideFragment$PreferencesProvider(ComponentCallbacks callbacks) {
      super(0);
      this.callbacks = callbacks;
   }
}
