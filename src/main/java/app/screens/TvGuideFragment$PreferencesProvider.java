/*
 * Resolves SharedPreferences from the Koin scope of the held ComponentCallbacks, with no qualifier
 * or parameters. Wrapped in a Lazy, the lookup runs once, on the first read of the guide's
 * preferences.
 */
package app.screens;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class TvGuideFragment$PreferencesProvider extends Lambda implements Function0 {
   public final ComponentCallbacks callbacks;

   @Override
   public final Object invoke() {
      return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);

   }

   public TvGuideFragment$PreferencesProvider(ComponentCallbacks callbacks) {
      super(0);
      this.callbacks = callbacks;
   }
}
