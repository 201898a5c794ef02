package app.navigation;

import android.support.v4.media.c_2;

import androidx.fragment.app.Fragment;

import br.yplay.yplaytv.R;

import eu.obvano.tv.activities.AppPreferencesActivity;
import eu.obvano.tv.activities.SystemSettingsActivity;
import eu.obvano.tv.fragments.DetailFragment;
import eu.obvano.tv.fragments.FavoriteChannelsFragment;
import eu.obvano.tv.fragments.ProfileSelectionFragment;
import eu.obvano.tv.fragments.VodsFragment;
import eu.obvano.tv.fragments.YouTubePlayerFragment;

import je.l_2;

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
import app.screens.XvideosFragment;
import app.screens.ImageDetailFragment;
import app.screens.IncorrectDateTimeFragment;
import app.screens.NoInternetFragment;
import app.screens.PornhubFragment;
import app.screens.LoginFragment;

import ke.i_2;
import ke.s_2;

import u1.d0_2;
import u1.f_2;
import u1.j_2;
import u1.p_2;
import u1.u_2;
import u1.v_2;
import u1.w_2;

import w1.d_2;
import w1.e_2;

public final class NavGraphBuilder {

    /**
     * Each destination is registered under a route string, and every {placeholder} in a route
     * should match a key put into that destination's argument map. The graph's start route is
     * "empty", and a destination with that route is registered further down.
     */
    public static final v_2 buildNavGraph(j_2 navController) {
        final String webBase = c_2.a("https://").append(navController.a.getString(R.string.portal_uri)).append('/').toString();
        final String vendorScheme = navController.a.getString(R.string.vendor_name) + "://";
        // The start route named here must match a destination registered below, or the graph has
        // no start.
        w_2 graphBuilder = new w_2(navController.v, "empty");
        {
            // This is an activity destination rather than a fragment destination, so it is built
            // with its own builder and given the activity class before it is added.
            u1.b_2 activityDestinationBuilder = new u1.b_2(graphBuilder.g.b(u1.a_2.class), "app_preferences");
            activityDestinationBuilder.h = s_2.a(AppPreferencesActivity.class);
            graphBuilder.d(activityDestinationBuilder);
        }
        {
            // The route placeholders item_id, item_type and is_transparent are each declared as an
            // argument below, with their keys spelled exactly as in the route.
            u_2 navDestination = new e_2(graphBuilder.g.b(d_2.class), "detail?item_id={item_id}&item_type={item_type}&is_transparent={is_transparent}", s_2.a(DetailFragment.class));
            {
                d0_2 type = d0_2.e;
                f_2 builder = new f_2();
                builder.a.a = type;
                navDestination.d.put("item_id", builder.a.a());
            }
            {
                d0_2 type2 = d0_2.k;
                f_2 builder2 = new f_2();
                builder2.a.a = type2;
                navDestination.d.put("item_type", builder2.a.a());
            }
            {
                // is_transparent gets a default of FALSE, so it can be left out of the query
                // string.
                d0_2 type3 = d0_2.i;
                f_2 builder3 = new f_2();
                Boolean bool = Boolean.FALSE;
                builder3.a(bool);
                builder3.a.a = type3;
                navDestination.d.put("is_transparent", builder3.a.a());
            }
            // Deep link through the vendor's own URI scheme
            final class DetailVendorDeepLink extends i_2 implements l_2 {
                @Override
                public final Object b(Object obj) {
                    p_2 deepLink = (p_2) obj;
                    StringBuilder sb = new StringBuilder();
                    sb.append(vendorScheme);
                    sb.append("{item_type}/detail/{item_id}");
                    deepLink.b = sb.toString();
                    return xd.j_2.a;
                }

                public DetailVendorDeepLink() {
                    super(1);
                }
            }
            // Both deep links are attached to this one destination before it is added to the
            // graph.
            navDestination.b(new DetailVendorDeepLink());
            // Deep link through the web portal address
            final class DetailPortalDeepLink extends i_2 implements l_2 {
                @Override
                public final Object b(Object obj) {
                    p_2 deepLink = (p_2) obj;
                    StringBuilder sb = new StringBuilder();
                    sb.append(webBase);
                    sb.append("{item_type}/detail/{item_id}");
                    deepLink.b = sb.toString();
                    return xd.j_2.a;
                }

                public DetailPortalDeepLink() {
                    super(1);
                }
            }
            navDestination.b(new DetailPortalDeepLink());
            graphBuilder.d(navDestination);
        }
        {
            // dvb_network is a path segment and must be present. remaining_dvb_networks and
            // uiStyle appear in the query.
            u_2 navDestination2 = new e_2(graphBuilder.g.b(d_2.class), "dvb_region_selection/{dvb_network}?remaining_dvb_networks={remaining_dvb_networks}&uiStyle={uiStyle}", s_2.a(DvbRegionSelectionFragment.class));
            {
                d0_2 type4 = d0_2.k;
                f_2 builder4 = new f_2();
                builder4.a.a = type4;
                navDestination2.d.put("dvb_network", builder4.a.a());
            }
            {
                // This argument uses a custom type, which is passed to the builder through b(...)
                // rather than by assigning the type field directly.
                d0_2 type5 = DvbNetworksNavType.TYPE;
                f_2 builder5 = new f_2();
                builder5.b(type5);
                navDestination2.d.put("remaining_dvb_networks", builder5.a.a());
            }
            {
                d0_2 type6 = d0_2.b;
                f_2 builder6 = new f_2();
                // uiStyle defaults to 1 here, which differs from "provider", whose default is 0.
                builder6.a(1);
                builder6.a.a = type6;
                navDestination2.d.put("uiStyle", builder6.a.a());
            }
            graphBuilder.d(navDestination2);
        }
        {
            u_2 navDestination3 = new e_2(graphBuilder.g.b(d_2.class), "exit_confirmation?uiStyle={uiStyle}", s_2.a(ExitConfirmationFragment.class));
            {
                // Unlike the other uiStyle arguments, exit_confirmation sets no default value for
                // this one.
                d0_2 type7 = d0_2.b;
                f_2 builder7 = new f_2();
                builder7.a.a = type7;
                navDestination3.d.put("uiStyle", builder7.a.a());
            }
            graphBuilder.d(navDestination3);
        }
        {
            graphBuilder.d(new e_2(graphBuilder.g.b(d_2.class), "facebook_login", s_2.a(LoginFacebookFragment.class)));
        }
        {
            graphBuilder.d(new e_2(graphBuilder.g.b(d_2.class), "favorite_channels", s_2.a(FavoriteChannelsFragment.class)));
        }
        {
            // A plain Fragment serves as the "empty" start destination named when the graph
            // builder was created.
            graphBuilder.d(new e_2(graphBuilder.g.b(d_2.class), "empty", s_2.a(Fragment.class)));
        }
        {
            graphBuilder.d(new e_2(graphBuilder.g.b(d_2.class), "google_login", s_2.a(LoginGoogleFragment.class)));
        }
        {
            u_2 navDestination4 = new e_2(graphBuilder.g.b(d_2.class), "image_detail/{image_url}", s_2.a(ImageDetailFragment.class));
            {
                d0_2 type8 = d0_2.k;
                f_2 builder8 = new f_2();
                builder8.a.a = type8;
                navDestination4.d.put("image_url", builder8.a.a());
            }
            graphBuilder.d(navDestination4);
        }
        {
            // This route has no {uiStyle} placeholder, so the argument can only come from its
            // default of 1 or from arguments supplied when navigating.
            u_2 navDestination5 = new e_2(graphBuilder.g.b(d_2.class), "incorrect_date_time", s_2.a(IncorrectDateTimeFragment.class));
            {
                d0_2 type9 = d0_2.b;
                f_2 builder9 = new f_2();
                builder9.a(1);
                builder9.a.a = type9;
                navDestination5.d.put("uiStyle", builder9.a.a());
            }
            graphBuilder.d(navDestination5);
        }
        {
            u_2 navDestination6 = new e_2(graphBuilder.g.b(d_2.class), "login?is_dismissable={is_dismissable}", s_2.a(LoginFragment.class));
            {
                d0_2 type10 = d0_2.i;
                f_2 builder10 = new f_2();
                builder10.a.a = type10;
                navDestination6.d.put("is_dismissable", builder10.a.a());
            }
            graphBuilder.d(navDestination6);
        }
        {
            graphBuilder.d(new e_2(graphBuilder.g.b(d_2.class), "logout_confirmation", s_2.a(LogoutConfirmationFragment.class)));
        }
        {
            graphBuilder.d(new e_2(graphBuilder.g.b(d_2.class), "mac_login", s_2.a(LoginMacFragment.class)));
        }
        {
            u_2 navDestination7 = new e_2(graphBuilder.g.b(d_2.class), "main?is_authenticated={is_authenticated}", s_2.a(MainFragment.class));
            {
                d0_2 type11 = d0_2.i;
                f_2 builder11 = new f_2();
                builder11.a.a = type11;
                navDestination7.d.put("is_authenticated", builder11.a.a());
            }
            graphBuilder.d(navDestination7);
        }
        {
            // Like incorrect_date_time, the route carries no placeholder, so uiStyle falls back to
            // 1.
            u_2 navDestination8 = new e_2(graphBuilder.g.b(d_2.class), "no_internet", s_2.a(NoInternetFragment.class));
            {
                d0_2 type12 = d0_2.b;
                f_2 builder12 = new f_2();
                builder12.a(1);
                builder12.a.a = type12;
                navDestination8.d.put("uiStyle", builder12.a.a());
            }
            graphBuilder.d(navDestination8);
        }
        {
            // is_in_player is declared but does not appear in the route, so it is only set through
            // its FALSE default or through explicit arguments. profile uses a custom type.
            u_2 navDestination9 = new e_2(graphBuilder.g.b(d_2.class), "pin?profile={profile}&is_dismissable={is_dismissable}", s_2.a(PinEntryFragment.class));
            {
                d0_2 type13 = d0_2.i;
                f_2 builder13 = new f_2();
                builder13.a.a = type13;
                navDestination9.d.put("is_dismissable", builder13.a.a());
            }
            {
                d0_2 type14 = d0_2.i;
                f_2 builder14 = new f_2();
                Boolean bool2 = Boolean.FALSE;
                builder14.a(bool2);
                builder14.a.a = type14;
                navDestination9.d.put("is_in_player", builder14.a.a());
            }
            {
                d0_2 type15 = ProfileNavType.TYPE;
                f_2 builder15 = new f_2();
                builder15.b(type15);
                navDestination9.d.put("profile", builder15.a.a());
            }
            graphBuilder.d(navDestination9);
        }
        {
            // In the deep links for this destination, date is the only query parameter.
            // ignore_follow is absent from them, so a deep link always uses its FALSE default.
            u_2 navDestination10 = new e_2(graphBuilder.g.b(d_2.class), "player?item_id={item_id}&item_type={item_type}&date={date}&ignore_follow={ignore_follow}", s_2.a(PlayerFragment.class));
            {
                d0_2 type16 = d0_2.e;
                f_2 builder16 = new f_2();
                builder16.a.a = type16;
                navDestination10.d.put("item_id", builder16.a.a());
            }
            {
                d0_2 type17 = d0_2.k;
                f_2 builder17 = new f_2();
                builder17.a.a = type17;
                navDestination10.d.put("item_type", builder17.a.a());
            }
            {
                // date defaults to null and is marked as allowed to be null, so a player link
                // without a date is still accepted.
                d0_2 type18 = DateNavType.TYPE;
                f_2 builder18 = new f_2();
                builder18.a(null);
                builder18.a.b = true;
                builder18.b(type18);
                navDestination10.d.put("date", builder18.a.a());
            }
            {
                d0_2 type19 = d0_2.i;
                f_2 builder19 = new f_2();
                Boolean bool3 = Boolean.FALSE;
                builder19.a(bool3);
                builder19.a.a = type19;
                navDestination10.d.put("ignore_follow", builder19.a.a());
            }
            final class PlayerVendorDeepLink extends i_2 implements l_2 {
                @Override
                public final Object b(Object obj) {
                    p_2 deepLink = (p_2) obj;
                    StringBuilder sb = new StringBuilder();
                    sb.append(vendorScheme);
                    // The query string "?date={date}" is part of both the vendor-scheme and the
                    // portal deep link patterns.
                    sb.append("{item_type}/player/{item_id}?date={date}");
                    deepLink.b = sb.toString();
                    return xd.j_2.a;
                }

                public PlayerVendorDeepLink() {
                    super(1);
                }
            }
            navDestination10.b(new PlayerVendorDeepLink());
            final class PlayerPortalDeepLink extends i_2 implements l_2 {
                @Override
                public final Object b(Object obj) {
                    p_2 deepLink = (p_2) obj;
                    StringBuilder sb = new StringBuilder();
                    sb.append(webBase);
                    sb.append("{item_type}/player/{item_id}?date={date}");
                    deepLink.b = sb.toString();
                    return xd.j_2.a;
                }

                public PlayerPortalDeepLink() {
                    super(1);
                }
            }
            navDestination10.b(new PlayerPortalDeepLink());
            graphBuilder.d(navDestination10);
        }
        {
            u_2 navDestination11 = new e_2(graphBuilder.g.b(d_2.class), "pornhub/{pornhub_id}", s_2.a(PornhubFragment.class));
            {
                d0_2 type20 = d0_2.k;
                f_2 builder20 = new f_2();
                builder20.a.a = type20;
                navDestination11.d.put("pornhub_id", builder20.a.a());
            }
            graphBuilder.d(navDestination11);
        }
        {
            u_2 navDestination12 = new e_2(graphBuilder.g.b(d_2.class), "profile_selection?is_dismissable={is_dismissable}", s_2.a(ProfileSelectionFragment.class));
            {
                d0_2 type21 = d0_2.i;
                f_2 builder21 = new f_2();
                builder21.a.a = type21;
                navDestination12.d.put("is_dismissable", builder21.a.a());
            }
            graphBuilder.d(navDestination12);
        }
        {
            u_2 navDestination13 = new e_2(graphBuilder.g.b(d_2.class), "provider", s_2.a(ProviderFragment.class));
            {
                d0_2 type22 = d0_2.b;
                f_2 builder22 = new f_2();
                // This destination's uiStyle default is 0, while the other screens that give a
                // default use 1.
                builder22.a(0);
                builder22.a.a = type22;
                navDestination13.d.put("uiStyle", builder22.a.a());
            }
            graphBuilder.d(navDestination13);
        }
        {
            graphBuilder.d(new e_2(graphBuilder.g.b(d_2.class), "qr_login", s_2.a(LoginQrFragment.class)));
        }
        {
            // error_description is allowed to be null but has no default value set.
            u_2 navDestination14 = new e_2(graphBuilder.g.b(d_2.class), "session_error?error_description={error_description}", s_2.a(SessionErrorFragment.class));
            {
                d0_2 type23 = d0_2.k;
                f_2 builder23 = new f_2();
                builder23.a.b = true;
                builder23.a.a = type23;
                navDestination14.d.put("error_description", builder23.a.a());
            }
            {
                d0_2 type24 = d0_2.b;
                f_2 builder24 = new f_2();
                builder24.a(1);
                builder24.a.a = type24;
                navDestination14.d.put("uiStyle", builder24.a.a());
            }
            graphBuilder.d(navDestination14);
        }
        {
            // This is a second activity destination, built the same way as "app_preferences".
            u1.b_2 activityDestinationBuilder2 = new u1.b_2(graphBuilder.g.b(u1.a_2.class), "system_settings");
            activityDestinationBuilder2.h = s_2.a(SystemSettingsActivity.class);
            graphBuilder.d(activityDestinationBuilder2);
        }
        {
            u_2 navDestination15 = new e_2(graphBuilder.g.b(d_2.class), "system_settings_pin/{pin}", s_2.a(SystemSettingsPinFragment.class));
            {
                d0_2 type25 = d0_2.k;
                f_2 builder25 = new f_2();
                builder25.a.a = type25;
                navDestination15.d.put("pin", builder25.a.a());
            }
            graphBuilder.d(navDestination15);
        }
        {
            // genre_id is a path segment in the route, yet it also has a default of 0L.
            u_2 navDestination16 = new e_2(graphBuilder.g.b(d_2.class), "vod/{genre_id}", s_2.a(VodsFragment.class));
            {
                d0_2 type26 = d0_2.e;
                f_2 builder26 = new f_2();
                builder26.a(0L);
                builder26.a.a = type26;
                navDestination16.d.put("genre_id", builder26.a.a());
            }
            final class VodVendorDeepLink extends i_2 implements l_2 {
                @Override
                public final Object b(Object obj) {
                    p_2 deepLink = (p_2) obj;
                    StringBuilder sb = new StringBuilder();
                    sb.append(vendorScheme);
                    // The deep link path uses a fixed "genre" segment in place of a type
                    // placeholder, so it differs from the detail and player links.
                    sb.append("genre/vod/{genre_id}");
                    deepLink.b = sb.toString();
                    return xd.j_2.a;
                }

                public VodVendorDeepLink() {
                    super(1);
                }
            }
            navDestination16.b(new VodVendorDeepLink());
            final class VodPortalDeepLink extends i_2 implements l_2 {
                @Override
                public final Object b(Object obj) {
                    p_2 deepLink = (p_2) obj;
                    StringBuilder sb = new StringBuilder();
                    sb.append(webBase);
                    sb.append("genre/vod/{genre_id}");
                    deepLink.b = sb.toString();
                    return xd.j_2.a;
                }

                public VodPortalDeepLink() {
                    super(1);
                }
            }
            navDestination16.b(new VodPortalDeepLink());
            graphBuilder.d(navDestination16);
        }
        {
            u_2 navDestination17 = new e_2(graphBuilder.g.b(d_2.class), "web_view/{url}?close_url={close_url}", s_2.a(WebViewFragment.class));
            {
                d0_2 type27 = d0_2.k;
                f_2 builder27 = new f_2();
                builder27.a.a = type27;
                navDestination17.d.put("url", builder27.a.a());
            }
            {
                // close_url is optional: it is allowed to be null and defaults to null. url is a
                // required path segment.
                d0_2 type28 = d0_2.k;
                f_2 builder28 = new f_2();
                builder28.a(null);
                builder28.a.b = true;
                builder28.a.a = type28;
                navDestination17.d.put("close_url", builder28.a.a());
            }
            graphBuilder.d(navDestination17);
        }
        {
            u_2 navDestination18 = new e_2(graphBuilder.g.b(d_2.class), "xvideos/{xvideos_id}", s_2.a(XvideosFragment.class));
            {
                d0_2 type29 = d0_2.k;
                f_2 builder29 = new f_2();
                builder29.a.a = type29;
                navDestination18.d.put("xvideos_id", builder29.a.a());
            }
            graphBuilder.d(navDestination18);
        }
        {
            // youtube_id is the only path segment. title and youtube_channel_name are allowed to
            // be null with null defaults, while item_id has no default set.
            u_2 navDestination19 = new e_2(graphBuilder.g.b(d_2.class), "youtube/{youtube_id}?item_id={item_id}&title={title}&youtube_channel_name={youtube_channel_name}", s_2.a(YouTubePlayerFragment.class));
            {
                d0_2 type30 = d0_2.e;
                f_2 builder30 = new f_2();
                builder30.a.a = type30;
                navDestination19.d.put("item_id", builder30.a.a());
            }
            {
                d0_2 type31 = d0_2.k;
                f_2 builder31 = new f_2();
                builder31.a(null);
                builder31.a.b = true;
                builder31.a.a = type31;
                navDestination19.d.put("title", builder31.a.a());
            }
            {
                d0_2 type32 = d0_2.k;
                f_2 builder32 = new f_2();
                builder32.a.a = type32;
                navDestination19.d.put("youtube_id", builder32.a.a());
            }
            {
                d0_2 type33 = d0_2.k;
                f_2 builder33 = new f_2();
                builder33.a(null);
                builder33.a.b = true;
                builder33.a.a = type33;
                navDestination19.d.put("youtube_channel_name", builder33.a.a());
            }
            graphBuilder.d(navDestination19);
        }
        // The graph is built only after every destination has been added. Destinations added after
        // this call would not be part of it.
        return graphBuilder.a();
    }
}
