package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph

/** Builds the player's own navigation graph (the one AppNavigation describes). */
object NavGraphFactory {
    /** The player graph for [navController], starting at "empty". */
    @JvmStatic
    fun createGraph(navController: NavController): NavGraph = AppNavigation.buildNavGraph(navController)
}

/** The same as NavGraphFactory.createGraph. */
fun createPlayerNavGraph(navController: NavController): NavGraph = NavGraphFactory.createGraph(navController)
