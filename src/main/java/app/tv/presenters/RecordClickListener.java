/*
 * Builds its RecordingClickListener once, in the constructor, and passes each click's view to it
 * unchanged.
 */
package app.tv.presenters;

import android.view.View;

/**
 * The record button listener under the name EventPresenter builds it by: the same as
 * {@link RecordingClickListener} with the same arguments.
 */
public final class RecordClickListener implements View.OnClickListener {
    /**
     * Public, so callers can reach the wrapped listener.
     */
    public final RecordingClickListener listener;

    public RecordClickListener(Object first, Object second, int kind) {
        this.listener = new RecordingClickListener(first, second, kind);
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
    }
}
