/*
 * Drives the activity's top-level UI from the login state while the activity is at least started.
 * For each new state, it navigates to that state's start route and pops the matching route
 * template inclusively. It records the state in lastNavGraphState so that repeated emissions of
 * the same state do not navigate again. It also toggles the progress bar, schedules periodic
 * workers on LoggedIn and cancels them on Loading. Once logged in, it consumes any pending deep
 * link stored on the activity.
 */
package app.tv.mainactivity

import android.view.View
import androidx.lifecycle.whenStarted
import androidx.navigation.findNavController
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.util.errorDescription
import eu.obvano.data.utils.PreferredEdgeWorker
import eu.obvano.tv.activities.MainActivity
import eu.obvano.tv.utils.AtvHomepageRowsWorker
import eu.obvano.tv.utils.IncorrectDateTimeException
import eu.obvano.tv.utils.NotConnectedException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import app.navigation.LinkBuilder
import app.viewmodel.LoginState
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import eu.obvano.tv.activities.intentData
import eu.obvano.tv.activities.lastNavGraphState

class BindUiJob(private val activity: MainActivity) {
    suspend fun run() {
        // whenStarted suspends the block whenever the lifecycle drops below STARTED, so no
        // navigation happens while the activity is stopped.
        activity.whenStarted {
            StateFlowCollectorJob(activity).run()
        }
    }

    class StateFlowCollectorJob(private val activity: MainActivity) {
        suspend fun run() {
            activity.viewModel.loginState.collect(StateCollector(activity))
        }

        class StateCollector(private val activity: MainActivity) : FlowCollector<LoginState> {
            private val logger = Timber.Forest
            override suspend fun emit(value: LoginState) {
                logger.d("state: %s", value)
                // lastNavGraphState is shared with the activity. Comparing against it means the
                // first emission of a state navigates and equal repeats only refresh the progress
                // bar, the workers and the deep-link check.
                if (activity.lastNavGraphState != value) {
                    val navController = activity.binding.navHostFragmentContainerView.findNavController()
                    val route = findStartDestination(value)
                    val routePattern = findRoutePattern(value)
                    navController.navigate(route) {
                        // Popping the template inclusively removes the matching destination before
                        // the new one is added. For example, a Failed state whose error has a
                        // description navigates to "session_error?error_description=…" and pops
                        // "session_error?error_description={error_description}".
                        popUpTo(routePattern) { inclusive = true }
                    }
                    activity.lastNavGraphState = value
                }
                // Only Initial shows the spinner; every other state hides it.
                activity.binding.progressBar.visibility = when (value) {
                    is LoginState.Initial -> View.VISIBLE
                    else -> View.GONE
                }
                val isLoggedIn = value is LoginState.LoggedIn
                if (isLoggedIn) {
                    val preferredEdge = activity.preferredEdge
                    // nextLong excludes the upper bound, so the period is 100 to 139 minutes and
                    // the initial delay 5 to 9 seconds, chosen again on each LoggedIn emission.
                    val minutes: Long = Random.nextLong(100L, 140L)
                    val delay: Long = Random.nextLong(5L, 10L)
                    logger.d("scheduling preferred edge update every %d minutes with initial delay of %d seconds", minutes, delay)
                    val request = PeriodicWorkRequestBuilder<PreferredEdgeWorker>(minutes, TimeUnit.MINUTES)
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .setInitialDelay(delay, TimeUnit.SECONDS)
                        .build()
                    // With REPLACE, each LoggedIn emission cancels the existing
                    // "preferredEdgeWork" schedule and starts this one with the new random period.
                    preferredEdge.source.enqueueUniquePeriodicWork("preferredEdgeWork", ExistingPeriodicWorkPolicy.REPLACE, request)
                    // googlePlayStore build only
                    if ("googlePlayStore" == "googlePlayStore") {
                        // This gives a period of 40 to 79 minutes and a first run 65 to 69 seconds
                        // after scheduling.
                        val minutesAtvRows: Long = Random.nextLong(40L, 80L)
                        val delayAtvRows: Long = Random.nextLong(65L, 70L)
                        logger.d("scheduling atv homepage rows update every %d minutes with initial delay of %d seconds", minutesAtvRows, delayAtvRows)
                        val atvHomepageRequest = PeriodicWorkRequestBuilder<AtvHomepageRowsWorker>(minutesAtvRows, TimeUnit.MINUTES)
                            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                            .setInitialDelay(delayAtvRows, TimeUnit.SECONDS)
                            .build()
                        WorkManager.getInstance(activity).enqueueUniquePeriodicWork("atv_homepage_rows_update", ExistingPeriodicWorkPolicy.REPLACE, atvHomepageRequest)
                    }
                } else if (value is LoginState.Loading) {
                    // Loading undoes the LoggedIn setup: it cancels the periodic edge work by the
                    // same unique name and empties the timestamps collection.
                    activity.preferredEdge.let {
                        logger.d("cancelling preferred edge update")
                        it.source.cancelUniqueWork("preferredEdgeWork")
                    }
                    activity.preferredEdge.let {
                        logger.d("clearing blacklisted edges")
                        it.timestamps.clear()
                    }
                    // googlePlayStore build only
                    if ("googlePlayStore" == "googlePlayStore") {
                        WorkManager.getInstance(activity).cancelUniqueWork("atv_homepage_rows_update")
                    }
                }
                // A pending deep link is held until a LoggedIn emission and cleared before
                // navigating, so it is handled at most once. If the graph has no matching deep
                // link, it is discarded without navigating.
                val callDate = activity.intentData
                if (isLoggedIn && callDate != null) {
                    activity.intentData = null
                    val navController = activity.binding.navHostFragmentContainerView.findNavController()
                    if (navController.graph.hasDeepLink(callDate)) {
                        navController.navigate(callDate)
                    }
                }
            }

