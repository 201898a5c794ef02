package app.account

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.yield

/**
 * A runner that ensures that only one task runs at a time.
 *
 * Starting a new task cancels the task that is currently active, so only the latest task
 * runs to completion.
 */
class ControlledRunner<T> {
    private val activeTask = AtomicReference<Deferred<T>?>(null)

    /**
     * Cancels the previous running task and runs the new one.
     *
     * @param block the task to execute
     * @return the result of the task
     */
    suspend fun cancelPreviousThenRun(block: suspend () -> T): T {
        val previousTask = activeTask.get()
        if (previousTask != null) {
            previousTask.cancel()
            // Joining waits for the cancelled block to finish, so two blocks never overlap.
            previousTask.join()
        }

        // launch a lazy child of the caller's scope, make it active, then await it
        return coroutineScope {
            // Lazy start keeps block from running until this task is registered; await starts it.
            val newTask = async(start = CoroutineStart.LAZY) {
                block()
            }

            // remove the task when complete
            newTask.invokeOnCompletion {
                // Clears the slot only if it still holds this task, leaving a newer registration
                // in place.
                activeTask.compareAndSet(newTask, null)
            }

            /*
             * Loop while cancelling all other running tasks until this task is registered.
             *
             * If multiple calls hit this method only one task can be registered as the active task.
             */
            while (true) {
                // Succeeds only when the slot is empty; otherwise the holder is cancelled and the
                // loop retries.
                if (activeTask.compareAndSet(null, newTask)) {
                    break
                }

                val previousTask = activeTask.get()
                if (previousTask != null) {
                    previousTask.cancel()
                    previousTask.join()
                }
                yield() // Let other things happen
            }

            newTask.await()
        }
    }
}
