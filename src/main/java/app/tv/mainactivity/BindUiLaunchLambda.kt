/*
 * Waits until the activity is started, then collects the view model's navigation-state flow and
 * turns each state into a navigation to a matching route plus a progress-bar update. The outer
 * class wraps collection in whenStarted, the middle class starts the collection, and the collector
 * does the work. The last handled state is kept in activity.navigationHelper, so an equal repeated
 * state skips navigation but still refreshes the progress bar.
 */
package app.tv.mainactivity

import androidx.core.view.isVisible
import androidx.lifecycle.whenStarted
import androidx.navigation.Navigation
import eu.obvano.tv.activities.MultivendorProviderActivity
import eu.obvano.tv.utils.IncorrectDateTimeException
import eu.obvano.tv.utils.NotConnectedException
import app.util.LanguageCodes as ErrorMessages
import timber.log.Timber
import app.viewmodel.NavState
import kotlinx.coroutines.flow.FlowCollector

class BindUiLaunchLambda(private val activity: MultivendorProviderActivity) {
	
	suspend operator fun invoke(): Unit = activity.whenStarted {
		CollectNavStateLambda(activity).invoke() // drives navigation and the progress indicator
	}
	
	class CollectNavStateLambda(private val activity: MultivendorProviderActivity) {
		suspend operator fun invoke(): Unit = activity.viewModel.navState.collect(NavStateCollector(activity))
		
		class NavStateCollector(private val activity: MultivendorProviderActivity) : FlowCollector<NavState> {
			override suspend fun emit(value: NavState) {
				// Every emission is logged, including repeats that cause no navigation.
				Timber.d("state: %s", value)
				
				// if new nav state
				if (activity.navigationHelper != value) {
					
					// configure Navigation
					val navController = Navigation.findNavController(activity.viewBinding.navHostFragmentContainerView)
					// The concrete route with argument values filled in: an error whose message
					// resolves to "X" gives "session_error?error_description=X", and a null
					// message falls back to plain "session_error".
					val graphRoute = when (value) {
						is NavState.Error -> when (val error = value.error) {
							is IncorrectDateTimeException -> "incorrect_date_time"
							is NotConnectedException -> "no_internet"
							else -> {
								val description = ErrorMessages.getMessage(error, activity, false)
								if (description != null) "session_error?error_description=$description" else "session_error"
							}
						}
						is NavState.Unauthenticated -> "main?is_authenticated=false"
						is NavState.Loading -> "empty"
					}
					// The same route in pattern form, with placeholders instead of values; each
					// branch must match the one above.
					val graphArgumentsPattern = when (value) {
						is NavState.Error -> when (value.error) {
							is IncorrectDateTimeException -> "incorrect_date_time"
							is NotConnectedException -> "no_internet"
							else -> "session_error?error_description={error_description}"
						}
						is NavState.Unauthenticated -> "main?is_authenticated={is_authenticated}"
						is NavState.Loading -> "empty"
					}
					// Popping inclusively to the target's pattern removes an earlier entry of that
					// destination before pushing it again.
					navController.navigate(graphRoute) { popUpTo(graphArgumentsPattern) { inclusive = true } }
					
					// remember as old nav state
					activity.navigationHelper = value
				}
				
				// show/hide progress indicator
				activity.viewBinding.progressBar.isVisible = value is NavState.Loading
			}
		}
	}
}
