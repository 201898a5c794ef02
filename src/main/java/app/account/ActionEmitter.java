/*
 * Broadcasts Notification events to subscribers through one shared flow that has no replay and no
 * buffer. Because of this, emit suspends until every current subscriber has taken the value, and
 * an event sent while nobody subscribes is lost. readOnlyEvents is the same flow object, handed
 * out typed as a plain Flow.
 */
package app.account;

import app.model.Notification;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ActionEmitter implements AccountService {
    public final MutableSharedFlow events = (MutableSharedFlow) SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final MutableSharedFlow readOnlyEvents = events;

    @Override
    @SuppressWarnings("unchecked")
    public final kotlinx.coroutines.flow.Flow<Notification> getReadOnlyEvents() {
        return (kotlinx.coroutines.flow.Flow<Notification>) this.readOnlyEvents;
    }

    public final Object emit(final Notification notification, final Continuation<? super Unit> continuation) {
        Object emit = this.events.emit(notification, continuation);
        Object o;
        if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            o = emit;
        }
        else {
            o = Unit.INSTANCE;
        }
        return o;
    }
}
