/*
 * Shows a leanback guided step that asks the user to confirm leaving the app and offers two
 * actions. Choosing exit publishes an empty fragment result under a fixed key, and some other
 * component must listen for that key. Choosing cancel pops the navigation back stack.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.FragmentKt;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.navigation.fragment.NavHostFragment;

import app.account.Screen;

import br.yplay.yplaytv.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/* Asks the user to confirm leaving the app.
 * Action ids: 1 = exit, 2 = cancel. */
public final class ExitConfirmationFragment extends BaseGuidedFragment {

	public final Screen.ExitConfirmationScreen screenState = Screen.ExitConfirmationScreen.INSTANCE;

	@Override
	public final Screen getTrackedScreen() {
		return this.screenState;
	}

	@Override
	public final GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
		return new GuidanceStylist.Guidance( this.getString(R.string.message_confirm_exit), null, null, null);
	}

	@Override
	public final void onCreateActions(List _actions, Bundle savedInstanceState) {
		GuidedAction exit = new GuidedAction.Builder(this.requireContext()).id(1L)
				.title(this.requireContext().getString(R.string.label_exit)).build();
		// The cast assumes the framework passes an ArrayList, and any other List type throws
		// ClassCastException. Insertion order sets display order, so exit is listed above cancel.
		ArrayList actionList = (ArrayList) _actions;
		actionList.add(exit);
		GuidedAction cancel = new GuidedAction.Builder(this.requireContext()).id(2L)
				.title(this.requireContext().getString(R.string.label_cancel)).build();
		actionList.add(cancel);
	}

	@Override
	public final void onGuidedActionClicked(GuidedAction _action) {
		Long id;
		if (_action != null) {
			id = _action.getId();
		} else {
			id = null;
		}
		// A null action, or an id other than 1 or 2, falls through and does nothing.
		if (id == null || id.longValue() != 1L) {
			if (id != null && id.longValue() == 2L) {
				NavHostFragment.findNavController(this).popBackStack();
			}
		} else {
			// The result carries no data because the key alone signals the choice. This branch
			// does not pop the back stack, so the fragment stays until the listener acts.
			Bundle bundle = Bundle.EMPTY;
			Intrinsics.checkNotNullExpressionValue(bundle, "EMPTY");
			FragmentKt.setFragmentResult(this, "ExitConfirmationFragment.onExitConfirmed", bundle);
		}
	}
}
