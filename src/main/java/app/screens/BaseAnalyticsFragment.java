/*
 * Reports Firebase analytics for screens: a screen_view event each time the fragment resumes and a
 * select_content event when content is picked, adding the current profile id whenever the session
 * has a profile. The Firebase handle is assigned in onCreate, so both logging methods must run
 * after it; before that they throw UninitializedPropertyAccessException. The user session is
 * fetched lazily from the fragment's Koin scope on first use. Static helpers supply Kotlin-style
 * default arguments, and one of them installs a ContentNavigationHelper on a rows fragment, whose
 * dispatchOpen feeds logContentSelect.
 */
package app.screens;

import android.content.ComponentCallbacks;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.RowsSupportFragment;
import androidx.navigation.fragment.NavHostFragment;

import app.account.AnalyticsEvent;
import app.account.Screen;
import app.account.UserSession;
import app.model.ItemType;
import content.RowType;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.ktx.Firebase;

import eu.obvano.data.model.Profile;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public abstract class BaseAnalyticsFragment extends Fragment {
    /**
     * Default read by shouldLogScreenView; because the field is final, subclasses change the
     * behaviour by overriding that method instead.
     */
    public final boolean trackScreenViews = true;
    public FirebaseAnalytics analytics;
    /**
     * Taken from the runtime class, so each subclass reports its own class name as screen_class.
     */
    public final String screenName = getClass().getSimpleName();
    /**
     * The UserSession is looked up in this fragment's Koin scope on the first getProfile call and
     * reused afterwards.
     */
    public final Lazy profileStore = LazyKt.lazy(new ProfileLazy(this));

    public BaseAnalyticsFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);

        // Must be set before onResume, which may call logScreenView.
        analytics = firebaseAnalytics;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to a screen logs a fresh screen_view each time.
        if (shouldLogScreenView()) {
            logScreenView();
        }
    }

    public boolean shouldLogScreenView() {
        return trackScreenViews;
    }

    public final void logScreenView() {
        FirebaseAnalytics firebaseAnalytics = analytics;
        String screen_name = "screen_name";
        if (firebaseAnalytics != null) {
            ParametersBuilder params = new ParametersBuilder();
            // The title comes from the subclass's Screen, while screen_class carries the Java
            // class name.
            params.param(screen_name, getScreen().title);
            params.param("screen_class", screenName);
            Profile profile = getProfile().getProfile();
            // profile_id is left out, rather than sent empty, when no profile is selected.
            if (profile != null) {
                params.param("profile_id", profile.id);
            }
            firebaseAnalytics.logEvent("screen_view", params.getBundle());
        } else {
            // Reached only if onCreate has not run yet; this call never returns normally, and the throw
            // just ends the branch for the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }


    public abstract Screen getScreen();

    public final UserSession getProfile() {
        return (UserSession) profileStore.getValue();
    }

    /**
     * Builds select_content from the enum constant name of the content type and the id as given;
     * search term and row type are added only when present, and a row type whose analytics name is
     * null is also left out.
     */
    public final void logContentSelect(ItemType contentType, String contentId, AnalyticsEvent selectionType, String searchTerm, RowType rowType) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(contentId, "id");
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics != null) {
            ParametersBuilder params = new ParametersBuilder();
            params.param("content_type", contentType.name());
            params.param("item_id", contentId);
            params.param("selection_type", selectionType.name);
            if (searchTerm != null) {
                String str = searchTerm;
                params.param("search_term", str);
            }
            if (rowType != null) {
                String str = rowType.getAnalyticsName();
                if (str != null) {
                    params.param("row_type", str);
                }
            }
            Profile profile = getProfile().getProfile();
            if (profile != null) {
                params.param("profile_id", profile.id);
            }
            firebaseAnalytics.logEvent("select_content", params.getBundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    // Bit 16 of the mask leaves the row type at its default of null.
    public static void logContentSelect$default(BaseAnalyticsFragment baseFragment, ItemType itemType, long itemId, AnalyticsEvent analyticsEvent, String searchTerm, RowType rowType, int i, Object obj) {
        if ((i & 16) != 0) {
            rowType = null;
        }
        baseFragment.logContentSelect(itemType, String.valueOf(itemId), analyticsEvent, null, rowType);
    }

    /**
     * Default wrapper: bit 2 of the mask sets transparent to false, and bit 4 supplies a provider
     * that finds this fragment's NavController. The resulting helper becomes the rows fragment's
     * item click listener.
     */
    public static void addContentNavigation$default(BaseAnalyticsFragment baseFragment, RowsSupportFragment rowsFragment, boolean transparent, Function0 navControllerProvider, int i, Object obj) {
        if ((i & 2) != 0) {
            transparent = false;
        }
        if ((i & 4) != 0) {
            navControllerProvider = new DefaultNavController(baseFragment);
        }
        Intrinsics.checkNotNullParameter(navControllerProvider, "navController");
        rowsFragment.setOnItemViewClickedListener(new ContentNavigationHelper(transparent, navControllerProvider, baseFragment));
    }

    /**
     * Looks the NavController up on each invoke, so the lookup happens when a click is handled,
     * not when the listener is installed.
     */
    private static final class DefaultNavController extends Lambda implements Function0 {
        private final BaseAnalyticsFragment fragment;

        DefaultNavController(BaseAnalyticsFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return NavHostFragment.findNavController(fragment);
        }
    }

    public static final class ProfileLazy extends Lambda implements Function0 {
        public final ComponentCallbacks callbacks;

        public ProfileLazy(ComponentCallbacks callbacks) {
            super(0);
            this.callbacks = callbacks;
        }

        @Override
        public final Object invoke() {
            return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(UserSession.class), null, null);
        }
    }
}
