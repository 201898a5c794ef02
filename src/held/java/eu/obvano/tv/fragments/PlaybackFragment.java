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
import androidx.navigation.NavController;

import callbacks.FragmentCallback;

import f1.a_2;

import app.playback.CatchupPlaybackAdapter;
import app.playback.PlaybackController;
import glue.PlaybackGlueListener;
import app.playback.WrappedPlayerAdapter;

import j0.n_2;

import java.text.DateFormat;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.player.PlayerControl;
import app.player.PlayerController;

import app.tv.presenters.CardRowPresenter;
import app.tv.presenters.DetailPresenter;
import app.tv.presenters.ScalingRowPresenter;

import q7.d1_2;
import q7.n1_2;

import app.home.model.ItemRow;

import app.screens.PlaybackBindingCoroutine;
import screens.PlaybackCallback;
import app.screens.PlaybackControllerBindJob;
import screens.PlaybackControllerBinder;
import screens.PlaybackListener;
import app.screens.PlaybackViewModelContinuation;
import app.screens.PlaybackViewModelCoroutine;
import app.screens.TvPlayerFragment;

import app.detail.AsyncListAdapter;
import app.detail.PlayerCallbacks;
import app.detail.RowDiffCallback;

import app.viewmodel.PlayerViewModel;

import xd.g_2;

/**
 * Player fragment showing playback controls plus item rows, wired to a player controller and
 * player view model.
 */
public final class PlaybackFragment extends TvPlayerFragment {
    public static final int INITIAL_ROW;
    public NavController mediaController;
    public PlayerController playbackViewModel;
    public PlayerViewModel playbackState;
    public CatchupPlaybackAdapter<PlaybackController<?>> playbackGlue;
    public final g_2 adapterHolder;
    public final DetailPresenter adapterListener;
    public final Lazy lazyScopeStore;
    public final g_2 lazyDateFormat;
    public final g_2 lazyTimeFormat;
    public LinkedHashMap adapterMap;
    public p3.e_2 playerAdapter;

    static {
        INITIAL_ROW = 0;
    }

    public PlaybackFragment() {
        // The rows adapter is built lazily because it needs playbackGlue, which exists only after
        // onViewCreated assigns it.
        final class RowsAdapterInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ClassPresenterSelector selector = new ClassPresenterSelector();
                Object cardPresenter = d1_2.c(PlaybackFragment.this).get(Reflection.getOrCreateKotlinClass(CardRowPresenter.class), null, null);
                ((CardRowPresenter) cardPresenter).h(null);
                selector.addClassPresenter(ListRow.class, (Presenter) cardPresenter);
                a_2 glue = PlaybackFragment.this.playbackGlue;
                // Throws if the adapter is read before onViewCreated or after W cleared the glue.
                Intrinsics.checkNotNull(glue);
                selector.addClassPresenter(PlaybackControlsRow.class, glue.f);
                selector.addClassPresenter(ItemRow.class, new ScalingRowPresenter(PlaybackFragment.this.adapterListener));
                // The diff callback lets submitList update rows in place instead of rebuilding the
                // list.
                return new AsyncListAdapter<>(selector, RowDiffCallback.INSTANCE);
            }

