/*
 * A two-action guided step. onCreateGuidance supplies the prompt text with no description,
 * breadcrumb or icon, and onCreateActions adds the two actions in order. onGuidedActionClicked
 * pops the back stack for either action and posts an empty fragment result only for log out. Both
 * screen getters return the same singleton screen.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.FragmentKt;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.navigation.fragment.NavHostFragment;

import app.account.Screen;

import br.yplay.yplaytv.R;

import java.util.List;

/**
 * Asks the user to confirm the log-out (route logout_confirmation). Action ids: 1 = log out,
 * 2 = cancel. Log out posts "LogoutConfirmationFragment.onLogoutConfirmed", on which MainActivity
 * runs AppViewModel.logOut; cancel only leaves this screen.
 */
public final class LogoutConfirmationFragment extends BaseGuidedFragment {

    /**
     * The shared singleton screen object; every instance reports the same one.
     */
    public final Screen.LogoutConfirmationScreen screenState = Screen.LogoutConfirmationScreen.INSTANCE;

    @Override
    public final Screen getTrackedScreen() {
        return this.screenState;
    }

    /** The same as getTrackedScreen, under the name the other confirmation screens use. */
    public final Screen getScreen() {
        return this.screenState;
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        return new GuidanceStylist.Guidance(getString(R.string.message_confirm_log_out), null, null, null);
    }

    @Override
    public final void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
        // onGuidedActionClicked matches on ids 1 and 2, so changing an id here needs the same
        // change there.
        actions.add(new GuidedAction.Builder(requireContext()).id(1L)
                .title(getString(R.string.label_log_out)).build());
        actions.add(new GuidedAction.Builder(requireContext()).id(2L)
                .title(getString(R.string.label_cancel)).build());
    }

    @Override
    public final void onGuidedActionClicked(GuidedAction action) {
        // A null action is ignored, and so is any id other than 1 or 2.
        if (action == null) {
            return;
        }
        if (action.getId() == 1L) {
            // The screen leaves first, so the listener acts with this dialog already gone.
            NavHostFragment.findNavController(this).popBackStack();
            // Bundle.EMPTY carries no data; the result key alone tells the listener the user
            // confirmed.
            FragmentKt.setFragmentResult(this, "LogoutConfirmationFragment.onLogoutConfirmed", Bundle.EMPTY);
        } else if (action.getId() == 2L) {
            NavHostFragment.findNavController(this).popBackStack();
        }
    }
}
