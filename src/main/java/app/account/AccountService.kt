package app.account

import app.model.Notification
import kotlinx.coroutines.flow.Flow

/**
 * Resolved from Koin by app/screens/LazyServiceProvider; the player screen collects its events.
 */
interface AccountService {
    /** The service's events (times to play at, messages to show). */
    val readOnlyEvents: Flow<Notification>
}
