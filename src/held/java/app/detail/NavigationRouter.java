package app.detail;

import flow.FlowChannel;
import kotlin.jvm.internal.Intrinsics;
import lang.FlowFactory;

public final class NavigationRouter {
    public static final NavigationRouter instance = new NavigationRouter();
    /**
     * Route events go through a buffered flow so that navigation can be requested without
     * suspending.
     */
    public static final FlowChannel routes = (FlowChannel) FlowFactory.create(0, 1, null, 5);
    public static final FlowChannel routeFlow = routes;

    public final void navigate(String route) {
        Intrinsics.checkNotNullParameter(route, "route");
        // tryEmit does not suspend; whether a route is kept or dropped when the buffer is full
        // depends on the flow's configuration.
        routes.tryEmit(route);
    }
}
