package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Returns a suspend marker or the result.
 */
public interface DataSource {
    // Suspending call; completion is delivered through the continuation.
    Object fetch(Continuation<? super Unit> $completion);
}
