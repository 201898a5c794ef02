package app.tv.mainactivity;

import u1.j0_2;

/**
 * Shared stateless instance that sets the popUpTo flag to true for navigation back to the home
 * route.
 */
public final class PopUpToInclusiveHome extends ke.i_2 implements je.l_2 {
    public static final PopUpToInclusiveHome instance = new PopUpToInclusiveHome();

    public PopUpToInclusiveHome() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        j0_2 popUpTo = (j0_2) o;
        a9.f_2.f(popUpTo, "$this$popUpTo");
        popUpTo.a = true;
        return xd.j_2.a;
    }
}
