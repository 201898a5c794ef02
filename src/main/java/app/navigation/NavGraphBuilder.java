/*
 * Builds the app's whole navigation graph in code for a given controller. It first reads two
 * string resources to form a web portal prefix and a custom URI scheme prefix. It then registers
 * each destination in turn on one library graph builder: two activity screens, with every other
 * screen a fragment. Each destination is keyed by a route string whose {name} placeholders are
 * declared as typed arguments, some with defaults or marked nullable. The detail, player and genre
 * screens also accept deep links under both prefixes. AccountNavActions then gets the same builder
 * to add its part, and only after that is the graph built and returned.
 */
package app.navigation;


import androidx.fragment.app.Fragment;

import br.yplay.yplaytv.R;

import eu.obvano.tv.activities.AppPreferencesActivity;
import eu.obvano.tv.activities.SystemSettingsActivity;
import eu.obvano.tv.fragments.DetailFragment;
import eu.obvano.tv.fragments.FavoriteChannelsFragment;
import eu.obvano.tv.fragments.ProfileSelectionFragment;
import eu.obvano.tv.fragments.VodsFragment;
import eu.obvano.tv.fragments.YouTubePlayerFragment;


import app.navtypes.DateNavType;
import app.navtypes.DvbNetworksNavType;
import app.navtypes.ProfileNavType;

import app.screens.LogoutConfirmationFragment;
import app.screens.PinEntryFragment;
import app.screens.DvbRegionSelectionFragment;
import app.screens.SessionErrorFragment;
import app.screens.ExitConfirmationFragment;
import app.screens.LoginMacFragment;
import app.screens.LoginFacebookFragment;
import app.screens.ProviderFragment;
import app.screens.SystemSettingsPinFragment;
import app.screens.LoginGoogleFragment;
import app.screens.MainFragment;
import app.screens.WebViewFragment;
import app.screens.PlayerFragment;
import app.screens.LoginQrFragment;
import app.screens.WebViewFragment2;
import app.screens.ImageDetailFragment;
import app.screens.IncorrectDateTimeFragment;
import app.screens.NoInternetFragment;
import app.screens.WebViewFragment3;
import app.screens.LoginFragment;

import androidx.navigation.ActivityNavigator;
import androidx.navigation.ActivityNavigatorDestinationBuilder;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkDslBuilder;
import androidx.navigation.NavDestinationBuilder;
import androidx.navigation.NavGraph;
import androidx.navigation.NavType;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Holds no state; its single static method does all the work and returns a new graph on every
 * call.
 */
public final class NavGraphBuilder {

