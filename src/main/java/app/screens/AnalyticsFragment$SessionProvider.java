/*
 * Supplies the UserSession lazily: invoke() looks up the Koin scope of the held ComponentCallbacks
 * and resolves UserSession there with no qualifier or parameters. The lookup therefore runs only
 * when the Lazy is first read.
 */
package app.screens;

import android.content.ComponentCallbacks;

import app.account.UserSession;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class AnalyticsFragment$SessionProvider extends Lambda implements Function0 {
   public final ComponentCallbacks callbacks;

   @Override
   public final Object invoke() {
      return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(UserSession.class), null, null);
   }

   public AnalyticsFragment$SessionProvider(ComponentCallbacks callbacks) {
      super(0);
      this.callbacks = callbacks;
   }
}
