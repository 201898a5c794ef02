package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Navigation options builder: pops up to the start destination of the current menu graph and
 * clears its back stack.
 */
public final class NavigateAction extends Lambda implements Function1 {
    public final MainFragment owner;

    public NavigateAction(MainFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        u1.b0_2 navOptions = (u1.b0_2) obj;
        u1.v_2.a_2 graphCompanion = u1.v_2.p;
        u1.j_2 navController = owner.menuNavController;
        // Throws if the menu controller was not set before this navigation.
        if (navController == null) {
            a9.f_2.s("navController");
            throw null;
        }
        navOptions.d = graphCompanion.a(navController.i()).i;
        navOptions.f = false;
        u1.j0_2 options = new u1.j0_2();
        options.b = true;
        // Pop-up is not inclusive, so the start destination stays on the stack.
        navOptions.f = options.a;
        navOptions.g = options.b;
        // Single top and state restore are turned on.
        navOptions.b = true;
        navOptions.c = true;
        return Unit.INSTANCE;
    }
}
