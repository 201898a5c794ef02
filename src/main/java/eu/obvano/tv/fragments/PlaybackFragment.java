/*
 * Player screen built on TvPlayerFragment. playbackViewModel must be assigned before the view is
 * created. onViewCreated makes this fragment the listener of its control, wraps the control in a
 * CatchupPlaybackAdapter glue, fills the rows adapter with the glue's controls row and starts up
 * to five coroutines tied to the view's lifecycle. The rows adapter is lazy and reads the glue, so
 * it can only be built once the glue exists. onDestroyView clears the glue, the presenter
 * callback, the control listener and both controller references, which must be set again before
 * the view is recreated.
 */
package eu.obvano.tv.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.PlaybackControlsRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;

import callbacks.FragmentCallback;

import androidx.leanback.media.PlaybackBaseControlGlue;

import app.playback.CatchupPlaybackAdapter;
import app.playback.PlayerSurfaceHost;
import app.playback.PlaybackController;
import glue.PlaybackGlueListener;
import app.playback.WrappedPlayerAdapter;

import java.text.DateFormat;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.player.PlayerControl;
import app.player.PlayerController;

import app.tv.presenters.CardRowPresenter;
import app.tv.presenters.DetailPresenter;
import app.tv.presenters.ScalingRowPresenter;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.home.model.ItemRow;

import app.screens.PlaybackBindingCoroutine;
import screens.PlaybackCallback;
import app.screens.PlaybackControllerBindJob;
import app.screens.PlaybackControllerBinder;
import screens.PlaybackListener;
import app.screens.PlaybackViewModelContinuation;
import app.screens.PlaybackViewModelCoroutine;
import app.screens.TvPlayerFragment;

import app.detail.AsyncListAdapter;
import app.detail.PlayerCallbacks;
import app.detail.RowDiffCallback;

import app.viewmodel.PlayerViewModel;

public final class PlaybackFragment extends TvPlayerFragment {
    public static final int INITIAL_ROW;
    public NavController mediaController;
    /**
     * Must be non-null when onViewCreated runs, which throws otherwise; onDestroyView resets it to
     * null.
     */
    public PlayerController playbackViewModel;
    /**
     * Optional: when null, the three PlayerViewModel coroutines are not started.
     */
    public PlayerViewModel playbackState;
    /**
     * Exists only between onViewCreated and onDestroyView.
     */
    public CatchupPlaybackAdapter<PlaybackController<?>> playbackGlue;
    /**
     * Built by the first getRowsAdapter call; the initializer needs a non-null playbackGlue at
     * that moment.
     */
    public final Lazy adapterHolder;
    /**
     * Shared with the ScalingRowPresenter of item rows; its contentInfo callback is set for each
     * view.
     */
    public final DetailPresenter adapterListener;
    /**
     * Holds the AdCardPresenter, resolved lazily from Koin by PlaybackComponentProvider.
     */
    public final Lazy lazyScopeStore;
    public final Lazy lazyDateFormat;
    /**
     * The time formatter follows the device's 12- or 24-hour setting, read through requireContext
     * on first use, so it must first be read while the fragment is attached.
     */
    public final Lazy lazyTimeFormat;
    public LinkedHashMap adapterMap;
    public coil.request.Disposable playerAdapter;
    /** The base fragment's row-selection listeners (its actionBindings), under the name onViewCreated uses. */
    public final java.util.ArrayList<androidx.leanback.widget.OnItemViewSelectedListener> playbackListeners = getActionBindings();
    /** The base fragment's row-click listeners (its actionItems), under the name onViewCreated uses. */
    public final java.util.ArrayList<androidx.leanback.widget.OnItemViewClickedListener> playbackCallbacks = actionItems;

    static {
        INITIAL_ROW = 0;
    }

