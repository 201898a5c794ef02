package app.detail;

import app.repository.EventRepository;

/**
 * Holds the event repository, which must not be null.
 */
public final class EventHolder {
    public final EventRepository eventRepository;

    public EventHolder(EventRepository eventRepository) {
        a9.f_2.f(eventRepository, "eventRepository");
        this.eventRepository = eventRepository;
    }
}
