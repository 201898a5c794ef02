package app.account;

import be.Continuation;
import xd.Unit;

/**
 * Returns a suspend marker or the result.
 */
public interface DataSource {
    // Suspending call; completion is delivered through the continuation.
    Object fetch(Continuation<? super Unit> $completion);
}
