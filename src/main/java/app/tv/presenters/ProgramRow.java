/*
 * Gives every program detail row one fixed listener that forwards actions to a receiver the
 * subclass chooses.
 */
package app.tv.presenters;

import androidx.leanback.widget.Presenter;

import app.detail.DetailActionListener;
import app.detail.OnPositionListener;

/**
 * A presenter of a program's detail row whose buttons report their actions through
 * {@link #actionListener} (see ActionClickListener and RecordingClickListener). The listener hands
 * each action to the row's current receiver ({@link #actionReceiver()}); with no receiver set the
 * click does nothing.
 */
public abstract class ProgramRow extends Presenter {

    /**
     * Final and made once. The receiver is looked up at each click, so one set after the row is
     * built still gets actions.
     */
    public final DetailActionListener actionListener = action -> {
        OnPositionListener receiver = actionReceiver();
        if (receiver != null) {
            receiver.onPositionChanged(action);
        }
    };

    /** The receiver of the row's actions at the time of the click; null when none is set. */
    protected abstract OnPositionListener actionReceiver();
}
