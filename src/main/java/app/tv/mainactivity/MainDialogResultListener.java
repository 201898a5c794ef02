/*
 * Maps a fragment result to a view model action on the main activity, with the action chosen by
 * the kind fixed at construction. Kinds 0 and 1 call logIn with a null token, kind 2 logs out, and
 * every other kind shows the login prompt. The bundle's contents are never read. Its non-null
 * check still applies and throws NullPointerException when the bundle is null.
 */
package app.tv.mainactivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import eu.obvano.tv.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MainDialogResultListener implements FragmentResultListener {
  /**
   * Fixed at construction, and the only input that picks the branch, since requestKey is only
   * null-checked.
   */
  public final int kind;
  public final MainActivity activity;

  public MainDialogResultListener(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onFragmentResult(String requestKey, Bundle bundle) {
    switch (kind) {
      case 0: {
        MainActivity self = activity;
        KProperty<Object>[] property = MainActivity.delegates;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        // Kinds 0 and 1 behave the same: logIn receives null rather than a token read from the
        // bundle.
        self.getViewModel().logIn(null);
        break;
      }
      case 1: {
        MainActivity self = activity;
        KProperty<Object>[] property = MainActivity.delegates;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        self.getViewModel().logIn(null);
        break;
      }
      case 2: {
        MainActivity self = activity;
        KProperty<Object>[] property = MainActivity.delegates;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        self.getViewModel().logOut();
        break;
      }
      default: {
        MainActivity self = activity;
        KProperty<Object>[] property = MainActivity.delegates;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        self.getViewModel().showLoginPrompt();
      }
    }
  }
}
