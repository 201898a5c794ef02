package app.screens;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.account.Screen;

import br.yplay.yplaytv.R;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import eu.obvano.tv.databinding.FragmentPlaybackTimeoutBinding;

import java.util.concurrent.TimeUnit;

/**
 * Screen shown after playback times out; if the user does nothing for 60 seconds it navigates back
 * by itself.
 */
public final class PlaybackTimeoutFragment extends BaseAnalyticsFragment {
    public static final qe.f_2<Object>[] viewBindingProperties;
    public final CountDownTimer countDownTimer;
    public final LifecycleViewBindingProperty viewBindingProperty;
    public final Screen category;

    static {
        qe.f_2[] properties = new qe.f_2[1];
        ke.m_2 source = new ke.m_2(PlaybackTimeoutFragment.class, "getViewBinding()Leu/obvano/tv/databinding/FragmentPlaybackTimeoutBinding;");
        properties[0] = source;
        viewBindingProperties = properties;
    }

    public PlaybackTimeoutFragment() {
        super();
        // Counts down one minute, then leaves the screen.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public final void onTick(long millisUntilFinished) {
                // Converting to seconds truncates, so the count shows 59 on the first tick.
                PlaybackTimeoutFragment.this.getViewBinding().textViewCountDown
                        .setText(PlaybackTimeoutFragment.this.H(R.string.message_playback_will_stop_in,
                                Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))));
            }

            @Override
            public final void onFinish() {
                // Runs even if the view is gone, unless g0 cancelled the timer first.
                d.a_2.b(PlaybackTimeoutFragment.this.w0()).q();
            }
        };
        viewBindingProperty = (LifecycleViewBindingProperty) d.a_2.f(this, new PlaybackTimeoutBindingFactory());
        category = Screen.PlaybackTimeoutScreen.INSTANCE;
    }

    @Override
    public final void f0() {
        super.f0();
        FragmentPlaybackTimeoutBinding playbackTimeoutBinding = getViewBinding();
        playbackTimeoutBinding.buttonContinue.requestFocus();
    }

    @Override
    public final void g0() {
        super.g0();
        // Stops the timer so it cannot navigate after the fragment stops.
        countDownTimer.cancel();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        FragmentPlaybackTimeoutBinding playbackTimeoutBinding = getViewBinding();
        playbackTimeoutBinding.buttonContinue.setOnClickListener(new PlaybackTimeoutClickListener(this, 0));
        playbackTimeoutBinding = getViewBinding();
        playbackTimeoutBinding.buttonBackToMenu.setOnClickListener(new ScreenClickListener(this, 1));
        // Started with the view; each onViewCreated starts the full minute again.
        countDownTimer.start();
    }

    @Override
    public final Screen getScreen() {
        return category;
    }

    public final FragmentPlaybackTimeoutBinding getViewBinding() {
        return (FragmentPlaybackTimeoutBinding) viewBindingProperty.a(this, viewBindingProperties[0]);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_playback_timeout, container, false);
    }
}
