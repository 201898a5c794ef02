/*
 * Routes callbacks from many single-method listener interfaces through one class: each instance
 * pairs a target object with an integer kind and acts on that target when one of its interface
 * methods is called. Each method casts target to the type it needs, so an instance works only
 * through the interface matching the object it was built with. The kind field is read only by
 * invoke(Object) and onFocusSearch, where it picks a branch. The other methods cover player and
 * DRM events, task completion, focus search, detail-screen actions and time changes, and each
 * forwards to or changes its target.
 */
package ui.callbacks;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.fragment.app.FragmentResultListener;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import br.yplay.yplaytv.R;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ui.callbacks.a0_2;

import app.account.AnalyticsEvent;
import app.account.AsyncState;

import app.detail.DetailContentState;
import app.detail.OnPositionListener;

import eu.obvano.tv.fragments.DetailFragment;
import eu.obvano.tv.fragments.SearchFragment;
import eu.obvano.tv.fragments.YouTubePlayerFragment;

import app.model.ItemType;
import models.PlaybackState;

import app.player.EventUpdateCoroutine;
import app.player.PlaybackSession;
import app.player.PlayerController;

import app.screens.BaseAnalyticsFragment;
import app.screens.LoginFragment;

import app.viewmodel.AddToRecordingsCoroutine2;
import app.viewmodel.DetailAddToMyListAction;
import viewmodels.DetailViewModel;
import app.viewmodel.RemoveFromMyListCoroutine;
import app.viewmodel.RemoveFromRecordingsCoroutine;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Because each method casts target to a fixed type, calling a method that does not match the
 * stored target throws ClassCastException at call time rather than at construction.
 */
