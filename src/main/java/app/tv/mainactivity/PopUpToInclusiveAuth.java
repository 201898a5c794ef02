/*
 * Pop-up configuration block that also removes the pop-up target itself. It holds no state, so one
 * static instance is shared.
 */
package app.tv.mainactivity;

import androidx.navigation.PopUpToBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class PopUpToInclusiveAuth extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final PopUpToInclusiveAuth instance = new PopUpToInclusiveAuth();

    public PopUpToInclusiveAuth() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        PopUpToBuilder popUpTo = (PopUpToBuilder) o;
        Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
        // With inclusive left false, popUpTo would keep the target route's entry on the stack.
        popUpTo.setInclusive(true);
        return kotlin.Unit.INSTANCE;
    }
}
