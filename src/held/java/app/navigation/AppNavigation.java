package app.navigation;

import androidx.fragment.app.Fragment;

import app.account.m_2;

import eu.obvano.tv.fragments.DetailFragment;
import eu.obvano.tv.fragments.NextPlaybackItemsFragment;
import eu.obvano.tv.fragments.TvChannelsFragment;
import eu.obvano.tv.fragments.TvEventsFragment;

import java.util.Objects;
import java.util.concurrent.CancellationException;

import je.l_2;

import navtypes.DateNavType;
import navtypes.ProfileNavType;

import app.screens.PinEntryFragment;
import app.screens.TrackSelectionStep;
import app.screens.PlaybackTimeoutFragment;
import screens.TvGuideFragment;

import u1.d0_2;
import u1.f_2;
import u1.h0_2;
import u1.j_2;
import u1.v_2;
import u1.w_2;

import u7.m9_2;

import ue.c1_2;
import ue.r0_2;
import ue.t_2;
import ue.u1_2;
import ue.w1_2;

import w1.d_2;
import w1.e_2;

import z7.g1_2;
import z7.h1_2;
import z7.i1_2;

import ze.s_2;

/**
 * Holds the navigation graph builder and a coroutine resume helper; instance is the single shared
 * object.
 */
public final class AppNavigation implements g1_2 {
    public static final AppNavigation instance = new AppNavigation();

    public static final s_2 UNDEFINED_MARKER = new s_2("UNDEFINED");
    public static final s_2 REUSABLE_CLAIMED_MARKER = new s_2("REUSABLE_CLAIMED");

