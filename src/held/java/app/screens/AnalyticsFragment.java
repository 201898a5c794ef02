package app.screens;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.account.Screen;
import app.account.UserSession;
import eu.obvano.data.model.Profile;

public abstract class AnalyticsFragment extends g1.f_2 {
   public final xd.c_2 sessionManager;
   public FirebaseAnalytics analytics;
   public final boolean trackScreen;
   public final String screenClass = this.getClass().getSimpleName();

   public AnalyticsFragment() {
      this.trackScreen = true;
      this.sessionManager = j0.n_2.a(new AnalyticsFragment$SessionProvider(this));
   }

   /**
    * The analytics instance is set only here. d0() relies on it and throws if it is still unset.
    */
   @Override
   public final void T(Bundle savedInstanceState) {
      super.T(savedInstanceState);
      this.analytics = z9.a_2.a();
   }

   public abstract Screen getScreen();

   /**
    * Logs a screen_view event each time d0() runs, with the screen name and class. The profile id
    * is added only when a profile is signed in.
    */
   @Override
   public final void d0() {
      super.d0();
      if (this.trackScreen) {
         FirebaseAnalytics analytics = this.analytics;
         if (analytics == null) {
            a9.f_2.s("analytics");
            throw null;
         }

         l2.r_2 builder = new l2.r_2(9);
         builder.d("screen_name", this.getScreen().name);
         String screenClass = this.screenClass;
         a9.f_2.e(screenClass, "screenClass");
         builder.d("screen_class", screenClass);
         Profile profile = ((UserSession) this.sessionManager.getValue()).getProfile();
         if (profile != null) {
            builder.c(profile.id);
         }

         analytics.logEvent("screen_view", (Bundle) builder.c);
      }

   }
}
