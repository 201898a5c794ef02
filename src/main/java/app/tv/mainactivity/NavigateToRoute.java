/*
 * Navigation option block like the auth variant, but configured with PopUpToInclusiveHome. Both
 * pop up to the stored route inclusively.
 */
package app.tv.mainactivity;

import androidx.navigation.NavOptionsBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToRoute extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  /**
   * Target route; its own back stack entry and every entry above it are removed during navigation.
   */
  public final String route;

  public NavigateToRoute(String route) {
    super(1);
    this.route = route;
  }

  @Override
  public final Object invoke(Object o) {
    NavOptionsBuilder options = (NavOptionsBuilder) o;
    Intrinsics.checkNotNullParameter(options, "$this$navigate");
    options.popUpTo(this.route, PopUpToInclusiveHome.instance);
    return kotlin.Unit.INSTANCE;
  }
}