    /**
     * Builds the graph from route strings. Each {name} placeholder is matched by an argument
     * stored under the same name in that destination's argument map.
     */
    public static final v_2 buildNavGraph(j_2 navController) {
        h0_2 navigatorProvider = navController.v;
        // The builder is given the route "empty", which matches the destination registered below
        // that is backed by a plain Fragment.
        w_2 graphBuilder = new w_2(navigatorProvider, "empty");

        e_2 detailDestination = new e_2(graphBuilder.g.b(d_2.class),
                "detail?item_id={item_id}&item_type={item_type}&is_transparent={is_transparent}",
                ke.s_2.a(DetailFragment.class));
        // Every argument follows the same order: set the type on its builder, build it with a(),
        // then store it under the name used in the route.
        f_2 itemIdArgument = new f_2();
        d0_2 itemIdType = d0_2.e;
        u1.e_2.a_2 itemIdBuilder = itemIdArgument.a;
        Objects.requireNonNull(itemIdBuilder);
        itemIdBuilder.a = itemIdType;
        detailDestination.d.put("item_id", itemIdArgument.a.a());
        f_2 itemTypeArgument = new f_2();
        d0_2 itemTypeType = d0_2.k;
        u1.e_2.a_2 itemTypeBuilder = itemTypeArgument.a;
        Objects.requireNonNull(itemTypeBuilder);
        itemTypeBuilder.a = itemTypeType;
        detailDestination.d.put("item_type", itemTypeArgument.a.a());
        f_2 isTransparentArgument = new f_2();
        // is_transparent defaults to true.
        isTransparentArgument.a(Boolean.TRUE);
        d0_2 isTransparentType = d0_2.i;
        u1.e_2.a_2 isTransparentBuilder = isTransparentArgument.a;
        Objects.requireNonNull(isTransparentBuilder);
        isTransparentBuilder.a = isTransparentType;
        detailDestination.d.put("is_transparent", isTransparentArgument.a.a());
        graphBuilder.d(detailDestination);

        graphBuilder.d(new e_2(graphBuilder.g.b(d_2.class), "empty", ke.s_2.a(Fragment.class)));

        e_2 nextItemsDestination = new e_2(graphBuilder.g.b(d_2.class),
                "next_playback_items?item_id={item_id}&item_type={item_type}",
                ke.s_2.a(NextPlaybackItemsFragment.class));
        f_2 nextItemIdArgument = new f_2();
        d0_2 nextItemIdType = d0_2.e;
        u1.e_2.a_2 nextItemIdBuilder = nextItemIdArgument.a;
        Objects.requireNonNull(nextItemIdBuilder);
        nextItemIdBuilder.a = nextItemIdType;
        nextItemsDestination.d.put("item_id", nextItemIdArgument.a.a());
        f_2 nextItemTypeArgument = new f_2();
        d0_2 nextItemTypeType = d0_2.k;
        u1.e_2.a_2 nextItemTypeBuilder = nextItemTypeArgument.a;
        Objects.requireNonNull(nextItemTypeBuilder);
        nextItemTypeBuilder.a = nextItemTypeType;
        nextItemsDestination.d.put("item_type", nextItemTypeArgument.a.a());
        graphBuilder.d(nextItemsDestination);

        e_2 pinDestination = new e_2(graphBuilder.g.b(d_2.class),
                "pin?profile={profile}&is_dismissable={is_dismissable}",
                ke.s_2.a(PinEntryFragment.class));
        f_2 isDismissableArgument = new f_2();
        d0_2 isDismissableType = d0_2.i;
        u1.e_2.a_2 isDismissableBuilder = isDismissableArgument.a;
        Objects.requireNonNull(isDismissableBuilder);
        isDismissableBuilder.a = isDismissableType;
        pinDestination.d.put("is_dismissable", isDismissableArgument.a.a());
        // is_in_player does not appear in the pin route template, so the route string never sets
        // it. It holds its default of true unless it is supplied another way.
        f_2 pinIsInPlayerArgument = new f_2();
        pinIsInPlayerArgument.a(Boolean.TRUE);
        d0_2 pinIsInPlayerType = d0_2.i;
        u1.e_2.a_2 pinIsInPlayerBuilder = pinIsInPlayerArgument.a;
        Objects.requireNonNull(pinIsInPlayerBuilder);
        pinIsInPlayerBuilder.a = pinIsInPlayerType;
        pinDestination.d.put("is_in_player", pinIsInPlayerArgument.a.a());
        f_2 profileArgument = new f_2();
        // profile uses ProfileNavType and has no default value.
        profileArgument.b(ProfileNavType.INSTANCE);
        pinDestination.d.put("profile", profileArgument.a.a());
        graphBuilder.d(pinDestination);

        graphBuilder.d(new e_2(graphBuilder.g.b(d_2.class), "playback_timeout",
                ke.s_2.a(PlaybackTimeoutFragment.class)));

        e_2 trackSelectionDestination = new e_2(graphBuilder.g.b(d_2.class),
                "track_selection?track_type={track_type}&channel_id={channel_id}&vod_id={vod_id}",
                ke.s_2.a(TrackSelectionStep.class));
        f_2 trackChannelIdArgument = new f_2();
        // channel_id and vod_id both default to 0, so a track selection route can carry just one
        // of them.
        trackChannelIdArgument.a(0);
        d0_2 trackChannelIdType = d0_2.e;
        u1.e_2.a_2 trackChannelIdBuilder = trackChannelIdArgument.a;
        Objects.requireNonNull(trackChannelIdBuilder);
        trackChannelIdBuilder.a = trackChannelIdType;
        trackSelectionDestination.d.put("channel_id", trackChannelIdArgument.a.a());
        f_2 trackTypeArgument = new f_2();
        d0_2 trackTypeType = d0_2.k;
        u1.e_2.a_2 trackTypeBuilder = trackTypeArgument.a;
        Objects.requireNonNull(trackTypeBuilder);
        trackTypeBuilder.a = trackTypeType;
        trackSelectionDestination.d.put("track_type", trackTypeArgument.a.a());
        f_2 vodIdArgument = new f_2();
        vodIdArgument.a(0);
        d0_2 vodIdType = d0_2.e;
        u1.e_2.a_2 vodIdBuilder = vodIdArgument.a;
        Objects.requireNonNull(vodIdBuilder);
        vodIdBuilder.a = vodIdType;
        trackSelectionDestination.d.put("vod_id", vodIdArgument.a.a());
        graphBuilder.d(trackSelectionDestination);

        e_2 tvChannelsDestination = new e_2(graphBuilder.g.b(d_2.class), "tv_channels?channel_id={channel_id}",
                ke.s_2.a(TvChannelsFragment.class));
        f_2 channelsChannelIdArgument = new f_2();
        d0_2 channelsChannelIdType = d0_2.e;
        u1.e_2.a_2 channelsChannelIdBuilder = channelsChannelIdArgument.a;
        Objects.requireNonNull(channelsChannelIdBuilder);
        channelsChannelIdBuilder.a = channelsChannelIdType;
        tvChannelsDestination.d.put("channel_id", channelsChannelIdArgument.a.a());
        graphBuilder.d(tvChannelsDestination);

        e_2 tvEventsDestination = new e_2(graphBuilder.g.b(d_2.class),
                "tv_events?channel_id={channel_id}&event_id={event_id}",
                ke.s_2.a(TvEventsFragment.class));
        f_2 eventsChannelIdArgument = new f_2();
        d0_2 eventsChannelIdType = d0_2.e;
        u1.e_2.a_2 eventsChannelIdBuilder = eventsChannelIdArgument.a;
        Objects.requireNonNull(eventsChannelIdBuilder);
        eventsChannelIdBuilder.a = eventsChannelIdType;
        tvEventsDestination.d.put("channel_id", eventsChannelIdArgument.a.a());
        f_2 eventIdArgument = new f_2();
        d0_2 eventIdType = d0_2.e;
        u1.e_2.a_2 eventIdBuilder = eventIdArgument.a;
        Objects.requireNonNull(eventIdBuilder);
        eventIdBuilder.a = eventIdType;
        tvEventsDestination.d.put("event_id", eventIdArgument.a.a());
        graphBuilder.d(tvEventsDestination);

        e_2 tvGuideDestination = new e_2(graphBuilder.g.b(d_2.class), "tv_guide?channel_id={channel_id}&date={date}",
                ke.s_2.a(TvGuideFragment.class));
        f_2 guideChannelIdArgument = new f_2();
        d0_2 guideChannelIdType = d0_2.e;
        u1.e_2.a_2 guideChannelIdBuilder = guideChannelIdArgument.a;
        Objects.requireNonNull(guideChannelIdBuilder);
        guideChannelIdBuilder.a = guideChannelIdType;
        tvGuideDestination.d.put("channel_id", guideChannelIdArgument.a.a());
        f_2 dateArgument = new f_2();
        // The null default relies on the nullable flag below being set before a() builds the
        // argument.
        dateArgument.a(null);
        // the date argument is nullable
        dateArgument.a.b = true;
        dateArgument.b(DateNavType.INSTANCE);
        tvGuideDestination.d.put("date", dateArgument.a.a());
        f_2 guideIsInPlayerArgument = new f_2();
        // As on the pin destination, is_in_player is outside the route template and defaults to
        // true.
        guideIsInPlayerArgument.a(Boolean.TRUE);
        d0_2 guideIsInPlayerType = d0_2.i;
        u1.e_2.a_2 guideIsInPlayerBuilder = guideIsInPlayerArgument.a;
        Objects.requireNonNull(guideIsInPlayerBuilder);
        guideIsInPlayerBuilder.a = guideIsInPlayerType;
        tvGuideDestination.d.put("is_in_player", guideIsInPlayerArgument.a.a());
        graphBuilder.d(tvGuideDestination);

        return graphBuilder.a();
    }

