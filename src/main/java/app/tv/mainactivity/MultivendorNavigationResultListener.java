/*
 * Handles fragment results on the multivendor provider activity according to the kind fixed at
 * construction. Kind 0 finishes the activity, kind 1 shows the activation dialog, and any other
 * kind shows the login prompt. Each branch null-checks the activity, request key and bundle first,
 * throwing NullPointerException on null, and no branch reads the bundle's contents.
 */
package app.tv.mainactivity;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import eu.obvano.tv.activities.MultivendorProviderActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MultivendorNavigationResultListener implements FragmentResultListener {
  /**
   * Fixed per instance and the only input that selects the action.
   */
  public final int kind;
  public final MultivendorProviderActivity activity;

  public MultivendorNavigationResultListener(MultivendorProviderActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onFragmentResult(String requestKey, Bundle bundle) {
    switch (kind) {
      case 0: {
        Activity self = activity;
        KProperty<Object>[] property = MultivendorProviderActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        // Closes the activity without going through the view model.
        self.finish();
        break;
      }
      case 1: {
        MultivendorProviderActivity self = activity;
        KProperty<Object>[] property = MultivendorProviderActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        self.getViewModel().showActivationDialog();
        break;
      }
      default: {
        MultivendorProviderActivity self = activity;
        KProperty<Object>[] property = MultivendorProviderActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        // Covers every kind except 0 and 1.
        self.getViewModel().showLoginPrompt();
      }
    }
  }
}