            public RowsAdapterInitializer() {
                super(0);
            }
        }
        adapterHolder = new g_2<>(new RowsAdapterInitializer());
        adapterListener = new DetailPresenter();
        lazyScopeStore = n_2.a(new PlaybackComponentProvider(this));
        lazyDateFormat = new g_2<>(LocalizedDateFormatProvider.INSTANCE);
        final class TimeFormatInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Time format follows the device 12 or 24 hour setting; it needs a context, so it
                // is created lazily.
                DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(PlaybackFragment.this.y0());
                return timeFormat;
            }

            public TimeFormatInitializer() {
                super(0);
            }
        }
        lazyTimeFormat = new g_2<>(new TimeFormatInitializer());
    }

    public final AsyncListAdapter<Row> getRowsAdapter() {
        return (AsyncListAdapter) this.adapterHolder.getValue();
    }

    @Override
    public final void V0(boolean enabled) {
        // Auto-hide of the controls is enabled only when asked for and the player is not paused; a
        // missing controller counts as not paused.
        PlayerControl control;
        boolean autoHide = false;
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
        // E holds the resulting auto-hide flag for the base player fragment.
        this.E = autoHide;
    }

    /**
     * Teardown drops the glue, detaches this fragment as player listener and clears the controller
     * references so the old view is not kept alive.
     */
    @Override
    public final void W() {
        super.W();
        this.adapterListener.contentInfo = null;
        this.playbackGlue = null;
        PlayerController playerController = this.playbackViewModel;
        PlayerControl playerControl = null;
        if (!(playerController == null || (playerControl = playerController.control) == null)) {
            playerControl.setListener(null);
        }
        this.playbackViewModel = null;
        this.playbackState = null;
    }

    @Override
    public final void h1() {
        PlayerCallbacks playerCallbacks = this.playerCallbacks;
        if (playerCallbacks != null) {
            playerCallbacks.onPlay();
        }
        // Below API 26 the controls view is focused by hand after play starts.
        if (Build.VERSION.SDK_INT < 26) {
            q().requestFocus();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The controller must be set before the view is created; checkNotNull throws otherwise.
        PlayerController playerController = this.playbackViewModel;
        Intrinsics.checkNotNull(playerController);
        playerController.control.setListener(this);
        PlayerController playerController2 = this.playbackViewModel;
        Intrinsics.checkNotNull(playerController2);
        PlayerControl control = playerController2.control;
        WrappedPlayerAdapter wrappedAdapter = new WrappedPlayerAdapter(control);
        (this.playbackGlue = new CatchupPlaybackAdapter<>(y0(), wrappedAdapter)).d(new PlaybackGlueListener(this));
        AsyncListAdapter<Row> rowsAdapter = getRowsAdapter();
        a_2 playbackViewAdapter = this.playbackGlue;
        Intrinsics.checkNotNull(playbackViewAdapter);
        // The list starts with the glue's controls row only; other rows are submitted later by the
        // collectors.
        rowsAdapter.submitList(ic.a_2.u(playbackViewAdapter.e), null);
        S0(getRowsAdapter());
        PlayerController playerController3 = this.playbackViewModel;
        if (playerController3 != null) {
            LifecycleOwner owner = getViewLifecycleOwner();
            // All collectors use the view lifecycle scope so they stop when the view is destroyed,
            // not the fragment.
            n1_2.B(v9.a_2.e(owner), null, 0, new PlaybackControllerBinder(this, playerController3, null), 3);
            LifecycleOwner owner2 = getViewLifecycleOwner();
            n1_2.B(v9.a_2.e(owner2), null, 0, new PlaybackControllerBindJob(this, playerController3, null), 3);
        }
        PlayerViewModel playerViewModel = this.playbackState;
        if (playerViewModel != null) {
            LifecycleOwner owner3 = getViewLifecycleOwner();
            n1_2.B(v9.a_2.e(owner3), null, 0, new PlaybackBindingCoroutine(this, playerViewModel, null), 3);
            LifecycleOwner owner4 = getViewLifecycleOwner();
            n1_2.B(v9.a_2.e(owner4), null, 0, new PlaybackViewModelCoroutine(this, playerViewModel, null), 3);
            LifecycleOwner owner5 = getViewLifecycleOwner();
            n1_2.B(v9.a_2.e(owner5), null, 0, new PlaybackViewModelContinuation(this, playerViewModel, null), 3);
        }
        // Set here and cleared in W so the presenter callback lives only as long as the view.
        this.adapterListener.contentInfo = new FragmentCallback(this, 12);
        PlaybackListener listener = new PlaybackListener(this, 2);
        this.playbackListeners.add(listener);
        PlaybackCallback callback = new PlaybackCallback(this, 2);
        this.playbackCallbacks.add(callback);
    }
}
