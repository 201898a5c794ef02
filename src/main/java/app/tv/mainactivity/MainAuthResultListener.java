/*
 * Turns a fragment result into a login step on the main activity's view model, with the action
 * fixed by the kind given at construction rather than by the request key. Kind 0 logs out, kind 1
 * logs in with a token taken from the result bundle, and kind 2 selects a profile from the bundle
 * using the token held in the current login state. Any other kind shows the login prompt. Each
 * branch first checks that the activity, key and bundle are non-null, so a null argument throws
 * NullPointerException before the view model is touched.
 */
package app.tv.mainactivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import eu.obvano.data.model.Profile;
import eu.obvano.tv.activities.MainActivity;

import app.viewmodel.LoginState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MainAuthResultListener implements FragmentResultListener {
    /**
     * Selects the branch in onFragmentResult and never changes after construction, so one instance
     * always performs the same action.
     */
    public final int kind;
    public final MainActivity activity;

    public MainAuthResultListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = this.activity;
                KProperty<Object>[] delegates = MainActivity.delegates;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                mainActivity.getViewModel().logOut();
                return;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                KProperty<Object>[] delegates = MainActivity.delegates;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "requestArgs");
                // If the bundle has no string under "token", the result is dropped instead of
                // logging in with null.
                String token = bundle.getString("token");
                if (token != null) {
                    mainActivity.getViewModel().logIn(token);
                }
                return;
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                KProperty<Object>[] delegates = MainActivity.delegates;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "requestArgs");
                Profile profile = (Profile) bundle.getParcelable("profile");
                LoginState loginState = (LoginState) mainActivity.getViewModel().state.getValue();
                // Only the three token-carrying login states supply a token. Any other LoginState
                // subtype, or a null state value, yields null, and the guard below then skips the
                // selection.
                String value = loginState instanceof LoginState.ProfileNeeded ? ((LoginState.ProfileNeeded) loginState).getToken()
                        : loginState instanceof LoginState.PinNeeded ? ((LoginState.PinNeeded) loginState).getToken()
                        : loginState instanceof LoginState.LoggedIn ? ((LoginState.LoggedIn) loginState).getToken() : null;
                // Both a profile and a token are required. If either is missing, the result is
                // ignored without an error.
                if (profile != null && value != null) {
                    mainActivity.getViewModel().selectProfile(profile, value);
                }
                return;
            }
            // Any kind other than 0, 1 or 2, including negative values, lands here.
            default: {
                MainActivity mainActivity = this.activity;
                KProperty<Object>[] delegates = MainActivity.delegates;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                mainActivity.getViewModel().showLoginPrompt();
                return;
            }
        }
    }
}
