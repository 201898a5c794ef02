/*
 * Orders the record button's states; the last marks an item that cannot be recorded.
 */
package app.repository

/** State of the record button. The click listeners rely on the order: ordinal 0 records, 2 removes. */
enum class RecordingAction {
    Add,
    Adding,
    Remove,
    Removing,
    UnavailableForRecording,
}
