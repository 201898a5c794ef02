/*
 * Stateless pop-up block used by NavigateToRoute that sets inclusive, so the named route is
 * removed together with the entries above it.
 */
package app.tv.mainactivity;

import androidx.navigation.PopUpToBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class PopUpToInclusiveHome extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * One shared instance is enough because invoke keeps no state between calls.
     */
    public static final PopUpToInclusiveHome instance = new PopUpToInclusiveHome();

    public PopUpToInclusiveHome() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        PopUpToBuilder popUpTo = (PopUpToBuilder) o;
        Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
        popUpTo.setInclusive(true);
        return kotlin.Unit.INSTANCE;
    }
}