            /**
             * Builds a concrete route for each state, with argument values filled in. The when
             * covers every LoginState subtype handled here.
             */
            private fun findStartDestination(state: LoginState): String {
                return when (state) {
                    is LoginState.Failed -> findStartDestinationError(state)
                    is LoginState.LoggedIn -> "main?is_authenticated=true"
                    is LoginState.Loading -> "login?is_dismissable=false"
                    is LoginState.Finished -> "main?is_authenticated=false"
                    is LoginState.PinNeeded -> LinkBuilder.pinLink(state.profile, false)
                    is LoginState.ProfileNeeded -> "profile_selection?is_dismissable=false"
                    is LoginState.Initial -> "empty"
                }
            }

            /**
             * Date/time errors take precedence over connectivity errors. A null error yields a
             * null description through the safe call, which leads to the plain "session_error"
             * route.
             */
            private fun findStartDestinationError(state: LoginState.Failed): String {
                return when {
                    state.error is IncorrectDateTimeException -> "incorrect_date_time"
                    state.error is NotConnectedException -> "no_internet"
                    else -> {
                        val description = state.error?.errorDescription(activity, false)
                        when {
                            description != null -> "session_error?error_description=$description"
                            else -> "session_error"
                        }
                    }
                }
            }

            /**
             * Returns the placeholder form of each route, which is the argument given to popUpTo.
             * It must stay in step with the routes returned by findStartDestination.
             */
            private fun findRoutePattern(state: LoginState): String {
                return when (state) {
                    is LoginState.Failed -> findRoutePatternError(state)
                    is LoginState.LoggedIn -> "main?is_authenticated={is_authenticated}"
                    is LoginState.Loading -> "login?is_dismissable={is_dismissable}"
                    is LoginState.Finished -> "main?is_authenticated={is_authenticated}"
                    is LoginState.PinNeeded -> "pin?profile={profile}&is_dismissable={is_dismissable}"
                    is LoginState.ProfileNeeded -> "profile_selection?is_dismissable={is_dismissable}"
                    is LoginState.Initial -> "empty"
                }
            }

            /**
             * Mirrors findStartDestinationError's precedence. Every other error maps to the
             * session_error template that carries an error_description argument.
             */
            private fun findRoutePatternError(state: LoginState.Failed): String = when {
                state.error is IncorrectDateTimeException -> "incorrect_date_time"
                state.error is NotConnectedException -> "no_internet"
                else -> "session_error?error_description={error_description}"
            }
        }
    }
}
