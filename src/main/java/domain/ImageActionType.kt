/*
 * Three constants; any when-branch over them must also cover Unknown.
 */
package domain

/** What clicking an image card does; Unknown is Moshi's fallback. */
enum class ImageActionType {
    Url,
    Enlarge,
    Unknown,
}