public final class CallbackRouter implements n.a_2,
        f3.c_2.b_2, g4.p_2.c_2,
        ListenerSet.IterationFinishedEvent, ListenerSet.Event, j6.g_2,
        r4.a_2.d_2, com.google.android.exoplayer2.source.l_2.a_2,
        k6.i_2.b_2.a_2,
        ea.b_2,
        Continuation, OnCompleteListener,
        PlaybackSession.DateListener,
        OnPositionListener, FragmentResultListener,
        BrowseFrameLayout.OnFocusSearchListener {

    /**
     * Read only by invoke(Object) and onFocusSearch; every other method ignores it, so any value
     * works for those.
     */
    public final int kind;
    /**
     * The object each callback acts on; its runtime type must match whichever method ends up being
     * called.
     */
    public final Object target;

    /**
     * Stores both values with no checks, so a wrong target type only shows up later when a method
     * casts it.
     */
    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds 5 and 6 have their own branches; every other kind falls to the default branch,
        // which casts target to DeviceInfo.
        switch (this.kind) {
            // Hands the same AudioAttributes instance to each listener this event is dispatched
            // to.
            case 5:
                AudioAttributes audioAttributes = (AudioAttributes) this.target;
                Player.Listener eventListener = (Player.Listener) listener;
                int i = com.google.android.exoplayer2.k_2.m0;
                eventListener.onAudioAttributesChanged(audioAttributes);
                return;
            // Reads N from the enclosing player when the event is dispatched, not when this router
            // was created, so listeners get the value current at dispatch.
            case 6:
                final com.google.android.exoplayer2.k_2.b_2 this_ = (com.google.android.exoplayer2.k_2.b_2) this.target;
                ((Player.Listener) listener).onMediaMetadataChanged(this_.this$0.N);
                return;
            default:
                DeviceInfo value = (DeviceInfo) this.target;
                ((Player.Listener) listener).onDeviceInfoChanged(value);
                return;
        }

    }
    /**
     * Passes the stored exception to the listener's e method.
     */
    @Override
    public final void a(Object listener) {
        Exception exception = (Exception)this.target;
        ((com.google.android.exoplayer2.drm.c_2.a_2) listener).e(exception);
    }

    /**
     * Used as a ListenerSet iteration-finished callback: for each listener it is given it calls
     * Z() with no arguments, and the flag set passed in is not read.
     */
    @Override
    public final void invoke(Object listener, FlagSet listenerSet) {
        final com.google.android.exoplayer2.k_2 this_ = (com.google.android.exoplayer2.k_2)this.target;
        final Player.Listener player = (Player.Listener) listener;
        Player wrappingPlayer = this_.f;
        player.Z();
    }

    /**
     * Any fragment result, whatever its key or bundle holds, navigates the login screen to the
     * system_settings route; a null key or bundle makes the Intrinsics checks throw
     * NullPointerException first.
     */
    @Override
    public final void onFragmentResult(String key, Bundle result) {
        LoginFragment this_ = (LoginFragment)this.target;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(result, "<anonymous parameter 1>");
        NavHostFragment.findNavController(this_).navigate("system_settings", null, null);
    }

    /**
     * Returns converter.f's result unchanged for the given playback position.
     */
    @Override
    public final long e(long playbackPositionUs) {
        r4.r_2 converter = (r4.r_2)this.target;
        return converter.f(playbackPositionUs);
    }

    /**
     * Runs on success, failure or cancellation alike; cancel(false) stops the future from starting
     * but does not interrupt it if it is already running.
     */
    @Override
    public final void onComplete(Task task) {
        ScheduledFuture future = (ScheduledFuture)this.target;
        future.cancel(false);
    }

    /**
     * Returning the passed view keeps focus where it is, returning null leaves the choice to the
     * default focus search, and any other view moves focus to it.
     */
    @Override
    public final View onFocusSearch(View view, int action) {
        switch(this.kind) {
            case 19:
                SearchFragment this_ = (SearchFragment)this.target;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                View next;
                // 66 is focus to the right (speech orb -> text editor), 17 focus to the left (text editor -> speech orb)
                if (view.getId() == R.id.lb_search_bar_speech_orb && action == 66) {
                    View root = this_.getView();
                    // With no fragment view, focus stays on the current view instead of moving.
                    if (root == null) {
                        return view;
                    }
                    next = root.findViewById(R.id.lb_search_text_editor);
                } else if (view.getId() == R.id.lb_search_text_editor && action == 17) {
                    View root2 = this_.getView();
                    if (root2 == null) {
                        return view;
                    }
                    next = root2.findViewById(R.id.lb_search_bar_speech_orb);
                } else {
                    // Any other view and direction pair falls back to default focus search.
                    return null;
                }
                // If the target view is not in the layout, focus stays put.
                return next != null ? next : view;
            default:
                YouTubePlayerFragment this2_ = (YouTubePlayerFragment)this.target;
                Intrinsics.checkNotNullParameter(this2_, "this$0");
                NavController navController = this2_.navController;
                // An unset navController throws here instead of returning a focus result.
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                NavDestination destination = navController.getCurrentDestination();
                String h = destination != null ? destination.getRoute() : null;
                // For example, while the current route is "playback_timeout" this returns null and
                // default focus search applies; on any other route, or with no destination, it
                // returns the same view so focus cannot leave it.
                return Intrinsics.areEqual(h, "pin?profile={profile}&is_dismissable={is_dismissable}")
                        ? null : Intrinsics.areEqual(h, "playback_timeout") ? null : view;
        }
    }

    /**
     * The argument is only cast and never read; the method runs owner.k() and always returns null.
     */
    @Override
    public final Object apply(Object o) {
        a0_2 owner = (a0_2)this.target;
        g2.b_2 it = (g2.b_2) o;
        owner.k();
        return null;
    }

    /**
     * Counts the latch down once per call, whether the task succeeded or failed, so a thread
     * waiting on it can continue; the null return becomes the continuation's result.
     */
    @Override
    public final Object then(Task task) {
        CountDownLatch latch = (CountDownLatch)this.target;
        ExecutorService indirectExecutor = fa.l0_2.a;
        latch.countDown();
        return null;
    }

    /**
     * Derives the frame period in nanoseconds from the display refresh rate and keeps 80 percent
     * of it in l.
     */
    public final void g(Display display) {
        k6.i_2 frameReleaseHelper = (k6.i_2)this.target;
        // A null target throws NullPointerException here, before either field is written.
        Objects.requireNonNull(frameReleaseHelper);
        if (display != null) {
            // At 60 Hz, k = (long)(1e9 / 60) = 16666666 after truncation, and l = 16666666 * 80 /
            // 100 = 13333332 with integer division.
            frameReleaseHelper.l = (frameReleaseHelper.k = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
            return;
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both fields get Long.MIN_VALUE + 1 instead of a period.
        frameReleaseHelper.k = -9223372036854775807L;
        frameReleaseHelper.l = -9223372036854775807L;
    }

    /**
     * position is the id of the chosen detail action; each case quietly returns if the state it
     * needs is missing, so a click does nothing until item id, type or content has loaded.
     */
    @Override
    public final void onPositionChanged(int position) {
        DetailFragment fragment = (DetailFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        switch (position) {
            case R.id.action_play:

                fragment.play(false);
                return;
            // The argument true asks play to start from the beginning, while the plain play action
            // above passes false.
            case R.id.action_play_from_beginning:

                fragment.play(true);
                return;
            // The coroutine is launched on the view model's scope and dispatcher only when item
            // id, item type and loaded content are all present.
            case R.id.action_add_to_my_list:

                DetailViewModel viewModel = fragment.getViewModel();
                Long l = viewModel.itemId;
                if (l != null) {
                    long longValue = l.longValue();
                    ItemType itemType1 = viewModel.itemType;
                    if (itemType1 != null) {
                        // getDataOrNull gives null while the content state holds no data, which
                        // ends the action with no effect.
                        DetailContentState detailContentState2 = (DetailContentState) ((AsyncState) viewModel.contentState.getValue()).getDataOrNull();
                        if (detailContentState2 == null) {
                            return;
                        }
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new DetailAddToMyListAction(viewModel, detailContentState2, longValue, null, itemType1, null));
                        return;
                    }
                    return;
                }
                return;
            // Uses the same guards as the add case, but launches the removal coroutine.
            case R.id.action_remove_from_my_list:

                DetailViewModel viewModel2 = fragment.getViewModel();
                Long l2 = viewModel2.itemId;
                if (l2 != null) {
                    long longValue2 = l2.longValue();
                    ItemType itemType2 = viewModel2.itemType;
                    if (itemType2 != null) {
                        DetailContentState detailContentState3 = (DetailContentState) ((AsyncState) viewModel2.contentState.getValue()).getDataOrNull();
                        if (detailContentState3 == null) {
                            return;
                        }
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), viewModel2.dispatcher, CoroutineStart.DEFAULT, new RemoveFromMyListCoroutine(viewModel2, detailContentState3, longValue2, itemType2, null));
                        return;
                    }
                    return;
                }
                return;
            // The category id comes from the loaded content, not from the view model's own item
            // id.
            case R.id.action_open_category:

                DetailContentState categoryState = (DetailContentState) ((AsyncState) fragment.getViewModel().contentState.getValue()).getDataOrNull();
                if (categoryState != null) {
                    Number categoryId = categoryState.categoryId;
                    if (categoryId != null) {
                        final long itemIdValue = categoryId.longValue();
                        ItemType categoryType = ItemType.Category;
                        BaseAnalyticsFragment.trackItemDetailView(fragment, categoryType, itemIdValue, AnalyticsEvent.CategoryDetailEvent.INSTANCE, null, null, 24, null);
                        // For category id 42 the route is "detail?item_id=42&item_type=" plus the
                        // category type's string form, followed by "&is_transparent=" and the
                        // fragment's current transparency flag.
                        NavHostFragment.findNavController(fragment).navigate("detail?item_id=" + itemIdValue + "&item_type=" + categoryType + "&is_transparent=" + fragment.isTransparent(), null, null);
                        return;
                    }
                    return;
                }
                return;
            // Proceeds only when playbackState is a ProgressLabels with a non-null url; any other
            // state does nothing.
            case R.id.action_buy:

                DetailContentState buyState = (DetailContentState) ((AsyncState) fragment.getViewModel().contentState.getValue()).getDataOrNull();
                if (buyState != null) {
                    PlaybackState playbackState = buyState.playbackState;
                    if (playbackState != null) {
                        PlaybackState.ProgressLabels progressLabels;
                        if (playbackState instanceof PlaybackState.ProgressLabels) {
                            progressLabels = (PlaybackState.ProgressLabels) playbackState;
                        } else {
                            progressLabels = null;
                        }
                        if (progressLabels != null) {
                            String url = progressLabels.url;
                            if (url != null) {
                                NavController navController = NavHostFragment.findNavController(fragment);
                                String closeUrl = progressLabels.closeUrl;
                                // Encoding keeps slashes and query characters from breaking the
                                // route; for example "a b/c" becomes "a%20b%2Fc", giving
                                // "web_view/a%20b%2Fc".
                                String encodedUrl = Uri.encode(url);
                                String encodedCloseUrl = closeUrl != null ? Uri.encode(closeUrl) : null;
                                String webViewUrl = "web_view/" + encodedUrl;
                                // close_url is appended only when a close url was supplied.
                                if (encodedCloseUrl != null) {
                                    webViewUrl = webViewUrl + "?close_url=" + encodedCloseUrl;
                                }
                                navController.navigate(webViewUrl, null, null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Recording is offered only for TV items; any other type returns at once.
            case R.id.action_record:

                DetailViewModel viewModel3 = fragment.getViewModel();
                if (viewModel3.itemType != ItemType.TV) {
                    return;
                }
                Long l3 = viewModel3.itemId;
                if (l3 == null) {
                    return;
                }
                long longValue3 = l3.longValue();
                DetailContentState detailContentState4 = (DetailContentState) ((AsyncState) viewModel3.contentState.getValue()).getDataOrNull();
                if (detailContentState4 == null) {
                    return;
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), viewModel3.dispatcher, CoroutineStart.DEFAULT, new AddToRecordingsCoroutine2(viewModel3, detailContentState4, longValue3, null));
                return;
            // Removal is allowed for both Recording and TV items.
            case R.id.action_remove_from_recordings:

                DetailViewModel viewModel4 = fragment.getViewModel();
                ItemType itemType = viewModel4.itemType;
                if (itemType == ItemType.Recording || itemType == ItemType.TV) {
                    Long l4 = viewModel4.itemId;
                    if (l4 == null) {
                        return;
                    }
                    long longValue4 = l4.longValue();
                    DetailContentState detailContentState5 = (DetailContentState) ((AsyncState) viewModel4.contentState.getValue()).getDataOrNull();
                    if (detailContentState5 == null) {
                        return;
                    }
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel4), viewModel4.dispatcher, CoroutineStart.DEFAULT, new RemoveFromRecordingsCoroutine(viewModel4, detailContentState5, longValue4, null));
                    return;
                }
                return;
            // Unknown action ids are ignored.
            default:
                return;
        }
    }

    /**
     * Cancels any earlier update job before it might start another, so this path never leaves two
     * running at once.
     */
    @Override
    public final void onTimeChanged(Date today) {
        PlayerController this_ = (PlayerController)this.target;

        Intrinsics.checkNotNullParameter(this_, "this$0");
        Job job = this_.updateJob;
        if (job != null)
            job.cancel((java.util.concurrent.CancellationException) null);
        // Without a PlaybackSession, an item id and the Channel type, no new job starts and
        // updateJob still refers to the cancelled job.
        PlaybackSession session = this_.playerControl instanceof PlaybackSession ? (PlaybackSession) this_.playerControl : null;

        if (session != null)
        {
            Long l = this_.itemId;
            if (l != null)
            {
                long longValue = l.longValue();

                if (this_.itemType == ItemType.Channel)
                {
                    this_.updateJob = BuildersKt.launch(this_.scope, this_.dispatcher, CoroutineStart.DEFAULT, new EventUpdateCoroutine(this_, longValue, today, session, null));
                }
            }
        }
    }

    /**
     * Holding the deferred's lock makes the check of b and the add to c one step with respect to
     * other code synchronized on the same object.
     */
    @Override
    public final void o(ea.a_2 listener) {
        ba.a_2 deferred = (ba.a_2)this.target;
        synchronized(deferred) {
            // When b is an ea.c_2 the listener is also kept in c; in every case b.o(listener) is
            // then called with it.
            if (deferred.b instanceof ea.c_2) {
                deferred.c.add(listener);
            }
            deferred.b.o(listener);
        }
        return;

    }
}
