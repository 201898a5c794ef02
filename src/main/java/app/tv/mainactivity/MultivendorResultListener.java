/*
 * Sends a fragment result on the multivendor provider activity to one of two view model calls.
 * Kind 0 shows the activation dialog, and any other kind shows the login prompt. The activity,
 * request key and bundle are null-checked, which throws NullPointerException on null, but the
 * bundle's contents are ignored.
 */
package app.tv.mainactivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import eu.obvano.tv.activities.MultivendorProviderActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MultivendorResultListener implements FragmentResultListener {
  /**
   * Set once in the constructor; only the value 0 behaves differently from the rest.
   */
  public final int kind;
  public final MultivendorProviderActivity activity;

  public MultivendorResultListener(MultivendorProviderActivity activity, int kind) {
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
        self.getViewModel().showActivationDialog();
        break;
      }
      default: {
        MultivendorProviderActivity self = activity;
        KProperty<Object>[] property = MultivendorProviderActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        // Any nonzero kind, e.g. 1 or -1, ends up here.
        self.getViewModel().showLoginPrompt();
      }
    }
  }
}
