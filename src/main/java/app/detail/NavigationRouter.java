/*
 * Carries navigation routes as strings through one process-wide shared flow. Callers push routes
 * with navigate, and collectors receive them through any of three fields that all refer to the
 * same flow.
 */
package app.detail;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class NavigationRouter {
    public static final NavigationRouter instance = new NavigationRouter();
    /**
     * No replay and one buffered slot. A route emitted while no one collects is not kept for later
     * collectors.
     */
    public static final MutableSharedFlow routes = (MutableSharedFlow) SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    public static final MutableSharedFlow routeFlow = routes;
    /** The same flow, typed: the routes that the main menu follows (app.screens.MainMenuBindUiCoroutine). */
    @SuppressWarnings("unchecked")
    public static final MutableSharedFlow<String> routeChannel = routes;

    public static void navigate(String route) {
        Intrinsics.checkNotNullParameter(route, "route");
        // The result of tryEmit is ignored. When the slot is still full for a slow collector, the
        // route is dropped instead of waiting.
        routes.tryEmit(route);
    }
}
