package app.detail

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
