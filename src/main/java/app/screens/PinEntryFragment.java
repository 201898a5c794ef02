/*
 * A PIN screen for a profile, built on BasePinFragment. Three navigation arguments are read
 * lazily, and the expected PIN comes from the profile argument. Success is reported under one of
 * two fragment-result keys, depending on whether the screen was opened from the player. When the
 * screen is not dismissable, Back is intercepted and opens the exit confirmation unless the app is
 * the default launcher.
 */
package app.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;

import app.account.MediaUtilsKt;
import app.account.Screen;
import eu.obvano.tv.databinding.FragmentPinBinding;
import br.yplay.yplaytv.R;

import eu.obvano.data.model.Profile;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PinEntryFragment extends BasePinFragment {
    /**
     * Each Lazy calls requireArguments() on its first getValue() and caches the result, so none of
     * them may be read before the arguments are set.
     */
    public final Lazy dismissable;
    public final Lazy inPlayer;
    public final Lazy profile;
    public final Screen.PinScreen screen;

    public PinEntryFragment() {
        final class DismissableArg extends Lambda implements Function0 {
            public DismissableArg() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // getBoolean gives false when the key is absent, so a missing flag means not
                // dismissable.
                return PinEntryFragment.this.requireArguments().getBoolean("is_dismissable");
            }
        }
        DismissableArg dismissableArg = new DismissableArg();
        dismissable = LazyKt.lazy(dismissableArg);
        final class InPlayerArg extends Lambda implements Function0 {
            public InPlayerArg() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // An absent key gives false, which means the profile flow.
                return PinEntryFragment.this.requireArguments().getBoolean("is_in_player");
            }
        }
        InPlayerArg inPlayerArg = new InPlayerArg();
        inPlayer = LazyKt.lazy(inPlayerArg);
        final class ProfileArg extends Lambda implements Function0 {
            public ProfileArg() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Null when no profile was passed. getExpectedPin handles that case.
                return (Profile) PinEntryFragment.this.requireArguments().getParcelable("profile");
            }
        }
        ProfileArg profileArg = new ProfileArg();
        profile = LazyKt.lazy(profileArg);
        screen = Screen.PinScreen.INSTANCE;
    }

    @Override
    public final String getExpectedPin() {
        String str;
        Profile value = (Profile) this.profile.getValue();
        // A missing profile or a profile without a PIN yields the empty string.
        return (value == null || (str = value.pin) == null) ? "" : str;
    }

    @Override
    public final void onPinCorrect() {
        // In the player, an empty result goes out under the generic BasePinFragment key and this
        // screen pops itself.
        if (isInPlayer()) {
            FragmentKt.setFragmentResult(this, "BasePinFragment.onPinCorrect", Bundle.EMPTY);
            NavHostFragment.findNavController(this).popBackStack();
            return;
        }
        // Outside the player, the result carries the profile under "profile", and this method does
        // not pop the back stack.
        Pair[] pairs = new Pair[1];
        Profile value = (Profile) this.profile.getValue();
        pairs[0] = new Pair<>("profile", value);
        FragmentKt.setFragmentResult(this, "PinFragment.onPinCorrect", BundleKt.bundleOf(pairs));
    }

    @Override
    public final void onStart() {
        super.onStart();

        View view = getView();
        if (view != null) {
            // Gives the root view focus on every start so D-pad input reaches the PIN screen.
            view.requestFocus();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentPinBinding viewBinding = getViewBinding();
        View textView = viewBinding.textViewMessage;
        // 0 is VISIBLE and 8 is GONE, so the general message is shown only outside the player and
        // takes no space inside it.
        textView.setVisibility(!isInPlayer() ? 0 : 8);
        TextView textView2 = viewBinding.textViewChannelMessage;
        textView2.setText(R.string.message_enter_pin_to_watch_channel);
        // 4 is INVISIBLE: the channel message shows only in the player and keeps its space
        // elsewhere.
        textView2.setVisibility(!isInPlayer() ? 4 : 0);
        // Dismissable screens keep the normal Back behaviour. Only non-dismissable ones install
        // the callback below.
        if (!(Boolean) this.dismissable.getValue()) {
            OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
            final class BackPressedHandler extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object callback) {
                    // As default launcher, Back is consumed and nothing happens, so there is
                    // nothing to exit to.
                    if (!MediaUtilsKt.isDefaultLauncher(PinEntryFragment.this.requireContext())) {
                        NavHostFragment.findNavController(PinEntryFragment.this).navigate("exit_confirmation?uiStyle=1");
                    }
                    return Unit.INSTANCE;
                }

                public BackPressedHandler() {
                    super(1);
                }
            }
            // Registered with the view lifecycle owner and enabled, so it is removed when the view
            // is destroyed.
            OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, getViewLifecycleOwner(), true, new BackPressedHandler());

        }
    }

    @Override
    public final Screen getScreen() {
        return screen;
    }

    /**
     * Reads the lazily cached is_in_player argument, which is false when absent.
     */
    public final boolean isInPlayer() {
        return (Boolean) this.inPlayer.getValue();
    }
}
