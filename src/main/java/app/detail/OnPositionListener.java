package app.detail;

import app.repository.ListAction;
import app.repository.RecordingAction;
import br.yplay.yplaytv.R;
import eu.obvano.tv.views.MyListButton;
import eu.obvano.tv.views.RecordButton;

/**
 * Receives a changed position given as an int.
 */
public interface OnPositionListener {
    void onPositionChanged(int i);

    /** The detail's open-category button: reports action_open_category. */
    default void onOpenCategoryClicked() {
        onPositionChanged(R.id.action_open_category);
    }

    /** The detail's play-from-beginning button: reports action_play_from_beginning. */
    default void onPlayFromBeginningClicked() {
        onPositionChanged(R.id.action_play_from_beginning);
    }

    /**
     * The detail's record button: action_record while it offers Add, action_remove_from_recordings
     * while it offers Remove; nothing while a change is running or recording is unavailable.
     */
    default void onRecordClicked(RecordButton button) {
        RecordingAction state = button.getState();
        if (state == RecordingAction.Add) {
            onPositionChanged(R.id.action_record);
        } else if (state == RecordingAction.Remove) {
            onPositionChanged(R.id.action_remove_from_recordings);
        }
    }

    /**
     * The detail's my-list button: action_add_to_my_list while it offers Add,
     * action_remove_from_my_list while it offers Remove; nothing while a change is running.
     */
    default void onMyListClicked(MyListButton button) {
        ListAction state = button.getState();
        if (state == ListAction.Add) {
            onPositionChanged(R.id.action_add_to_my_list);
        } else if (state == ListAction.Remove) {
            onPositionChanged(R.id.action_remove_from_my_list);
        }
    }
}
