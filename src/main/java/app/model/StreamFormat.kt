/*
 * Its single entry's name, DASH, is the parameter value that is sent.
 */
package app.model

/** Stream format sent as the "type" parameter of the stream requests. */
enum class StreamFormat {
    DASH,
}