    public PlaybackFragment() {
        final class RowsAdapterInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ClassPresenterSelector selector = new ClassPresenterSelector();
                // Resolved from this fragment's Koin scope with no qualifier or parameters;
                // removing its header presenter makes list rows draw without a header.
                Object cardPresenter = AndroidKoinScopeExtKt.getKoinScope(PlaybackFragment.this).get(Reflection.getOrCreateKotlinClass(CardRowPresenter.class), null, null);
                ((CardRowPresenter) cardPresenter).setHeaderPresenter(null);
                selector.addClassPresenter(ListRow.class, (Presenter) cardPresenter);
                PlaybackBaseControlGlue glue = PlaybackFragment.this.playbackGlue;
                // Throws if the adapter is read before onViewCreated or after onDestroyView cleared the glue.
                Intrinsics.checkNotNull(glue);
                // Presenters are picked by row class: ListRow, the glue's PlaybackControlsRow and
                // ItemRow each have their own.
                selector.addClassPresenter(PlaybackControlsRow.class, glue.getPlaybackRowPresenter());
                selector.addClassPresenter(ItemRow.class, new ScalingRowPresenter(PlaybackFragment.this.adapterListener));
                return new AsyncListAdapter<>(selector, RowDiffCallback.INSTANCE);
            }

