/*
 * Toasts the detail screen shows, one per DetailEvent, with the failure carried in Error.
 */
package app.viewmodel

/** The toast the detail screen shows for a [DetailEvent]. */
sealed class DetailMessage {
    object AddedToMyList : DetailMessage()
    object AddedToRecordings : DetailMessage()
    object RemovedFromMyList : DetailMessage()
    object RemovedFromRecordings : DetailMessage()

    /** A change failed with [error]. */
    data class Error(val error: Throwable) : DetailMessage()
}
