/*
 * Entries are read by name, so renaming one changes what a serialized value maps to.
 */
package app.model

/** Whether a channel list holds TV channels or radios; Unknown is Moshi's fallback. */
enum class ChannelType {
    Channel,
    Radio,
    Unknown,
}
