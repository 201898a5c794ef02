/*
 * A guided-step error screen. It shows a fixed title, with the passed description or a
 * connectivity message as fallback, and offers try again, plus skip and log out when their
 * conditions hold. A click only posts a fragment result keyed by the chosen action, and the
 * receiver decides what follows. Back opens the exit confirmation with uiStyle=0 unless the app is
 * the default launcher. The user session is resolved lazily from Koin.
 */
package app.screens;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.FragmentKt;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.navigation.fragment.NavHostFragment;

import app.account.MediaUtilsKt;
import app.account.Screen;
import app.account.UserSession;
import app.detail.ProviderManager;
import br.yplay.yplaytv.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SessionErrorFragment extends BaseGuidedFragment {
    public final Lazy errorDescription;
    public final Lazy session;
    public final Screen.SessionErrorScreen screen;

    public SessionErrorFragment() {
        final class ErrorDescriptionArg extends Lambda implements Function0 {
            public ErrorDescriptionArg() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // getString returns null when the argument is absent, which triggers the fallback
                // message in onCreateGuidance.
                return SessionErrorFragment.this.requireArguments().getString("error_description");
            }
        }
        ErrorDescriptionArg errorDescriptionArg = new ErrorDescriptionArg();
        errorDescription = LazyKt.lazy(errorDescriptionArg);
        // SessionManagerProvider looks up UserSession from Koin on first getValue(), and only
        // onCreateActions reads it.
        session = LazyKt.lazy(new SessionManagerProvider(this));
        screen = Screen.SessionErrorScreen.INSTANCE;
    }

    @Override
    public final Screen getTrackedScreen() {
        return screen;
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        String value;
        // Guidance takes title, description, breadcrumb and icon. Breadcrumb and icon are left
        // null.
        return new GuidanceStylist.Guidance(getString(R.string.message_something_went_wrong),
                (value = (String) this.errorDescription.getValue()) == null ? getString(R.string.message_connectivity_error)
                : value, null, null);
    }

    // Action ids: 1 = log out, 2 = try again, 3 = skip.
    @Override
    public final void onCreateActions(List list, Bundle savedInstanceState) {
        String string = requireContext().getString(R.string.label_try_again);
        // The builder fills every other field with the leanback defaults.
        GuidedAction tryAgainAction = new GuidedAction.Builder(requireContext()).id(2L).title(string).build();
        // Try again is always added, and always first.
        list.add(tryAgainAction);
        // Two constant strings are compared, so the skip action is either always added or never
        // added.
        if (StringsKt.contains("demoGooglePlayStore", "AtvLauncher", true)) {
            GuidedAction.Builder skipBuilder = new GuidedAction.Builder(requireContext());
            skipBuilder.description(R.string.message_you_wont_be_able_to_access_login_features);
            skipBuilder.enabled(true);
            skipBuilder.id(3L);
            skipBuilder.multilineDescription(true);
            skipBuilder.title(R.string.label_skip);
            list.add(skipBuilder.build());
        }
        ProviderManager providerManager = ProviderManager.instance;
        // Log out appears only when all three hold: a provider state exists, the session has a
        // token, and the show_log_out_in_error_fragment resource is true.
        if (providerManager.providerState.getValue() != null && ((UserSession) this.session.getValue()).getToken() != null
                && getResources().getBoolean(R.bool.show_log_out_in_error_fragment)) {
            String string1 = requireContext().getString(R.string.label_log_out);
            GuidedAction logOutAction = new GuidedAction.Builder(requireContext()).id(1L).title(string1).build();
            list.add(logOutAction);
        }
    }

    @Override
    public final void onGuidedActionClicked(GuidedAction action) {
        // A null action maps to -1, which matches no id, so it and any unknown id post nothing.
        long j = -1;
        if (action != null) {
            j = action.getId();
        }
        if (j == 1) {
            FragmentKt.setFragmentResult(this, "SessionErrorFragment.onLogOut", Bundle.EMPTY);
        } else if (j == 3) {
            FragmentKt.setFragmentResult(this, "SessionErrorFragment.onSkip", Bundle.EMPTY);
        } else if (j == 2) {
            FragmentKt.setFragmentResult(this, "SessionErrorFragment.onTryAgain", Bundle.EMPTY);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        final class ExitConfirmationHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object callback) {
                if (!MediaUtilsKt.isDefaultLauncher(SessionErrorFragment.this.requireContext())) {
                    NavHostFragment.findNavController(SessionErrorFragment.this).navigate("exit_confirmation?uiStyle=0");
                }
                return Unit.INSTANCE;
            }

            public ExitConfirmationHandler() {
                super(1);
            }
        }
        // Tied to the view lifecycle and enabled, so Back is always consumed while the view
        // exists.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(), true, new ExitConfirmationHandler());

    }
}
