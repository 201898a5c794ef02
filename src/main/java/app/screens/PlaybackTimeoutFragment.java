/*
 * Shows a one-minute warning before playback stops, with a live countdown and two buttons. The
 * timer starts in onViewCreated, restarts from the full minute in onStart and is cancelled in
 * onStop, so it only runs while the screen is started. When it finishes it pops the back stack of
 * the activity's main nav host. The binding comes from a lifecycle-bound delegate.
 */
package app.screens;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import app.account.Screen;

import br.yplay.yplaytv.R;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import eu.obvano.tv.databinding.FragmentPlaybackTimeoutBinding;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class PlaybackTimeoutFragment extends BaseAnalyticsFragment {
    /**
     * Property reference for the viewBinding delegate; getViewBinding passes element 0 on each
     * read.
     */
    public static final KProperty<Object>[] viewBindingProperties;
    public final CountDownTimer countDownTimer;
    public final LifecycleViewBindingProperty viewBindingProperty;
    public final Screen category;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl source = new PropertyReference1Impl(PlaybackTimeoutFragment.class, "viewBinding", "getViewBinding()Leu/obvano/tv/databinding/FragmentPlaybackTimeoutBinding;", 0);
        properties[0] = source;
        viewBindingProperties = properties;
    }

    public PlaybackTimeoutFragment() {
        super();
        // Counts down one minute, then leaves the screen.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public final void onTick(long millisUntilFinished) {
                // toSeconds truncates, so with 59,400 ms left the label string is formatted with
                // 59.
                PlaybackTimeoutFragment.this.getViewBinding().textViewCountDown
                        .setText(PlaybackTimeoutFragment.this.getString(R.string.message_playback_will_stop_in,
                                Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))));
            }

            // Uses the activity's nav host container rather than this fragment's own controller,
            // and pops the top entry of that host's stack.
            @Override
            public final void onFinish() {
                // Runs even if the view is gone, unless onStop cancelled the timer first.
                Navigation.findNavController(PlaybackTimeoutFragment.this.requireActivity(), R.id.nav_host_fragment_container_view).popBackStack();
            }
        };
        viewBindingProperty = (LifecycleViewBindingProperty) FragmentViewBindings.viewBindingFragment(this, new PlaybackTimeoutBindingFactory());
        category = Screen.PlaybackTimeoutScreen.INSTANCE;
    }

    @Override
    public final void onStart() {
        super.onStart();
        FragmentPlaybackTimeoutBinding playbackTimeoutBinding = getViewBinding();
        // Continue takes focus each time the screen starts, so it is the default selection.
        playbackTimeoutBinding.buttonContinue.requestFocus();
        // onStop cancelled the timer, so each start runs the full minute again; the cancel keeps
        // the one onViewCreated started from running twice.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        countDownTimer.cancel();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        FragmentPlaybackTimeoutBinding playbackTimeoutBinding = getViewBinding();
        // Both listeners get the fragment plus a distinct number, 0 for Continue and 1 for back to
        // menu.
        playbackTimeoutBinding.buttonContinue.setOnClickListener(new PlaybackTimeoutClickListener(this, 0));
        playbackTimeoutBinding = getViewBinding();
        playbackTimeoutBinding.buttonBackToMenu.setOnClickListener(new ClickListener(this, 1)
);
        countDownTimer.start();
    }

    @Override
    public final Screen getScreen() {
        return category;
    }

    /**
     * Valid only while the view exists; onTick reads it, which is why the timer must stop before
     * the view goes, as onStop ensures.
     */
    public final FragmentPlaybackTimeoutBinding getViewBinding() {
        return (FragmentPlaybackTimeoutBinding) viewBindingProperty.getValue(this, viewBindingProperties[0]);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_playback_timeout, container, false);
    }
}