    /**
     * The controller supplies both the Context used for resource strings and the navigator
     * provider. That provider must already hold a FragmentNavigator and an ActivityNavigator,
     * because every destination below looks one of them up with getNavigator, which throws for a
     * navigator that was never added.
     */
    public static final NavGraph buildNavGraph(NavController navController) {
        final String webBase = new StringBuilder("https://").append(navController.getContext().getString(R.string.portal_uri)).append('/').toString();
        final String vendorScheme = navController.getContext().getString(R.string.vendor_name) + "://";
        // This is written fully qualified because the library class has the same simple name as
        // this class. The start route "empty" must match a registered destination, and the plain
        // Fragment destination below supplies it. The null third argument gives the graph itself
        // no route of its own.
        androidx.navigation.NavGraphBuilder graphBuilder = new androidx.navigation.NavGraphBuilder(navController.getNavigatorProvider(), "empty", null);
        {
            // An activity destination starts an Activity through ActivityNavigator instead of
            // swapping a fragment. This route takes no arguments.
            ActivityNavigatorDestinationBuilder activityDestinationBuilder = new ActivityNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(ActivityNavigator.class), "app_preferences");
            // The Kotlin builder API wants a KClass, so each Java Class is converted with
            // Reflection.getOrCreateKotlinClass.
            activityDestinationBuilder.setActivityClass(Reflection.getOrCreateKotlinClass(AppPreferencesActivity.class));
            graphBuilder.destination(activityDestinationBuilder);
        }
        {
            // All three detail arguments sit in the query part of the route. item_id is parsed as
            // a long, item_type stays a string, and is_transparent is a boolean.
            NavDestinationBuilder<?> navDestination = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "detail?item_id={item_id}&item_type={item_type}&is_transparent={is_transparent}", Reflection.getOrCreateKotlinClass(DetailFragment.class));
            {
                NavType type = NavType.LongType;
                // Each argument block is a Kotlin Function1 that is handed the argument builder.
                // Returning Unit.INSTANCE satisfies Kotlin's Unit return type from Java.
                navDestination.argument("item_id", (NavArgumentBuilder builder) -> {
                    builder.setType(type);
                    return Unit.INSTANCE;
                });
            }
            {
                NavType type2 = NavType.StringType;
                navDestination.argument("item_type", (NavArgumentBuilder builder2) -> {
                    builder2.setType(type2);
                    return Unit.INSTANCE;
                });
            }
            {
                NavType type3 = NavType.BoolType;
                navDestination.argument("is_transparent", (NavArgumentBuilder builder3) -> {
                    // With a default of false, a route or deep link that leaves out is_transparent
                    // still yields a value.
                    Boolean bool = Boolean.FALSE;
                    builder3.setDefaultValue(bool);
                    builder3.setType(type3);
                    return Unit.INSTANCE;
                });
            }
            // Deep link through the vendor's own URI scheme
            final class DetailVendorDeepLink extends Lambda implements Function1 {
                /**
                 * deepLink calls this with the deep-link builder. The pattern is assembled from
                 * the captured vendorScheme at that moment.
                 */
                @Override
                public final Object invoke(Object obj) {
                    NavDeepLinkDslBuilder deepLink = (NavDeepLinkDslBuilder) obj;
                    StringBuilder sb = new StringBuilder();
                    sb.append(vendorScheme);
                    sb.append("{item_type}/detail/{item_id}");
                    deepLink.setUriPattern(sb.toString());
                    return Unit.INSTANCE;
                }

