/*
 * Exposes Heartbeat's internal state under readable names, either as plain pass-through properties
 * or as a filtered view of its event flow, and wraps its static beat entry point as a suspend
 * function.
 */
package app.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The heartbeat's serialised work queue. */
val Heartbeat.pendingEvents: account.EventSource<Any>
    get() = events

/** Whether the next beat renews a running session (true after the first successful beat). */
var Heartbeat.renewal: Boolean
    get() = isRenewal
    set(value) {
        // This is a direct write-through, with no validation.
        isRenewal = value
    }

/** Failed beats still allowed before the heartbeat gives up. */
var Heartbeat.remainingRetries: Int
    get() = retryCount
    set(value) {
        // Values are stored as given, so any bound on them, negative ones included, rests with
        // Heartbeat.
        retryCount = value
    }

/** The errors that stopped the heartbeat. */
val Heartbeat.errors: Flow<Throwable>
    get() = eventFlow.filterIsInstance<Throwable>()

/** Sends one playback report now. */
suspend fun Heartbeat.beat() {
    // The continuation goes straight to Heartbeat.beat and its return value is passed back, so
    // this suspends only if Heartbeat.beat does.
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> Heartbeat.beat(this, continuation) }
}

/**
 * This is only a renaming of emit, so it suspends exactly when emit does.
 */
internal suspend fun <T> MutableSharedFlow<T>.send(value: T) = emit(value)

/** The heartbeat loop of [heartbeat] as a job body (see heartbeatStartJob). */
class HeartbeatStartJob(private val heartbeat: Heartbeat) {
    // Each call runs heartbeatStartJob again on the same heartbeat.
    suspend fun invokeSuspend() = heartbeatStartJob(heartbeat)
}
