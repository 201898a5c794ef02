/*
 * Entries are matched by name, so renaming one changes which setting selects it.
 */
package app.model

/** Player implementation chosen by the vendor settings; ExoPlayer is Moshi's fallback. */
enum class PlayerType {
    ExoPlayer,
    MediaPlayer,
}
