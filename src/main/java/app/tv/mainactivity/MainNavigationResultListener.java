/*
 * Reacts to fragment results on the main activity either by finishing it or by driving the view
 * model's login flow, with the kind fixed at construction picking the branch. Kind 0 finishes the
 * activity, and kinds 1 and 2 show the login prompt. Kind 3 selects the profile carried in the
 * bundle, and any other kind calls logIn with null. Every branch null-checks the activity, request
 * key and bundle first, throwing NullPointerException on a null argument.
 */
package app.tv.mainactivity;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import eu.obvano.data.model.Profile;
import eu.obvano.tv.activities.MainActivity;

import app.viewmodel.AppViewModel;
import app.viewmodel.LoginState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MainNavigationResultListener implements FragmentResultListener {
  /**
   * Chooses the branch; requestKey plays no part beyond its null check.
   */
  public final int kind;
  public final MainActivity activity;

  public MainNavigationResultListener(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onFragmentResult(String requestKey, Bundle bundle) {
    switch (kind) {
      case 0: {
        Activity mainActivity = this.activity;
        KProperty<Object>[] delegates = MainActivity.delegates;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        // Ends the activity directly without consulting the view model.
        mainActivity.finish();
        return;
      }
      case 1: {
        MainActivity mainActivity = this.activity;
        KProperty<Object>[] delegates = MainActivity.delegates;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        mainActivity.getViewModel().showLoginPrompt();
        return;
      }
      case 2: {
        MainActivity mainActivity = this.activity;
        KProperty<Object>[] delegates = MainActivity.delegates;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        mainActivity.getViewModel().showLoginPrompt();
        return;
      }
      case 3: {
        MainActivity mainActivity = this.activity;
        KProperty<Object>[] delegates = MainActivity.delegates;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "requestArgs");
        Profile profile = (Profile) bundle.getParcelable("profile");
        // A bundle without a "profile" parcelable makes this branch do nothing.
        if (profile != null) {
          AppViewModel viewModel = mainActivity.getViewModel();
          LoginState loginState = (LoginState) mainActivity.getViewModel().state.getValue();
          // Reads the token from whichever of the three token-carrying login states is current.
          // Any other state, or a null state value, gives null.
          String value = loginState instanceof LoginState.ProfileNeeded ? ((LoginState.ProfileNeeded) loginState).getToken()
                  : loginState instanceof LoginState.PinNeeded ? ((LoginState.PinNeeded) loginState).getToken()
                  : loginState instanceof LoginState.LoggedIn ? ((LoginState.LoggedIn) loginState).getToken() : null;
          // A missing profile is skipped quietly, but a missing token here throws
          // NullPointerException. The state must therefore already hold a token whenever a profile
          // arrives.
          Intrinsics.checkNotNull(value);
          viewModel.selectProfile(profile, value);
        }
        return;
      }
      default: {
        MainActivity mainActivity = this.activity;
        KProperty<Object>[] delegates = MainActivity.delegates;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        // Any kind above 3 or below 0 logs in with a null token.
        mainActivity.getViewModel().logIn(null);
        return;
      }
    }
  }
}
