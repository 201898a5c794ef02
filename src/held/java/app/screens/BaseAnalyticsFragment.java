package app.screens;

import android.content.ComponentCallbacks;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.account.AnalyticsEvent;
import app.account.Screen;
import app.account.UserSession;
import content.ItemType;
import content.RowType;

import com.google.firebase.analytics.FirebaseAnalytics;

import eu.obvano.data.model.Profile;

/**
 * Base for screens that report Firebase screen_view and select_content events; subclasses supply
 * only getScreen().
 */
public abstract class BaseAnalyticsFragment extends Fragment {
    public final boolean trackScreenViews = true;
    public FirebaseAnalytics analytics;
    public final String screenName = getClass().getSimpleName();
    /**
     * The profile store is resolved lazily through ProfileLazy, so the UserSession is looked up on
     * first use rather than at construction.
     */
    public final xd.c_2 profileStore = j0.n_2.a(new ProfileLazy(this));

    public BaseAnalyticsFragment() {
        super();
    }

    @Override
    public void T(Bundle savedInstanceState) {
        super.T(savedInstanceState);
        // The analytics instance is set here and nowhere else in this class, so logging before
        // this point reaches the "analytics" failure branch instead of sending an event.
        FirebaseAnalytics firebaseAnalytics = z9.a_2.a();

        analytics = firebaseAnalytics;
    }

    @Override
    public final void d0() {
        super.d0();
        if (shouldLogScreenView()) {
            logScreenView();
        }
    }

    public boolean shouldLogScreenView() {
        return trackScreenViews;
    }

    /**
     * Sends screen_name from the Screen title and screen_class from the runtime simple class name,
     * plus the profile id when a profile is present.
     */
    public final void logScreenView() {
        FirebaseAnalytics firebaseAnalytics = analytics;
        String screen_name = "screen_name";
        if (firebaseAnalytics != null) {
            l2.r_2 params = new l2.r_2(9);
            params.d(screen_name, getScreen().title);
            params.d("screen_class", screenName);
            Profile profile = getProfile().getProfile();
            if (profile != null) {
                params.c(profile.id);
            }
            firebaseAnalytics.logEvent("screen_view", (Bundle) params.c);
        } else {
            // Reached only if T has not run yet; this call never returns normally, and the throw
            // just ends the branch for the compiler.
            a9.f_2.s("analytics");
            throw null;
        }
    }


    public abstract Screen getScreen();

    /**
     * Despite the name this returns the whole UserSession; the Profile inside it may be null, as
     * when no profile is selected.
     */
    public final UserSession getProfile() {
        return (UserSession) profileStore.getValue();
    }

    /**
     * Builds a select_content event; search_term and row_type are added only when present, and a
     * row type whose analytics name is null adds no row_type entry.
     */
    public final void logContentSelect(ItemType contentType, String contentId, AnalyticsEvent selectionType, String searchTerm, RowType rowType) {
        a9.f_2.f(contentType, "contentType");
        a9.f_2.f(contentId, "id");
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics != null) {
            l2.r_2 params = new l2.r_2(9);
            params.d("content_type", contentType.name());
            params.d("item_id", contentId);
            params.d("selection_type", selectionType.name);
            if (searchTerm != null) {
                String str = searchTerm;
                params.d("search_term", str);
            }
            if (rowType != null) {
                String str = rowType.getAnalyticsName();
                if (str != null) {
                    params.d("row_type", str);
                }
            }
            Profile profile = getProfile().getProfile();
            if (profile != null) {
                params.c(profile.id);
            }
            firebaseAnalytics.logEvent("select_content", (Bundle) params.c);
        } else {
            a9.f_2.s("analytics");
            throw null;
        }
    }

    // Bit 16 of the mask leaves the row type at its default of null.
    public static void logContentSelect$default(BaseAnalyticsFragment baseFragment, ItemType itemType, long itemId, AnalyticsEvent analyticsEvent, String searchTerm, RowType rowType, int i, Object obj) {
        if ((i & 16) != 0) {
            rowType = null;
        }
        // The search term passed in is dropped and null is sent, and the numeric item id is turned
        // into its decimal string, e.g. 42 becomes "42".
        baseFragment.logContentSelect(itemType, String.valueOf(itemId), analyticsEvent, null, rowType);
    }

    /**
     * Bit 2 of the mask defaults to an opaque helper and bit 4 to a controller found from this
     * fragment, both applied before the helper is attached to the rows fragment.
     */
    public static void addContentNavigation$default(BaseAnalyticsFragment baseFragment, androidx.leanback.app.m_2 rowsFragment, boolean transparent, je.a_2 navControllerProvider, int i, Object obj) {
        if ((i & 2) != 0) {
            transparent = false;
        }
        if ((i & 4) != 0) {
            navControllerProvider = new DefaultNavController(baseFragment);
        }
        a9.f_2.f(navControllerProvider, "navController");
        rowsFragment.R0(new ContentNavigationHelper(transparent, navControllerProvider, baseFragment));
    }

    private static final class DefaultNavController extends ke.i_2 implements je.a_2 {
        private final BaseAnalyticsFragment fragment;

        DefaultNavController(BaseAnalyticsFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object d() {
            return androidx.activity.m_2.h(fragment);
        }
    }

    /**
     * Lazy provider that looks up UserSession from the dependency container bound to the given
     * component.
     */
    public static final class ProfileLazy extends ke.i_2 implements je.a_2 {
        public final ComponentCallbacks callbacks;

        public ProfileLazy(ComponentCallbacks callbacks) {
            super(0);
            this.callbacks = callbacks;
        }

        @Override
        public final Object d() {
            return q7.d1_2.c(callbacks).b(ke.s_2.a(UserSession.class), null, null);
        }
    }
}
