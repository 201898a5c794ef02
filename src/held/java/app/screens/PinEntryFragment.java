package app.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;

import app.account.MediaUtilsKt;
import app.account.Screen;
import app.databinding.FragmentPinBinding;
import br.yplay.yplaytv.R;
import eu.obvano.data.model.Profile;

/**
 * PIN prompt for a profile or, when opened from the player, for a channel; the result goes back
 * through a fragment result key.
 */
public final class PinEntryFragment extends BasePinFragment {
    public final xd.g_2 dismissable;
    public final xd.g_2 inPlayer;
    public final xd.g_2 profile;
    public final Screen.PinScreen screen;

    public PinEntryFragment() {
        // Arguments are read lazily because requireArguments throws until the fragment has its
        // arguments attached.
        final class DismissableArg extends ke.i_2 implements je.a_2 {
            public DismissableArg() {
                super(0);
            }

            @Override
            public final Object d() {
                return PinEntryFragment.this.requireArguments().getBoolean("is_dismissable");
            }
        }
        DismissableArg dismissableArg = new DismissableArg();
        dismissable = new xd.g_2<>(dismissableArg);
        final class InPlayerArg extends ke.i_2 implements je.a_2 {
            public InPlayerArg() {
                super(0);
            }

            @Override
            public final Object d() {
                return PinEntryFragment.this.requireArguments().getBoolean("is_in_player");
            }
        }
        InPlayerArg inPlayerArg = new InPlayerArg();
        inPlayer = new xd.g_2<>(inPlayerArg);
        final class ProfileArg extends ke.i_2 implements je.a_2 {
            public ProfileArg() {
                super(0);
            }

            @Override
            public final Object d() {
                return (Profile) PinEntryFragment.this.requireArguments().getParcelable("profile");
            }
        }
        ProfileArg profileArg = new ProfileArg();
        profile = new xd.g_2<>(profileArg);
        screen = Screen.PinScreen.INSTANCE;
    }

    @Override
    public final String getExpectedPin() {
        String str;
        Profile value = (Profile) this.profile.getValue();
        // With no profile or no PIN set, the expected PIN is the empty string.
        return (value == null || (str = value.pin) == null) ? "" : str;
    }

    @Override
    public final void onPinCorrect() {
        // In the player a different result key is sent with no payload, and the screen pops
        // itself; otherwise the profile is returned and navigation is left to the listener.
        if (isInPlayer()) {
            v9.a_2.h(this, "BasePinFragment.onPinCorrect", Bundle.EMPTY);
            androidx.activity.m_2.h(this).q();
            return;
        }
        xd.d_2[] pairs = new xd.d_2[1];
        Profile value = (Profile) this.profile.getValue();
        pairs[0] = new xd.d_2<>("profile", value);
        v9.a_2.h(this, "PinFragment.onPinCorrect", v9.a_2.b(pairs));
    }

    @Override
    public final void f0() {
        super.f0();
        // Focus is requested again on resume so D-pad input reaches the PIN view.
        View view = this.mView;
        if (view != null) {
            view.requestFocus();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentPinBinding viewBinding = getViewBinding();
        View textView = viewBinding.textViewMessage;
        // 0 is VISIBLE and 8 is GONE; the channel message uses 4 (INVISIBLE) so it keeps its space
        // in the layout.
        textView.setVisibility(!isInPlayer() ? 0 : 8);
        TextView textView2 = viewBinding.textViewChannelMessage;
        textView2.setText(R.string.message_enter_pin_to_watch_channel);
        textView2.setVisibility(!isInPlayer() ? 4 : 0);
        // A non-dismissable prompt takes over Back so the user cannot leave without the PIN; Back
        // offers exit only when this app is not the default launcher.
        if (!(Boolean) this.dismissable.getValue()) {
            OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
            final class BackPressedHandler extends ke.i_2 implements je.l_2 {
                @Override
                public final Object b(Object callback) {
                    if (!MediaUtilsKt.isDefaultLauncher(PinEntryFragment.this.requireContext())) {
                        u1.j_2.p(androidx.activity.m_2.h(PinEntryFragment.this), "exit_confirmation?uiStyle=1", null, null, 6, null);
                    }
                    return xd.j_2.a;
                }

                public BackPressedHandler() {
                    super(1);
                }
            }
            // Tying the callback to the view lifecycle removes it when the view is destroyed.
            androidx.activity.j_2.a(onBackPressedDispatcher, getViewLifecycleOwner(), new BackPressedHandler());
        }
    }

    @Override
    public final Screen getScreen() {
        return screen;
    }

    public final boolean isInPlayer() {
        return (Boolean) this.inPlayer.getValue();
    }
}
