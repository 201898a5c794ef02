package app.viewmodel

import app.detail.DetailContentState
import app.repository.ListAction
import app.repository.RecordingAction

/**
 * A copy of this detail state with the button states changed; every other value is kept.
 * [recordingAction] is another name for [recordingButtonState] and wins when both are given.
 */
fun DetailContentState.copy(
    isRecordingButtonVisible: Boolean = this.isRecordingButtonVisible,
    myListButtonState: ListAction? = this.myListButtonState,
    recordingButtonState: RecordingAction? = this.recordingButtonState,
    recordingAction: RecordingAction? = recordingButtonState,
): DetailContentState = DetailContentState(
    actors, categoryId, categoryName, channelLogo, desc, directors, duration, episode, expiration, genres,
    image, imageWidescreen, imdbId, imdbRating, isMyListButtonVisible, isMyListReminderAllowed,
    isPlayButtonEnabled, isRecordingButtonVisible, itemId, itemType, myListButtonState, origin,
    playbackParams, playButtonState, previewStream, rating, recommendationRows, recordingAction, released,
    shareText, start, subtitle, title,
)

/**
 * The recording callers pass the recording button's new state under the name myListButtonState:
 * it sets [DetailContentState.recordingButtonState]; the my-list button keeps its state.
 */
fun DetailContentState.copy(myListButtonState: RecordingAction): DetailContentState =
    copy(recordingButtonState = myListButtonState)
