package app.viewmodel

/**
 * What a my-list or recording change on the detail screen ended in, sent on
 * [DetailViewModel.events] (see [DetailViewModel.messages] for the toast each one shows).
 */
sealed class DetailEvent {
    /** The item was added to my list. */
    object MyListAdded : DetailEvent()

    /** The item was removed from my list. */
    object MyListRemoved : DetailEvent()

    /** Sent by addToRecordings once the recording has been added. */
    object RecordingRemovedEvent : DetailEvent()

    /** Sent by removeFromRecordings once the recording has been removed. */
    object Refresh : DetailEvent()

    /** A my-list or recording change failed with [error]. */
    data class RecordingErrorEvent(val error: Throwable) : DetailEvent()
}
