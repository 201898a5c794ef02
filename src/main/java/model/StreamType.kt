/*
 * Adds Live and a catch-all Unknown to DeliveryType's three kinds.
 */
package model

/** How a stream is delivered or played; Unknown is Moshi's fallback. */
enum class StreamType {
    Live,
    Broadcast,
    Multicast,
    Unicast,
    Unknown,
}
