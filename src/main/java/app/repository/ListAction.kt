/*
 * Names the four states of the My List button as an ordered enum.
 */
package app.repository

/** State of the My List button. The click listeners rely on the order: ordinal 0 adds, 2 removes. */
enum class ListAction {
    Add,
    Adding,
    Remove,
    Removing,
}
