/*
 * Hands graph building to the shared builder and returns its graph unchanged; @JvmStatic lets Java
 * callers write MultivendorNavGraph.buildNavGraph without going through INSTANCE.
 */
package navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph

/**
 * The navigation graph of MultivendorProviderActivity. Its routes ("empty", "incorrect_date_time",
 * "no_internet", "session_error?error_description=…", "main?is_authenticated=false" and the login
 * screens the main screen leads to) are those of the main graph, so it is the main graph.
 */
object MultivendorNavGraph {
    @JvmStatic
    fun buildNavGraph(navController: NavController): NavGraph =
        app.navigation.NavGraphBuilder.buildNavGraph(navController)
}
