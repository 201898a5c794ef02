/*
 * Shows a boolean reminder flag on an image button: setReminderSet stores the flag, and applyState
 * sets the activated state, image alpha and spoken description from it.
 */
package eu.obvano.tv.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import br.yplay.yplaytv.R;

/**
 * Reminder icon button of the full-width card. The look follows the reminder flag: a set reminder
 * shows the bell at full strength and activated, an unset one shows it dimmed. The description
 * read out by accessibility services says which.
 */
public final class ReminderButton extends AppCompatImageButton {
    /**
     * Defaults to false, so the constructor draws the unset look.
     */
    public boolean reminderSet;

    public ReminderButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // A bell drawable from the Android framework's own resources.
        setImageResource(android.R.drawable.ic_popup_reminder);
        applyState(this.reminderSet);
    }

    /**
     * Can be called on its own to repaint; it does not write reminderSet.
     */
    public final void applyState(boolean reminderSet) {
        setActivated(reminderSet);
        // 255 is opaque; the unset bell is drawn at 40%.
        setImageAlpha(reminderSet ? 255 : 102);
        setContentDescription(getResources().getString(reminderSet ? R.string.label_reminder_set : R.string.label_set_reminder));
    }

    public final void setReminderSet(boolean reminderSet) {
        this.reminderSet = reminderSet;
        applyState(reminderSet);
    }
}
