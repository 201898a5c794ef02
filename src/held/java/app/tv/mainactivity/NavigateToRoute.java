package app.tv.mainactivity;

import u1.b0_2;

/**
 * Navigates to the given route, popping up to it with the inclusive flag from
 * PopUpToInclusiveHome.
 */
public final class NavigateToRoute extends ke.i_2 implements je.l_2 {
  public final String route;

  public NavigateToRoute(String route) {
    super(1);
    this.route = route;
  }

  @Override
  public final Object b(Object o) {
    b0_2 options = (b0_2) o;
    a9.f_2.f(options, "$this$navigate");
    options.b(this.route, PopUpToInclusiveHome.instance);
    return xd.j_2.a;
  }
}
