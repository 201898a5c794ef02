package eu.obvano.data.model

/** An EPG event as returned by the event cache. Its callers read no member. */
class Event
