package app.tv.mainactivity;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import eu.obvano.tv.activities.MultivendorProviderActivity;

/**
 * kind 0 finishes the activity, 1 shows the activation dialog, and any other value shows the login
 * prompt.
 */
public final class MultivendorNavigationResultListener implements FragmentResultListener {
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
        qe.f_2<Object>[] property = MultivendorProviderActivity.delegatedProperties;
        a9.f_2.f(self, "this$0");
        a9.f_2.f(requestKey, "<anonymous parameter 0>");
        a9.f_2.f(bundle, "<anonymous parameter 1>");
        self.finish();
        break;
      }
      case 1: {
        MultivendorProviderActivity self = activity;
        qe.f_2<Object>[] property = MultivendorProviderActivity.delegatedProperties;
        a9.f_2.f(self, "this$0");
        a9.f_2.f(requestKey, "<anonymous parameter 0>");
        a9.f_2.f(bundle, "<anonymous parameter 1>");
        self.getViewModel().showActivationDialog();
        break;
      }
      default: {
        MultivendorProviderActivity self = activity;
        qe.f_2<Object>[] property = MultivendorProviderActivity.delegatedProperties;
        a9.f_2.f(self, "this$0");
        a9.f_2.f(requestKey, "<anonymous parameter 0>");
        a9.f_2.f(bundle, "<anonymous parameter 1>");
        self.getViewModel().showLoginPrompt();
      }
    }
  }
}
