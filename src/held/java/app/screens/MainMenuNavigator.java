package app.screens;

import app.viewmodel.ListEntry;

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
        // A null route means there is nowhere to go and is ignored without any logging.
        if (route == null)
            return;

        // do not navigate to same destination as currently active
        final MainFragment mainMenuFragment = this.mainMenuFragment;
        u1.j_2 navController = mainMenuFragment.menuNavController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        final u1.t_2 current = navController.g();
        // Compares the route of the current destination with the requested route; a missing
        // current destination compares as null, so any non-null route then goes on to navigate.
        if (Intrinsics.areEqual(current != null ? current.j_3 : null, route.route))
            return;

        // navigate
        try {
            // The controller is read again so that the navigate call fails with the same
            // uninitialized-property error as the check above.
            u1.j_2 navController2 = mainMenuFragment.menuNavController;
            if (navController2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            navController2.m(route.route, new NavigateAction(mainMenuFragment));
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            final fa.x startup = q7.n0_2.j().a;
            Objects.requireNonNull(startup);
            // Time since the reporter's start, in milliseconds, logged with the message.
            final long elapsed = System.currentTimeMillis() - startup.d;
            final fa.q_2 error = startup.g;
            final String message = "Unable to navigate to a destination in the main menu";
            error.d.b(new fa.r_2(error, elapsed, message));
            final fa.q_2 reporter = q7.n0_2.j().a.g;
            final Thread thread_id = Thread.currentThread();
            Objects.requireNonNull(reporter);
            final long timestamp = System.currentTimeMillis();
            final fa.f_2 eventDispatcher = reporter.d;
            // The exception is then recorded together with the current thread and a fresh
            // timestamp.
            final fa.s_2 event = new fa.s_2(reporter, timestamp, ex, thread_id);
            Objects.requireNonNull(eventDispatcher);
            eventDispatcher.b(new fa.g_2(event));
        }
    }
}
