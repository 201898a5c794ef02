/*
 * Configures navigation options for moving between menu destinations. They pop back to the start
 * destination of the menu graph while saving its state, reuse a destination already on top, and
 * restore any state saved for the target. Together these keep a separate saved back stack for each
 * menu entry.
 */
package app.screens;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateAction extends Lambda implements Function1 {
    public final MainFragment owner;

    public NavigateAction(MainFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        NavOptionsBuilder navOptions = (NavOptionsBuilder) obj;
        NavController navController = owner.menuNavController;
        // The owner's menu nav controller must be set before any menu navigation, otherwise this
        // throws.
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        navOptions.popUpTo(NavGraph.findStartDestination(navController.getGraph()).getId(), new Function1<PopUpToBuilder, Unit>() {
            @Override
            public Unit invoke(PopUpToBuilder options) {
                options.setSaveState(true);
                return Unit.INSTANCE;
            }
        });
        navOptions.setLaunchSingleTop(true);
        navOptions.setRestoreState(true);
        return Unit.INSTANCE;
    }
}
