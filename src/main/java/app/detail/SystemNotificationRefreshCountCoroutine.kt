package app.detail

import app.repository.NotificationRepository
import app.repository.SystemNotificationRepository
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Loads the system notifications from the source and hands them to the store.
internal fun SystemNotificationObserver.refreshCount(scope: CoroutineScope) {
   // Returns at once; the load and update run later in the scope and stop if it is cancelled.
   scope.launch {
      val notifications = sourceProvider.get().findAll()
      storeProvider.get().update(notifications)
   }
}

/**
 * The same load and update as [refreshCount], as the coroutine body that
 * NotificationBadgeController's loader callback launches in the controller's scope each time the
 * count changes. [completion] is the continuation slot of the Java caller, which passes null.
 */
class SystemNotificationRefreshCountCoroutine(
   private val controller: NotificationBadgeController,
   @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      val notifications = controller.sourceProvider.get().findAll()
      controller.storeProvider.get().update(notifications)
   }
}

/**
 * The badge controller as the count refresh names it: it watches the system's notification count
 * and copies the system's notifications into the app's store.
 */
typealias SystemNotificationObserver = NotificationBadgeController

/** Where the system's notifications are read: the controller's lazy [SystemNotificationRepository]. */
internal val SystemNotificationObserver.sourceProvider: Supplier<SystemNotificationRepository>
    get() = Supplier { systemNotificationRepository.invoke() }

/** Where they are kept: the controller's lazy [NotificationRepository]. */
internal val SystemNotificationObserver.storeProvider: Supplier<NotificationRepository>
    get() = Supplier { notificationRepository.invoke() }