    /**
     * Resumes continuation with result. A ze.d_2 continuation goes through its field e or the
     * thread's event loop. Any other continuation is resumed directly.
     */
    public static final void resumeCoroutine(be.d_2 continuation, Object result, l_2 onCancellation) {
        int cancelled;
        if (continuation instanceof ze.d_2) {
            ze.d_2 dispatched = (ze.d_2) continuation;
            Object state = m_2.C(result, onCancellation);
            if (dispatched.e.H0(dispatched.e())) {
                // g and d are written before F0 receives dispatched, so both are set by the time
                // it is handed on.
                dispatched.g = state;
                dispatched.d = 1;
                dispatched.e.F0(dispatched.e(), dispatched);
            } else {
                u1_2 threadLocalEventLoop = u1_2.a;
                r0_2 eventLoop = u1_2.a();
                // When M0 is true, the continuation is queued through K0 instead of being run
                // here, with the same g and d values as on the dispatch path.
                if (true == eventLoop.M0()) {
                    dispatched.g = state;
                    dispatched.d = 1;
                    eventLoop.K0(dispatched);
                } else {
                    // This L0(true) is matched by exactly one I0(true) on every exit: the call
                    // after the catch, or the one in the inner catch before a rethrow.
                    eventLoop.L0(true);
                    try {
                        c1_2 job = dispatched.e().b(c1_2.b_2.a);
                        // No job, or a job whose a() is true, lets result through. Otherwise the
                        // continuation is resumed with the job's CancellationException instead,
                        // and a t_2 state receives the same cause.
                        if (job == null || job.a()) {
                            cancelled = 0;
                        } else {
                            CancellationException cause = job.p();
                            if (state instanceof t_2) {
                                ((t_2) state).b.b(cause);
                            }
                            dispatched.j(ic.a_2.j(cause));
                            cancelled = 1;
                        }
                        if (cancelled == 0) {
                            be.d_2 delegate = dispatched.f;
                            Object countOrElement = dispatched.h;
                            be.f_2 context = delegate.e();
                            // The value from ze.u_2.c is put back in the finally block, so it is
                            // restored even when resuming throws. It is skipped only when
                            // undispatched exists and m0() is false.
                            Object oldValue = ze.u_2.c(context, countOrElement);
                            w1_2 undispatched = oldValue != ze.u_2.a_5 ? ue.w_2.d(delegate, context, oldValue) : null;
                            try {
                                dispatched.f.j(result);
                            } finally {
                                if (undispatched == null || undispatched.m0()) {
                                    ze.u_2.a(context, oldValue);
                                }
                            }
                        }
                        // drain the events queued on the event loop
                        while (eventLoop.O0()) {
                        }
                    } catch (Throwable th) {
                        // A throw from the resume or the drain loop goes to g. If g itself throws,
                        // the event loop is released before the error propagates.
                        try {
                            dispatched.g(th, null);
                        } catch (Throwable fatal) {
                            eventLoop.I0(true);
                            throw fatal;
                        }
                    }
                    eventLoop.I0(true);
                }
            }
        } else {
            continuation.j(result);
        }
    }

    @Override // z7.g1_2
    public Object h() {
        h1_2 provider = i1_2.b;
        return m9_2.c.h().g();
    }
}
