/*
 * Two suspend function objects, each running one bind lambda built around the activity: the state
 * collector runs BindUiLaunchLambda and the event collector runs BindUiProviderLambda. Because
 * they implement suspend (CoroutineScope) -> Unit directly, they can be passed wherever such a
 * block is expected. Each invocation builds a new lambda and calls it at once.
 */
package multivendor

import app.tv.mainactivity.BindUiLaunchLambda
import app.tv.mainactivity.BindUiProviderLambda
import eu.obvano.tv.activities.MultivendorProviderActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Navigates after the view model's screen state (MultivendorProviderActivity.onCreate starts it). */
class MultivendorStateCollector(private val activity: MultivendorProviderActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BindUiLaunchLambda(activity)()
    }
}

/** Stores each provider found through ProviderManager (MultivendorProviderActivity.onCreate starts it). */
class MultivendorEventCollector(private val activity: MultivendorProviderActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BindUiProviderLambda(activity)()
    }
}
