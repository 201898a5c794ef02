package app.screens;

import android.os.Bundle;

import androidx.leanback.preference.LeanbackSettingsFragmentCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.ktx.Firebase;

import app.account.Screen;
import app.account.UserSession;
import eu.obvano.data.model.Profile;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class AnalyticsFragment extends LeanbackSettingsFragmentCompat {
   public final Lazy sessionManager;
   public FirebaseAnalytics analytics;
   public final boolean trackScreen;
   public final String screenClass = this.getClass().getSimpleName();

   public AnalyticsFragment() {
      this.trackScreen = true;
      this.sessionManager = LazyKt.lazy(new AnalyticsFragment$SessionProvider(this));
   }

   /**
    * The analytics instance is set only here. onResume() relies on it and throws if it is still unset.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
   }

   public abstract Screen getScreen();

   /**
    * Logs a screen_view event each time onResume() runs, with the screen name and class. The profile id
    * is added only when a profile is signed in.
    */
   @Override
   public final void onResume() {
      super.onResume();
      if (this.trackScreen) {
         FirebaseAnalytics analytics = this.analytics;
         if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
         }

         ParametersBuilder builder = new ParametersBuilder();
         builder.param("screen_name", this.getScreen().name);
         String screenClass = this.screenClass;
         Intrinsics.checkNotNullExpressionValue(screenClass, "screenClass");
         builder.param("screen_class", screenClass);
         Profile profile = ((UserSession) this.sessionManager.getValue()).getProfile();
         if (profile != null) {
            builder.param("profile_id", profile.id);
         }

         analytics.logEvent("screen_view", builder.getBundle());
      }

   }
}
