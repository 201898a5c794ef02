package app.screens;

import android.os.Bundle;

import app.account.Screen;

import br.yplay.yplaytv.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ktx.FragmentExtensions;

/* Asks the user to confirm leaving the app.
 * Action ids: 1 = exit, 2 = cancel. */
public final class ExitConfirmationFragment extends BaseGuidedFragment {

	/**
	 * Stateless singleton, so every instance reports the same screen identity.
	 */
	public final Screen.ExitConfirmationScreen screenState = Screen.ExitConfirmationScreen.INSTANCE;

	@Override
	public final Screen getScreen() {
		return this.screenState;
	}

	@Override
	public final androidx.leanback.widget.v_2.a_2 createGuidance() {
		return new androidx.leanback.widget.v_2.a_2( this.G(R.string.message_confirm_exit), null, null);
	}

	/**
	 * Builds exactly two actions: exit (id 1), then cancel (id 2). List order is display order.
	 */
	@Override
	public final void addActions(List _actions) {
		androidx.leanback.widget.w_2 exit = new androidx.leanback.widget.w_2();
		exit.a = 1L;
		exit.c = this.y0().getString(R.string.label_exit);
		exit.g = null;
		exit.d = null;
		exit.h = null;
		exit.b = null;
		exit.o = null;
		exit.i = 0;
		exit.j = 524289;
		exit.k = 524289;
		exit.l = 1;
		exit.m = 1;
		exit.f = 112;
		exit.n = 0;
		// Both actions go into the same list, so the second add places cancel after exit.
		ArrayList actionList = (ArrayList) _actions;
		actionList.add(exit);
		androidx.leanback.widget.w_2 cancel = new androidx.leanback.widget.w_2();
		cancel.a = 2L;
		cancel.c = this.y0().getString(R.string.label_cancel);
		cancel.g = null;
		cancel.d = null;
		cancel.h = null;
		cancel.b = null;
		cancel.o = null;
		cancel.i = 0;
		cancel.j = 524289;
		cancel.k = 524289;
		cancel.l = 1;
		cancel.m = 1;
		cancel.f = 112;
		cancel.n = 0;
		actionList.add(cancel);
	}

	/**
	 * Only ids 1 and 2 do anything. A null action, or any other id, is ignored.
	 */
	@Override
	public final void onActionClicked(androidx.leanback.widget.w_2 _action) {
		Long id;
		if (_action != null) {
			id = _action.a;
		} else {
			id = null;
		}
		if (id == null || id.longValue() != 1L) {
			if (id != null && id.longValue() == 2L) {
				// Cancel only pops this screen; the host gets no result.
				androidx.activity.m_2.h(this).q();
			}
		} else {
			// Exit sends an empty bundle. The host reacts to the result key alone, so that key
			// string must match on both sides.
			Bundle bundle = Bundle.EMPTY;
			Intrinsics.checkNotNullExpressionValue(bundle, "EMPTY");
			FragmentExtensions.setFragmentResult(this, "ExitConfirmationFragment.onExitConfirmed", bundle);
		}
	}
}
