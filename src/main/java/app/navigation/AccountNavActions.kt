/*
 * Registers four id-based actions on the graph, so fragments that navigate by R.id reach
 * route-declared destinations. add takes a NavGraphBuilder and so runs while the graph is being
 * built, and leadTo derives each target id from the route string.
 */
package app.navigation

import androidx.navigation.NavDestination
import br.yplay.yplaytv.R

/**
 * The main graph's actions behind AccountFragment's nav_to_* ids: each leads where the account
 * menu's route-based click (ItemClickRouter) leads, with the same arguments.
 */
object AccountNavActions {
    @JvmStatic
    fun add(graph: androidx.navigation.NavGraphBuilder) {
        graph.leadTo(R.id.nav_to_users_chooser, "profile_selection?is_dismissable={is_dismissable}", "is_dismissable" to true)
        graph.leadTo(R.id.nav_to_phone_login, "login?is_dismissable={is_dismissable}", "is_dismissable" to true)
        graph.leadTo(R.id.nav_to_settings, "app_preferences")
        // after the settings PIN (SystemSettingsPinFragment.onPinCorrect)
        graph.leadTo(R.id.nav_to_admin_settings, "system_settings")
    }

    @Suppress("DEPRECATION")
    private fun androidx.navigation.NavGraphBuilder.leadTo(id: Int, route: String, vararg arguments: Pair<String, Any?>) =
        action(id) {
            // A route destination's id is the hash of createRoute(route), so this string must
            // equal the declared pattern exactly, query template included.
            destinationId = NavDestination.createRoute(route).hashCode()
            defaultArguments.putAll(arguments)
        }
}
