/*
 * Builds the app's fragment navigation graph from a NavController's navigator provider. Each
 * destination pairs a route template with a fragment class and typed argument definitions, and the
 * route's {name} placeholders carry the query arguments. The graph starts at the argument-free
 * "empty" route. Every destination looks up the FragmentNavigator from the provider, so the
 * provider must already have one registered. The class also has a static pass-through that resumes
 * coroutine continuations with cancellation support.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import eu.obvano.tv.fragments.DetailFragment;
import eu.obvano.tv.fragments.NextPlaybackItemsFragment;
import eu.obvano.tv.fragments.TvChannelsFragment;
import eu.obvano.tv.fragments.TvEventsFragment;


import app.navtypes.DateNavType;
import app.navtypes.ProfileNavType;

import app.screens.PinEntryFragment;
import app.screens.TrackSelectionStep;
import app.screens.PlaybackTimeoutFragment;
import app.screens.TvGuideFragment;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavController;
import androidx.navigation.NavDestinationBuilder;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavType;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.Symbol;

public final class AppNavigation {
    public static final AppNavigation instance = new AppNavigation();

    public static final Symbol UNDEFINED_MARKER = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED_MARKER = new Symbol("REUSABLE_CLAIMED");

    /**
     * Creates a new graph on each call. Only the controller's provider is read, so the returned
     * graph is not attached to navController here. Placeholder names in each route string must
     * match the argument names declared for it, or the route values are not mapped onto those
     * arguments.
     */
    public static final NavGraph buildNavGraph(NavController navController) {
        NavigatorProvider navigatorProvider = navController.getNavigatorProvider();
        // The start route "empty" has to match a destination added to this builder; it is the
        // plain Fragment destination added further down. The graph itself gets no route, because
        // null is passed.
        NavGraphBuilder graphBuilder = new NavGraphBuilder(navigatorProvider, "empty", null);

        // Reflection.getOrCreateKotlinClass turns each Java fragment class into the KClass that
        // the destination builder takes. For example, "detail?item_id=42&item_type=movie" gives
        // item_id as the Long 42, item_type as "movie", and is_transparent falls back to true.
        NavDestinationBuilder<?> detailDestination = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class),
                "detail?item_id={item_id}&item_type={item_type}&is_transparent={is_transparent}",
                Reflection.getOrCreateKotlinClass(DetailFragment.class));
        // Every argument follows the same order: set the type on its builder, build it, then
        // store it under the name used in the route.
        detailDestination.argument("item_id", (NavArgumentBuilder itemIdArgument) -> {
            NavType itemIdType = NavType.LongType;
            itemIdArgument.setType(itemIdType);
            return Unit.INSTANCE;
        });
        detailDestination.argument("item_type", (NavArgumentBuilder itemTypeArgument) -> {
            NavType itemTypeType = NavType.StringType;
            itemTypeArgument.setType(itemTypeType);
            return Unit.INSTANCE;
        });
        detailDestination.argument("is_transparent", (NavArgumentBuilder isTransparentArgument) -> {
            // When the route leaves out is_transparent, the detail screen gets true.
            isTransparentArgument.setDefaultValue(Boolean.TRUE);
            NavType isTransparentType = NavType.BoolType;
            isTransparentArgument.setType(isTransparentType);
            return Unit.INSTANCE;
        });
        graphBuilder.destination(detailDestination);

        // The start destination is a bare Fragment with no arguments, so nothing is shown until
        // the app navigates elsewhere.
        graphBuilder.destination(new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "empty", Reflection.getOrCreateKotlinClass(Fragment.class)));

        // This route takes the same item_id and item_type pair as the detail route, but it has no
        // transparency flag.
        NavDestinationBuilder<?> nextItemsDestination = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class),
                "next_playback_items?item_id={item_id}&item_type={item_type}",
                Reflection.getOrCreateKotlinClass(NextPlaybackItemsFragment.class));
        nextItemsDestination.argument("item_id", (NavArgumentBuilder nextItemIdArgument) -> {
            NavType nextItemIdType = NavType.LongType;
            nextItemIdArgument.setType(nextItemIdType);
            return Unit.INSTANCE;
        });
        nextItemsDestination.argument("item_type", (NavArgumentBuilder nextItemTypeArgument) -> {
            NavType nextItemTypeType = NavType.StringType;
            nextItemTypeArgument.setType(nextItemTypeType);
            return Unit.INSTANCE;
        });
        graphBuilder.destination(nextItemsDestination);

        NavDestinationBuilder<?> pinDestination = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class),
                "pin?profile={profile}&is_dismissable={is_dismissable}",
                Reflection.getOrCreateKotlinClass(PinEntryFragment.class));
        // is_dismissable is given a type but no default here.
        pinDestination.argument("is_dismissable", (NavArgumentBuilder isDismissableArgument) -> {
            NavType isDismissableType = NavType.BoolType;
            isDismissableArgument.setType(isDismissableType);
            return Unit.INSTANCE;
        });
        // is_in_player is not a placeholder in the pin route, so its default of true is its value
        // unless arguments are supplied some other way.
        pinDestination.argument("is_in_player", (NavArgumentBuilder pinIsInPlayerArgument) -> {
            pinIsInPlayerArgument.setDefaultValue(Boolean.TRUE);
            NavType pinIsInPlayerType = NavType.BoolType;
            pinIsInPlayerArgument.setType(pinIsInPlayerType);
            return Unit.INSTANCE;
        });
        // profile uses the custom ProfileNavType to turn the route text into a value, and it has
        // neither a default nor a nullable flag.
        pinDestination.argument("profile", (NavArgumentBuilder profileArgument) -> {
            profileArgument.setType(ProfileNavType.INSTANCE);
            return Unit.INSTANCE;
        });
        graphBuilder.destination(pinDestination);

        // The playback timeout screen is reached by its bare route and declares no arguments.
        graphBuilder.destination(new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "playback_timeout",
                Reflection.getOrCreateKotlinClass(PlaybackTimeoutFragment.class)));

        NavDestinationBuilder<?> trackSelectionDestination = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class),
                "track_selection?track_type={track_type}&channel_id={channel_id}&vod_id={vod_id}",
                Reflection.getOrCreateKotlinClass(TrackSelectionStep.class));
        // channel_id and vod_id both default to 0, so a route such as
        // "track_selection?track_type=audio&vod_id=7" leaves channel_id at 0.
        trackSelectionDestination.argument("channel_id", (NavArgumentBuilder trackChannelIdArgument) -> {
            trackChannelIdArgument.setDefaultValue(0);
            NavType trackChannelIdType = NavType.LongType;
            trackChannelIdArgument.setType(trackChannelIdType);
            return Unit.INSTANCE;
        });
        // track_type is the only argument of this route that has no default.
        trackSelectionDestination.argument("track_type", (NavArgumentBuilder trackTypeArgument) -> {
            NavType trackTypeType = NavType.StringType;
            trackTypeArgument.setType(trackTypeType);
            return Unit.INSTANCE;
        });
        trackSelectionDestination.argument("vod_id", (NavArgumentBuilder vodIdArgument) -> {
            vodIdArgument.setDefaultValue(0);
            NavType vodIdType = NavType.LongType;
            vodIdArgument.setType(vodIdType);
            return Unit.INSTANCE;
        });
        graphBuilder.destination(trackSelectionDestination);

        NavDestinationBuilder<?> tvChannelsDestination = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "tv_channels?channel_id={channel_id}",
                Reflection.getOrCreateKotlinClass(TvChannelsFragment.class));
        // This route has a single argument, the Long channel id.
        tvChannelsDestination.argument("channel_id", (NavArgumentBuilder channelsChannelIdArgument) -> {
            NavType channelsChannelIdType = NavType.LongType;
            channelsChannelIdArgument.setType(channelsChannelIdType);
            return Unit.INSTANCE;
        });
        graphBuilder.destination(tvChannelsDestination);

        NavDestinationBuilder<?> tvEventsDestination = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class),
                "tv_events?channel_id={channel_id}&event_id={event_id}",
                Reflection.getOrCreateKotlinClass(TvEventsFragment.class));
        // channel_id and event_id are both typed as Long and have no defaults.
        tvEventsDestination.argument("channel_id", (NavArgumentBuilder eventsChannelIdArgument) -> {
            NavType eventsChannelIdType = NavType.LongType;
            eventsChannelIdArgument.setType(eventsChannelIdType);
            return Unit.INSTANCE;
        });
        tvEventsDestination.argument("event_id", (NavArgumentBuilder eventIdArgument) -> {
            NavType eventIdType = NavType.LongType;
            eventIdArgument.setType(eventIdType);
            return Unit.INSTANCE;
        });
        graphBuilder.destination(tvEventsDestination);

        NavDestinationBuilder<?> tvGuideDestination = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "tv_guide?channel_id={channel_id}&date={date}",
                Reflection.getOrCreateKotlinClass(TvGuideFragment.class));
        tvGuideDestination.argument("channel_id", (NavArgumentBuilder guideChannelIdArgument) -> {
            NavType guideChannelIdType = NavType.LongType;
            guideChannelIdArgument.setType(guideChannelIdType);
            return Unit.INSTANCE;
        });
        // With this default and the nullable flag, "tv_guide?channel_id=5" gives a null date. When
        // a date is present, DateNavType parses it.
        tvGuideDestination.argument("date", (NavArgumentBuilder dateArgument) -> {
            // The null default relies on the nullable flag below being set before the argument is
            // built.
            dateArgument.setDefaultValue(null);
            // the date argument is nullable
            dateArgument.setNullable(true);
            dateArgument.setType(DateNavType.INSTANCE);
            return Unit.INSTANCE;
        });
        // As on the pin route, is_in_player is not in the guide route's template and defaults to
        // true.
        tvGuideDestination.argument("is_in_player", (NavArgumentBuilder guideIsInPlayerArgument) -> {
            guideIsInPlayerArgument.setDefaultValue(Boolean.TRUE);
            NavType guideIsInPlayerType = NavType.BoolType;
            guideIsInPlayerArgument.setType(guideIsInPlayerType);
            return Unit.INSTANCE;
        });
        graphBuilder.destination(tvGuideDestination);

        // Building turns every collected destination into the NavGraph, with "empty" as its start
        // destination.
        return graphBuilder.build();
    }

    /**
     * Resumes continuation with result. A DispatchedContinuation goes through its dispatcher or
     * the thread's event loop. Any other continuation is resumed directly.
     */
    public static final void resumeCoroutine(Continuation continuation, Object result, Function1 onCancellation) {
        // result and onCancellation are passed to the library unchanged, and this method adds no
        // handling of its own.
        DispatchedContinuationKt.resumeCancellableWith(continuation, result, onCancellation);
    }
}
