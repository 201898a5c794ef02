package app.tv.mainactivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import eu.obvano.tv.activities.MultivendorProviderActivity;

/**
 * kinds 0 and 1 both show the login prompt; any other value shows the activation dialog.
 */
public final class MultivendorDialogResultListener implements FragmentResultListener {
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
        qe.f_2<Object>[] property = MultivendorProviderActivity.delegatedProperties;
        a9.f_2.f(self, "this$0");
        a9.f_2.f(requestKey, "<anonymous parameter 0>");
        a9.f_2.f(bundle, "<anonymous parameter 1>");
        self.getViewModel().showLoginPrompt();
        break;
      }
      case 1: {
        MultivendorProviderActivity self = activity;
        qe.f_2<Object>[] property = MultivendorProviderActivity.delegatedProperties;
        a9.f_2.f(self, "this$0");
        a9.f_2.f(requestKey, "<anonymous parameter 0>");
        a9.f_2.f(bundle, "<anonymous parameter 1>");
        self.getViewModel().showLoginPrompt();
        break;
      }
      default: {
        MultivendorProviderActivity self = activity;
        qe.f_2<Object>[] property = MultivendorProviderActivity.delegatedProperties;
        a9.f_2.f(self, "this$0");
        a9.f_2.f(requestKey, "<anonymous parameter 0>");
        a9.f_2.f(bundle, "<anonymous parameter 1>");
        self.getViewModel().showActivationDialog();
      }
    }
  }
}
