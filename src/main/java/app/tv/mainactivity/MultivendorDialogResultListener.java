/*
 * Maps a fragment result on the multivendor provider activity to a view model call chosen by the
 * kind fixed at construction. Kinds 0 and 1 show the login prompt, and any other kind shows the
 * activation dialog. The bundle is only null-checked, never read, and a null activity, key or
 * bundle throws NullPointerException before the call is made.
 */
package app.tv.mainactivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import eu.obvano.tv.activities.MultivendorProviderActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MultivendorDialogResultListener implements FragmentResultListener {
  /**
   * Picks the branch; the request key does not affect which action runs.
   */
  public final int kind;
  public final MultivendorProviderActivity activity;

  public MultivendorDialogResultListener(MultivendorProviderActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onFragmentResult(String requestKey, Bundle bundle) {
    switch (kind) {
      case 0: {
        MultivendorProviderActivity self = activity;
        KProperty<Object>[] property = MultivendorProviderActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        self.getViewModel().showLoginPrompt();
        break;
      }
      case 1: {
        MultivendorProviderActivity self = activity;
        KProperty<Object>[] property = MultivendorProviderActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        // Same action as kind 0.
        self.getViewModel().showLoginPrompt();
        break;
      }
      default: {
        MultivendorProviderActivity self = activity;
        KProperty<Object>[] property = MultivendorProviderActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        // Reached for every kind other than 0 and 1, for example 2 or -1.
        self.getViewModel().showActivationDialog();
      }
    }
  }
}
