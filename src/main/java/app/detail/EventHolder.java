/*
 * Holds one EventRepository, checked non-null at construction and never reassigned.
 */
package app.detail;

import app.repository.EventRepository;
import kotlin.jvm.internal.Intrinsics;

public final class EventHolder {
    public final EventRepository eventRepository;

    public EventHolder(EventRepository eventRepository) {
        Intrinsics.checkNotNullParameter(eventRepository, "eventRepository");
        this.eventRepository = eventRepository;
    }
}
