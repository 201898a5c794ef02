package app.screens;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;

import app.account.MediaUtilsKt;
import app.account.Screen;
import app.account.UserSession;
import app.detail.ProviderManager;
import br.yplay.yplaytv.R;

import java.util.List;

/**
 * Guided error screen; each action only emits a fragment result, and the host decides what log
 * out, try again or skip do.
 */
public final class SessionErrorFragment extends BaseGuidedFragment {
    public final xd.g_2 errorDescription;
    public final xd.c_2 session;
    public final Screen.SessionErrorScreen screen;

    public SessionErrorFragment() {
        final class ErrorDescriptionArg extends ke.i_2 implements je.a_2 {
            public ErrorDescriptionArg() {
                super(0);
            }

            @Override
            public final Object d() {
                return SessionErrorFragment.this.requireArguments().getString("error_description");
            }
        }
        ErrorDescriptionArg errorDescriptionArg = new ErrorDescriptionArg();
        errorDescription = new xd.g_2<>(errorDescriptionArg);
        session = j0.n_2.a(new SessionManagerProvider(this));
        screen = Screen.SessionErrorScreen.INSTANCE;
    }

    @Override
    public final Screen getScreen() {
        return screen;
    }

    @Override
    public final androidx.leanback.widget.v_2.a_2 createGuidance() {
        String value;
        // A null error description falls back to the connectivity message.
        return new androidx.leanback.widget.v_2.a_2(getString(R.string.message_something_went_wrong),
                (value = (String) this.errorDescription.getValue()) == null ? getString(R.string.message_connectivity_error)
                : value, null);
    }

    // Action ids: 1 = log out, 2 = try again, 3 = skip.
    @Override
    public final void createActions(List list) {
        String string = requireContext().getString(R.string.label_try_again);
        androidx.leanback.widget.w_2 tryAgainAction = new androidx.leanback.widget.w_2();
        tryAgainAction.a = 2L;
        tryAgainAction.c = string;
        tryAgainAction.g = null;
        tryAgainAction.d = null;
        tryAgainAction.h = null;
        tryAgainAction.b = null;
        tryAgainAction.o = null;
        tryAgainAction.i = 0;
        // 524289 is InputType text with the auto-correct flag, matching what the leanback action
        // builder sets by default.
        tryAgainAction.j = 524289;
        tryAgainAction.k = 524289;
        tryAgainAction.l = 1;
        tryAgainAction.m = 1;
        tryAgainAction.f = 112;
        tryAgainAction.n = 0;
        list.add(tryAgainAction);
        // The skip action exists only for this build flavor match, which is compared ignoring
        // case.
        if (se.o_2.b0("demoGooglePlayStore", "AtvLauncher", true)) {
            androidx.leanback.widget.w_2.a_2 skipBuilder = new androidx.leanback.widget.w_2.a_2(requireContext());
            skipBuilder.c(R.string.message_you_wont_be_able_to_access_login_features);
            skipBuilder.e(true);
            skipBuilder.b = 3L;
            skipBuilder.f(2, 2);
            skipBuilder.g(R.string.label_skip);
            list.add(skipBuilder.h());
        }
        ProviderManager providerManager = ProviderManager.instance;
        // Log out is offered only with a provider, a session token and the resource flag all
        // present; the session is resolved on first access here.
        if (providerManager.providerState.getValue() != null && ((UserSession) this.session.getValue()).getToken() != null
                && getResources().getBoolean(R.bool.show_log_out_in_error_fragment)) {
            String string1 = requireContext().getString(R.string.label_log_out);
            androidx.leanback.widget.w_2 logOutAction = new androidx.leanback.widget.w_2();
            logOutAction.a = 1L;
            logOutAction.c = string1;
            logOutAction.g = null;
            logOutAction.d = null;
            logOutAction.h = null;
            logOutAction.b = null;
            logOutAction.o = null;
            logOutAction.i = 0;
            logOutAction.j = 524289;
            logOutAction.k = 524289;
            logOutAction.l = 1;
            logOutAction.m = 1;
            logOutAction.f = 112;
            logOutAction.n = 0;
            list.add(logOutAction);
        }
    }

    @Override
    public final void onActionClicked(androidx.leanback.widget.w_2 action) {
        // A null action becomes -1, which matches no branch and is ignored.
        long j = -1;
        if (action != null) {
            j = action.a;
        }
        if (j == 1) {
            v9.a_2.h(this, "SessionErrorFragment.onLogOut", Bundle.EMPTY);
        } else if (j == 3) {
            v9.a_2.h(this, "SessionErrorFragment.onSkip", Bundle.EMPTY);
        } else if (j == 2) {
            v9.a_2.h(this, "SessionErrorFragment.onTryAgain", Bundle.EMPTY);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Back is always taken over here; it uses exit style 0, unlike the PIN and profile
        // screens, which use 1.
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        final class ExitConfirmationHandler extends ke.i_2 implements je.l_2 {
            @Override
            public final Object b(Object callback) {
                if (!MediaUtilsKt.isDefaultLauncher(SessionErrorFragment.this.requireContext())) {
                    u1.j_2.p(androidx.activity.m_2.h(SessionErrorFragment.this), "exit_confirmation?uiStyle=0", null, null, 6, null);
                }
                return xd.j_2.a;
            }

            public ExitConfirmationHandler() {
                super(1);
            }
        }
        androidx.activity.j_2.a(onBackPressedDispatcher, getViewLifecycleOwner(), new ExitConfirmationHandler());
    }
}
