/*
 * Three delivery kinds; StreamType repeats them beside Live and Unknown.
 */
package model

/** Delivery of a stream as reported by the heartbeat. */
enum class DeliveryType {
    Broadcast,
    Multicast,
    Unicast,
}
