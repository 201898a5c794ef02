/*
 * Reacts to route changes from the main menu by navigating the menu's NavController to the
 * selected entry's route. A null entry, or a route equal to the current destination's route, is
 * ignored. An IllegalArgumentException from navigate, which NavController throws when a route is
 * not in the graph, is printed and logged to Crashlytics so the app keeps running.
 */
package app.screens;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.viewmodel.ListEntry;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import eu.obvano.tv.fragments.MainMenuFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Navigation for the main menu.
 */
public final class MainMenuNavigator implements MainMenuFragment.OnRouteChangedListener {
    public final MainFragment mainMenuFragment;

    public MainMenuNavigator(final MainFragment mainMenuFragment) {
        this.mainMenuFragment = mainMenuFragment;
    }

    /**
     * Called when the route changed.
     * @param route Route to the new destination or null.
     */
    @Override
    public final void onRouteChanged(final ListEntry route) {
        if (route == null)
            return;

        // do not navigate to same destination as currently active
        final MainFragment mainMenuFragment = this.mainMenuFragment;
        // menuNavController is set by MainFragment after construction. Reading it earlier throws
        // the uninitialized-property exception here.
        NavController navController = mainMenuFragment.menuNavController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        final NavDestination current = navController.getCurrentDestination();
        // A null current destination gives a null route. That matches only when route.route is
        // also null.
        if (Intrinsics.areEqual(current != null ? current.getRoute() : null, route.route))
            return;

        // navigate
        try {
            NavController navController2 = mainMenuFragment.menuNavController;
            if (navController2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            // The NavigateAction built from the fragment is passed as the navigation options
            // argument for this navigate call.
            navController2.navigate(route.route, new NavigateAction(mainMenuFragment));
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            final String message = "Unable to navigate to a destination in the main menu";
            FirebaseCrashlytics.getInstance().log(message);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }
}
