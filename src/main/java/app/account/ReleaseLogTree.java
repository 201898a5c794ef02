/*
 * Timber tree that passes only priority 5 (Android WARN) and above on to DebugTree logging,
 * dropping debug and info messages.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ReleaseLogTree extends Timber.DebugTree {
    @Override
    public final void log(final int priority, final String tag, final String message, final Throwable t) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (priority >= 5) {
            super.log(priority, tag, message, t);
        }
    }
}