                /**
                 * An arity of 1 tells the Kotlin Lambda base class that invoke takes one
                 * parameter.
                 */
                public DetailVendorDeepLink() {
                    super(1);
                }
            }
            // The placeholders reuse the argument names declared above, so values matched from a
            // URI land in those typed arguments. is_transparent is not in either pattern, so a
            // deep-linked detail screen gets false.
            navDestination.deepLink(new DetailVendorDeepLink());
            // Deep link through the web portal address
            final class DetailPortalDeepLink extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    NavDeepLinkDslBuilder deepLink = (NavDeepLinkDslBuilder) obj;
                    StringBuilder sb = new StringBuilder();
                    sb.append(webBase);
                    sb.append("{item_type}/detail/{item_id}");
                    deepLink.setUriPattern(sb.toString());
                    return Unit.INSTANCE;
                }

                public DetailPortalDeepLink() {
                    super(1);
                }
            }
            navDestination.deepLink(new DetailPortalDeepLink());
            // destination() takes the finished destination at this point, so arguments and deep
            // links must all be configured before this call.
            graphBuilder.destination(navDestination);
        }
        {
            // dvb_network is a required path segment. The list of remaining networks and the style
            // number are optional query values.
            NavDestinationBuilder<?> navDestination2 = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "dvb_region_selection/{dvb_network}?remaining_dvb_networks={remaining_dvb_networks}&uiStyle={uiStyle}", Reflection.getOrCreateKotlinClass(DvbRegionSelectionFragment.class));
            {
                NavType type4 = NavType.StringType;
                navDestination2.argument("dvb_network", (NavArgumentBuilder builder4) -> {
                    builder4.setType(type4);
                    return Unit.INSTANCE;
                });
            }
            {
                // This argument uses a custom type, which is passed to the builder through setType
                // like the built-in ones.
                NavType type5 = DvbNetworksNavType.TYPE;
                // No default and no nullability are set for the list here.
                navDestination2.argument("remaining_dvb_networks", (NavArgumentBuilder builder5) -> {
                    builder5.setType(type5);
                    return Unit.INSTANCE;
                });
            }
            {
                NavType type6 = NavType.IntType;
                navDestination2.argument("uiStyle", (NavArgumentBuilder builder6) -> {
                    // A route that omits uiStyle falls back to style 1.
                    builder6.setDefaultValue(1);
                    builder6.setType(type6);
                    return Unit.INSTANCE;
                });
            }
            graphBuilder.destination(navDestination2);
        }
        {
            NavDestinationBuilder<?> navDestination3 = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "exit_confirmation?uiStyle={uiStyle}", Reflection.getOrCreateKotlinClass(ExitConfirmationFragment.class));
            {
                NavType type7 = NavType.IntType;
                // Unlike the other uiStyle arguments, this one has no default value.
                navDestination3.argument("uiStyle", (NavArgumentBuilder builder7) -> {
                    builder7.setType(type7);
                    return Unit.INSTANCE;
                });
            }
            graphBuilder.destination(navDestination3);
        }
        {
            // Destinations without arguments go straight to destination() with no builder
            // variable.
            graphBuilder.destination(new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "facebook_login", Reflection.getOrCreateKotlinClass(LoginFacebookFragment.class)));
        }
        {
            graphBuilder.destination(new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "favorite_channels", Reflection.getOrCreateKotlinClass(FavoriteChannelsFragment.class)));
        }
        {
            // This is the start destination named when the graph builder was created. It shows a
            // bare Fragment with no content of its own.
            graphBuilder.destination(new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "empty", Reflection.getOrCreateKotlinClass(Fragment.class)));
        }
        {
            graphBuilder.destination(new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "google_login", Reflection.getOrCreateKotlinClass(LoginGoogleFragment.class)));
        }
        {
            // image_url is taken from a single path segment as a plain string.
            NavDestinationBuilder<?> navDestination4 = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "image_detail/{image_url}", Reflection.getOrCreateKotlinClass(ImageDetailFragment.class));
            {
                NavType type8 = NavType.StringType;
                navDestination4.argument("image_url", (NavArgumentBuilder builder8) -> {
                    builder8.setType(type8);
                    return Unit.INSTANCE;
                });
            }
            graphBuilder.destination(navDestination4);
        }
        {
            NavDestinationBuilder<?> navDestination5 = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "incorrect_date_time", Reflection.getOrCreateKotlinClass(IncorrectDateTimeFragment.class));
            {
                NavType type9 = NavType.IntType;
                // The route "incorrect_date_time" has no {uiStyle} placeholder, so a route string
                // cannot set this argument and the default of 1 applies there.
                navDestination5.argument("uiStyle", (NavArgumentBuilder builder9) -> {
                    builder9.setDefaultValue(1);
                    builder9.setType(type9);
                    return Unit.INSTANCE;
                });
            }
            graphBuilder.destination(navDestination5);
        }
        {
            NavDestinationBuilder<?> navDestination6 = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "login?is_dismissable={is_dismissable}", Reflection.getOrCreateKotlinClass(LoginFragment.class));
            {
                NavType type10 = NavType.BoolType;
                // is_dismissable has no default here, unlike the booleans that default to false.
                navDestination6.argument("is_dismissable", (NavArgumentBuilder builder10) -> {
                    builder10.setType(type10);
                    return Unit.INSTANCE;
                });
            }
            graphBuilder.destination(navDestination6);
        }
        {
            graphBuilder.destination(new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "logout_confirmation", Reflection.getOrCreateKotlinClass(LogoutConfirmationFragment.class)));
        }
        {
            graphBuilder.destination(new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "mac_login", Reflection.getOrCreateKotlinClass(LoginMacFragment.class)));
        }
        {
            NavDestinationBuilder<?> navDestination7 = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "main?is_authenticated={is_authenticated}", Reflection.getOrCreateKotlinClass(MainFragment.class));
            {
                NavType type11 = NavType.BoolType;
                // The main screen's only argument is this boolean from the query part of the
                // route.
                navDestination7.argument("is_authenticated", (NavArgumentBuilder builder11) -> {
                    builder11.setType(type11);
                    return Unit.INSTANCE;
                });
            }
            graphBuilder.destination(navDestination7);
        }
        {
            NavDestinationBuilder<?> navDestination8 = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "no_internet", Reflection.getOrCreateKotlinClass(NoInternetFragment.class));
            {
                NavType type12 = NavType.IntType;
                // As with the date/time screen, uiStyle is not in the "no_internet" route, so the
                // default of 1 applies when navigating by route.
                navDestination8.argument("uiStyle", (NavArgumentBuilder builder12) -> {
                    builder12.setDefaultValue(1);
                    builder12.setType(type12);
                    return Unit.INSTANCE;
                });
            }
            graphBuilder.destination(navDestination8);
        }
        {
            // profile is decoded by the custom ProfileNavType. is_dismissable is a plain boolean.
            NavDestinationBuilder<?> navDestination9 = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "pin?profile={profile}&is_dismissable={is_dismissable}", Reflection.getOrCreateKotlinClass(PinEntryFragment.class));
            {
                NavType type13 = NavType.BoolType;
                navDestination9.argument("is_dismissable", (NavArgumentBuilder builder13) -> {
                    builder13.setType(type13);
                    return Unit.INSTANCE;
                });
            }
            {
                NavType type14 = NavType.BoolType;
                // is_in_player is not named in the route pattern, so a route string cannot set it.
                // It falls back to false.
                navDestination9.argument("is_in_player", (NavArgumentBuilder builder14) -> {
                    Boolean bool2 = Boolean.FALSE;
                    builder14.setDefaultValue(bool2);
                    builder14.setType(type14);
                    return Unit.INSTANCE;
                });
            }
            {
                // profile uses a custom type and has no default or nullability set.
                NavType type15 = ProfileNavType.TYPE;
                navDestination9.argument("profile", (NavArgumentBuilder builder15) -> {
                    builder15.setType(type15);
                    return Unit.INSTANCE;
                });
            }
            graphBuilder.destination(navDestination9);
        }
        {
            // This is the only route with four query arguments. date is the only one of them that
            // is nullable.
            NavDestinationBuilder<?> navDestination10 = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "player?item_id={item_id}&item_type={item_type}&date={date}&ignore_follow={ignore_follow}", Reflection.getOrCreateKotlinClass(PlayerFragment.class));
            {
                NavType type16 = NavType.LongType;
                navDestination10.argument("item_id", (NavArgumentBuilder builder16) -> {
                    builder16.setType(type16);
                    return Unit.INSTANCE;
                });
            }
            {
                NavType type17 = NavType.StringType;
                navDestination10.argument("item_type", (NavArgumentBuilder builder17) -> {
                    builder17.setType(type17);
                    return Unit.INSTANCE;
                });
            }
            {
                NavType type18 = DateNavType.TYPE;
                navDestination10.argument("date", (NavArgumentBuilder builder18) -> {
                    builder18.setDefaultValue(null);
                    // date may be null, and it is null by default. That lets the player open
                    // without a date, including from deep links that omit the date query value.
                    builder18.setNullable(true);
                    builder18.setType(type18);
                    return Unit.INSTANCE;
                });
            }
            {
                NavType type19 = NavType.BoolType;
                navDestination10.argument("ignore_follow", (NavArgumentBuilder builder19) -> {
                    Boolean bool3 = Boolean.FALSE;
                    builder19.setDefaultValue(bool3);
                    builder19.setType(type19);
                    return Unit.INSTANCE;
                });
            }
            final class PlayerVendorDeepLink extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    NavDeepLinkDslBuilder deepLink = (NavDeepLinkDslBuilder) obj;
                    StringBuilder sb = new StringBuilder();
                    sb.append(vendorScheme);
                    sb.append("{item_type}/player/{item_id}?date={date}");
                    deepLink.setUriPattern(sb.toString());
                    return Unit.INSTANCE;
                }

                public PlayerVendorDeepLink() {
                    super(1);
                }
            }
            // ignore_follow is absent from both player deep-link patterns, so deep-linked playback
            // always gets false.
            navDestination10.deepLink(new PlayerVendorDeepLink());
            final class PlayerPortalDeepLink extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    NavDeepLinkDslBuilder deepLink = (NavDeepLinkDslBuilder) obj;
                    StringBuilder sb = new StringBuilder();
                    sb.append(webBase);
                    sb.append("{item_type}/player/{item_id}?date={date}");
                    deepLink.setUriPattern(sb.toString());
                    return Unit.INSTANCE;
                }

                public PlayerPortalDeepLink() {
                    super(1);
                }
            }
            navDestination10.deepLink(new PlayerPortalDeepLink());
            graphBuilder.destination(navDestination10);
        }
        {
            // A single required string id in the path opens WebViewFragment3.
            NavDestinationBuilder<?> navDestination11 = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "pornhub/{pornhub_id}", Reflection.getOrCreateKotlinClass(WebViewFragment3.class));
            {
                NavType type20 = NavType.StringType;
                navDestination11.argument("pornhub_id", (NavArgumentBuilder builder20) -> {
                    builder20.setType(type20);
                    return Unit.INSTANCE;
                });
            }
            graphBuilder.destination(navDestination11);
        }
        {
            // The profile selection route takes only the boolean is_dismissable, with no default.
            NavDestinationBuilder<?> navDestination12 = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "profile_selection?is_dismissable={is_dismissable}", Reflection.getOrCreateKotlinClass(ProfileSelectionFragment.class));
            {
                NavType type21 = NavType.BoolType;
                navDestination12.argument("is_dismissable", (NavArgumentBuilder builder21) -> {
                    builder21.setType(type21);
                    return Unit.INSTANCE;
                });
            }
            graphBuilder.destination(navDestination12);
        }
        {
            NavDestinationBuilder<?> navDestination13 = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "provider", Reflection.getOrCreateKotlinClass(ProviderFragment.class));
            {
                NavType type22 = NavType.IntType;
                navDestination13.argument("uiStyle", (NavArgumentBuilder builder22) -> {
                    // This is the only uiStyle argument defaulting to 0. It is not in the
                    // "provider" route, so 0 always applies when navigating by route.
                    builder22.setDefaultValue(0);
                    builder22.setType(type22);
                    return Unit.INSTANCE;
                });
            }
            graphBuilder.destination(navDestination13);
        }
        {
            graphBuilder.destination(new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "qr_login", Reflection.getOrCreateKotlinClass(LoginQrFragment.class)));
        }
        {
            NavDestinationBuilder<?> navDestination14 = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "session_error?error_description={error_description}", Reflection.getOrCreateKotlinClass(SessionErrorFragment.class));
            {
                NavType type23 = NavType.StringType;
                navDestination14.argument("error_description", (NavArgumentBuilder builder23) -> {
                    // error_description is nullable but has no default set. Its uiStyle argument
                    // does default to 1.
                    builder23.setNullable(true);
                    builder23.setType(type23);
                    return Unit.INSTANCE;
                });
            }
            {
                NavType type24 = NavType.IntType;
                navDestination14.argument("uiStyle", (NavArgumentBuilder builder24) -> {
                    builder24.setDefaultValue(1);
                    builder24.setType(type24);
                    return Unit.INSTANCE;
                });
            }
            graphBuilder.destination(navDestination14);
        }
        {
            // The second activity destination also takes no arguments.
            ActivityNavigatorDestinationBuilder activityDestinationBuilder2 = new ActivityNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(ActivityNavigator.class), "system_settings");
            activityDestinationBuilder2.setActivityClass(Reflection.getOrCreateKotlinClass(SystemSettingsActivity.class));
            graphBuilder.destination(activityDestinationBuilder2);
        }
        {
            // The pin travels as a required string path segment.
            NavDestinationBuilder<?> navDestination15 = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "system_settings_pin/{pin}", Reflection.getOrCreateKotlinClass(SystemSettingsPinFragment.class));
            {
                NavType type25 = NavType.StringType;
                navDestination15.argument("pin", (NavArgumentBuilder builder25) -> {
                    builder25.setType(type25);
                    return Unit.INSTANCE;
                });
            }
            graphBuilder.destination(navDestination15);
        }
        {
            NavDestinationBuilder<?> navDestination16 = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "vod/{genre_id}", Reflection.getOrCreateKotlinClass(VodsFragment.class));
            {
                NavType type26 = NavType.LongType;
                navDestination16.argument("genre_id", (NavArgumentBuilder builder26) -> {
                    // genre_id sits in the path but still has a default of 0.
                    builder26.setDefaultValue(0L);
                    builder26.setType(type26);
                    return Unit.INSTANCE;
                });
            }
            final class VodVendorDeepLink extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    NavDeepLinkDslBuilder deepLink = (NavDeepLinkDslBuilder) obj;
                    StringBuilder sb = new StringBuilder();
                    sb.append(vendorScheme);
                    sb.append("genre/vod/{genre_id}");
                    deepLink.setUriPattern(sb.toString());
                    return Unit.INSTANCE;
                }

                public VodVendorDeepLink() {
                    super(1);
                }
            }
            navDestination16.deepLink(new VodVendorDeepLink());
            final class VodPortalDeepLink extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    NavDeepLinkDslBuilder deepLink = (NavDeepLinkDslBuilder) obj;
                    StringBuilder sb = new StringBuilder();
                    sb.append(webBase);
                    sb.append("genre/vod/{genre_id}");
                    deepLink.setUriPattern(sb.toString());
                    return Unit.INSTANCE;
                }

                public VodPortalDeepLink() {
                    super(1);
                }
            }
            navDestination16.deepLink(new VodPortalDeepLink());
            graphBuilder.destination(navDestination16);
        }
        {
            // url is a required path segment. close_url is an optional query value that stays null
            // when absent.
            NavDestinationBuilder<?> navDestination17 = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "web_view/{url}?close_url={close_url}", Reflection.getOrCreateKotlinClass(WebViewFragment.class));
            {
                NavType type27 = NavType.StringType;
                navDestination17.argument("url", (NavArgumentBuilder builder27) -> {
                    builder27.setType(type27);
                    return Unit.INSTANCE;
                });
            }
            {
                NavType type28 = NavType.StringType;
                navDestination17.argument("close_url", (NavArgumentBuilder builder28) -> {
                    builder28.setDefaultValue(null);
                    builder28.setNullable(true);
                    builder28.setType(type28);
                    return Unit.INSTANCE;
                });
            }
            graphBuilder.destination(navDestination17);
        }
        {
            // A single required string id in the path opens WebViewFragment2.
            NavDestinationBuilder<?> navDestination18 = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "xvideos/{xvideos_id}", Reflection.getOrCreateKotlinClass(WebViewFragment2.class));
            {
                NavType type29 = NavType.StringType;
                navDestination18.argument("xvideos_id", (NavArgumentBuilder builder29) -> {
                    builder29.setType(type29);
                    return Unit.INSTANCE;
                });
            }
            graphBuilder.destination(navDestination18);
        }
        {
            // youtube_id is in the path. The other three values come from the query part, with
            // item_id as a long.
            NavDestinationBuilder<?> navDestination19 = new FragmentNavigatorDestinationBuilder(graphBuilder.getProvider().getNavigator(FragmentNavigator.class), "youtube/{youtube_id}?item_id={item_id}&title={title}&youtube_channel_name={youtube_channel_name}", Reflection.getOrCreateKotlinClass(YouTubePlayerFragment.class));
            {
                NavType type30 = NavType.LongType;
                navDestination19.argument("item_id", (NavArgumentBuilder builder30) -> {
                    // item_id has no default here, unlike title and youtube_channel_name.
                    builder30.setType(type30);
                    return Unit.INSTANCE;
                });
            }
            {
                NavType type31 = NavType.StringType;
                navDestination19.argument("title", (NavArgumentBuilder builder31) -> {
                    builder31.setDefaultValue(null);
                    builder31.setNullable(true);
                    builder31.setType(type31);
                    return Unit.INSTANCE;
                });
            }
            {
                NavType type32 = NavType.StringType;
                // Arguments need not be declared in pattern order, because placeholders are
                // matched by name.
                navDestination19.argument("youtube_id", (NavArgumentBuilder builder32) -> {
                    builder32.setType(type32);
                    return Unit.INSTANCE;
                });
            }
            {
                NavType type33 = NavType.StringType;
                navDestination19.argument("youtube_channel_name", (NavArgumentBuilder builder33) -> {
                    builder33.setDefaultValue(null);
                    builder33.setNullable(true);
                    builder33.setType(type33);
                    return Unit.INSTANCE;
                });
            }
            graphBuilder.destination(navDestination19);
        }
        // This runs before build() so that the destinations or actions it adds to the same builder
        // become part of the returned graph.
        AccountNavActions.add(graphBuilder);
        // build() assembles every registered destination into the graph.
        return graphBuilder.build();
    }
}
