/*
 * Shows a recording action as a labelled button: setState stores the RecordingAction and calls
 * applyState, which picks the icon and label from the resources and sets the activated and enabled
 * flags from the same value. applyState only repaints and leaves the stored state alone, so
 * getState returns whatever setState or the constructor last stored.
 */
package eu.obvano.tv.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import br.yplay.yplaytv.R;

import app.repository.RecordingAction;

/**
 * Record action of the detail header and the now-playing detail. The text and icon follow state:
 * Add offers to record, Remove offers to delete the recording, Adding and Removing show the request
 * under way, and UnavailableForRecording disables the button. The callers' click listeners read
 * getState to pick the action.
 */
public final class RecordButton extends DetailsActionButton {
    /**
     * Starts as Add from the constructor; written by setState and read by getState.
     */
    public RecordingAction state;

    public RecordButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // Renders the Add look straight away, so a new button has a label and icon before any
        // setState.
        this.state = RecordingAction.Add;
        applyState(RecordingAction.Add);
    }

    public final void applyState(RecordingAction recordingAction) {
        Drawable icon;
        String label;
        // A null value throws NullPointerException at this switch; setState rejects null before it
        // gets here.
        switch (recordingAction) {
            case Add:
                icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_record);
                label = getResources().getString(R.string.label_record);
                break;
            case Remove:
                icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_record);
                label = getResources().getString(R.string.label_remove_recording);
                break;
            case Adding:
                // The in-progress states have no icon, as on the My List button.
                icon = null;
                label = getResources().getString(R.string.label_adding);
                break;
            case Removing:
                icon = null;
                label = getResources().getString(R.string.label_removing);
                break;
            // Covers UnavailableForRecording and any other constant: the record icon with the
            // not-recordable label.
            default:
                icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_record);
                label = getResources().getString(R.string.label_not_recordable);
                break;
        }
        // The start slot is the left side in left-to-right layouts and the right side in
        // right-to-left ones; a null icon clears the one left from the previous state.
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, (Drawable) null, (Drawable) null, (Drawable) null);
        setText(label);
        // Activated while a recording exists (or is being removed), so a state list background can
        // tell a recorded item apart; an event that cannot be recorded is shown disabled.
        setActivated(recordingAction == RecordingAction.Remove || recordingAction == RecordingAction.Removing);
        // Example: Removing leaves the button activated and enabled; UnavailableForRecording
        // leaves it not activated and disabled.
        setEnabled(recordingAction != RecordingAction.UnavailableForRecording);
    }

    public final RecordingAction getState() {
        return this.state;
    }

    public final void setState(RecordingAction recordingAction) {
        Intrinsics.checkNotNullParameter(recordingAction, "value");
        // Stored before rendering, so a click listener that reads getState sees the new value.
        this.state = recordingAction;
        applyState(recordingAction);
    }
}
