/*
 * Holds the MessagingService and the IO dispatcher that work with it runs on. The constructor
 * throws on a null for either.
 */
package app.repository;

import app.api.MessagingService;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class MessagingRepository {
    public final CoroutineDispatcher ioDispatcher;
    public final MessagingService messagingService;

    public MessagingRepository(MessagingService messagingService2, CoroutineDispatcher ioDispatcher2) {
        Intrinsics.checkNotNullParameter(messagingService2, "messagingService");
        Intrinsics.checkNotNullParameter(ioDispatcher2, "ioDispatcher");
        this.messagingService = messagingService2;
        this.ioDispatcher = ioDispatcher2;
    }
}
