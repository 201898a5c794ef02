/*
 * Two plain values with no data of their own.
 */
package yc

/** What a locked asset shows in place of its content: an image or a text. */
enum class PlaceholderType {
    Image,
    Text,
}
