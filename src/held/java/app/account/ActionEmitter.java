package app.account;

import model.Notification;
import q7.i0_2;
import xe.g0_2;

public final class ActionEmitter {
    /**
     * No replay and no buffer, so emit suspends until every current collector has received the
     * event.
     */
    public final g0_2 events = (g0_2) i0_2.a(0, 0, null, 7);
    public final g0_2 readOnlyEvents = events;

    public final Object emit(final Notification notification, final be.d_2<? super xd.j_2> continuation) {
        Object emit = this.events.a(notification, continuation);
        Object o;
        if (emit == ce.a_2.COROUTINE_SUSPENDED) {
            o = emit;
        }
        else {
            o = xd.j_2.a;
        }
        return o;
    }
}