            public RowsAdapterInitializer() {
                super(0);
            }
        }
        adapterHolder = LazyKt.lazy(new RowsAdapterInitializer());
        adapterListener = new DetailPresenter();
        lazyScopeStore = LazyKt.lazy(new PlaybackComponentProvider(this));
        lazyDateFormat = LazyKt.lazy(LocalizedDateFormatProvider.INSTANCE);
        final class TimeFormatInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(PlaybackFragment.this.requireContext());
                return timeFormat;
            }

            public TimeFormatInitializer() {
                super(0);
            }
        }
        lazyTimeFormat = LazyKt.lazy(new TimeFormatInitializer());
    }

    public final AsyncListAdapter<Row> getRowsAdapter() {
        return (AsyncListAdapter) this.adapterHolder.getValue();
    }

    @Override
    public final void setControlsOverlayAutoHideEnabled(boolean enabled) {
        PlayerControl control;
        boolean autoHide = false;
        // Worked cases: enabled while the control is paused gives false, so the overlay stays up
        // during a pause; enabled while playing, or with no controller or control, gives true;
        // disabled always gives false.
        if (enabled) {
            PlayerController playerController = this.playbackViewModel;
            if (playerController != null && (control = playerController.control) != null && control.isPaused()) {
                autoHide = true;
            }
            if (!autoHide) {
                autoHide = true;
            } else {
                autoHide = false;
            }
        }
        // The resulting auto-hide flag goes to the base player fragment.
        super.setControlsOverlayAutoHideEnabled(autoHide);
    }

    @Override
    public final void onDestroyView() {
        // The base view teardown runs first; then the per-view state made in onViewCreated is
        // dropped.
        super.onDestroyView();
        this.adapterListener.contentInfo = null;
        this.playbackGlue = null;
        PlayerController playerController = this.playbackViewModel;
        PlayerControl playerControl = null;
        // The listener is detached before the controller reference is cleared, so the control
        // stops calling back into a fragment that has no view.
        if (!(playerController == null || (playerControl = playerController.control) == null)) {
            playerControl.setListener(null);
        }
        this.playbackViewModel = null;
        this.playbackState = null;
    }

    @Override
    public final void onPlayerReleased() {
        PlayerCallbacks playerCallbacks = this.playerCallbacks;
        if (playerCallbacks != null) {
            // playerCallbacks comes from the base fragment and may be null, in which case nothing
            // is notified.
            playerCallbacks.onPlay();
        }
        // Only below API 26 is focus moved explicitly to the ad view group.
        if (Build.VERSION.SDK_INT < 26) {
            getAdViewGroup().requestFocus();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // super runs first so the base fragment's views exist before the glue and adapter are
        // attached.
        super.onViewCreated(view, bundle);
        PlayerController playerController = this.playbackViewModel;
        // With no controller this throws a NullPointerException; the screen cannot start without
        // one.
        Intrinsics.checkNotNull(playerController);
        playerController.control.setListener(this);
        PlayerController playerController2 = this.playbackViewModel;
        Intrinsics.checkNotNull(playerController2);
        PlayerControl control = playerController2.control;
        // The glue drives the control through WrappedPlayerAdapter and passes its player callbacks
        // to PlaybackGlueListener.
        WrappedPlayerAdapter wrappedAdapter = new WrappedPlayerAdapter(control);
        (this.playbackGlue = new CatchupPlaybackAdapter<>(requireContext(), wrappedAdapter)).addPlayerCallback(new PlaybackGlueListener(this));
        // The glue's host is this fragment: it makes the controls row and hands on the unicast and multicast
        // surfaces.
        this.playbackGlue.setHost(new PlayerSurfaceHost(this));
        // The first call builds the adapter here, after the glue is set, which its initializer
        // requires; the list starts with only the controls row.
        AsyncListAdapter<Row> rowsAdapter = getRowsAdapter();
        PlaybackBaseControlGlue playbackViewAdapter = this.playbackGlue;
        Intrinsics.checkNotNull(playbackViewAdapter);
        rowsAdapter.submitList(CollectionsKt.listOf(playbackViewAdapter.getControlsRow()), null);
        setAdapter(getRowsAdapter());
        PlayerController playerController3 = this.playbackViewModel;
        if (playerController3 != null) {
            LifecycleOwner owner = getViewLifecycleOwner();
            // These coroutines run in the view lifecycle scope, so they are cancelled when the
            // view is destroyed, matching the per-view reset in onDestroyView.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaybackControllerBinder(this, playerController3, null));
            LifecycleOwner owner2 = getViewLifecycleOwner();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaybackControllerBindJob(this, playerController3, null));
        }
        PlayerViewModel playerViewModel = this.playbackState;
        if (playerViewModel != null) {
            LifecycleOwner owner3 = getViewLifecycleOwner();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaybackBindingCoroutine(this, playerViewModel, null));
            LifecycleOwner owner4 = getViewLifecycleOwner();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaybackViewModelCoroutine(this, playerViewModel, null));
            LifecycleOwner owner5 = getViewLifecycleOwner();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaybackViewModelContinuation(this, playerViewModel, null));
        }
        // Set here and cleared in onDestroyView so the presenter callback lives only as long as the view.
        this.adapterListener.contentInfo = new FragmentCallback(this, 12);
        PlaybackListener listener = new PlaybackListener(this, 2);
        // The lists belong to the base fragment, so these listeners get row selection and click
        // events from its rows.
        this.playbackListeners.add(listener);
        PlaybackCallback callback = new PlaybackCallback(this, 2);
        this.playbackCallbacks.add(callback);
    }

    /** Shows or hides the controls overlay (the player screen's row clicks show it). */
    public final void setControlsVisible(boolean visible) {
        setOverlayVisible(visible);
    }

    /**
     * Shows [text] in the message view for [durationMillis] ms, then hides it (TimedTextView.NO_TIMER
     * keeps it shown); a new message replaces the one shown and restarts the countdown.
     */
    public final void setMessage(String text, long durationMillis) {
        eu.obvano.tv.utils.TimedTextView view = getMessageView();
        // Removing the pending hide is what restarts the timer: an earlier message's countdown
        // cannot hide the new text early.
        view.removeCallbacks(view.delayedAction);
        view.setText(text);
        view.setVisibility(View.VISIBLE);
        // Example: 3000 hides the text three seconds after this call.
        if (durationMillis != eu.obvano.tv.utils.TimedTextView.NO_TIMER) {
            view.postDelayed(view.delayedAction, durationMillis);
        }
    }

    /** The error text view of the base fragment, for the screen's collectors. */
    public final android.widget.TextView getErrorText() {
        return getErrorTextView();
    }

    /**
     * Back pressed on the player screen with no overlay screen open: it is consumed when it hides
     * the hints or the visible controls overlay; otherwise the screen is left.
     */
    public final boolean handleBackPressed() {
        // Hints take priority: while hideHints returns true the overlay check is never reached, so
        // a visible overlay is hidden only by a later press.
        if (hideHints()) {
            return true;
        }
        if (isControlsOverlayVisible()) {
            onBackPressed();
            return true;
        }
        return false;
    }
}
