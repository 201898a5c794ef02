/*
 * Holds only a public, settable action listener; subclasses supply the row's views and binding.
 */
package app.tv.presenters;

import androidx.leanback.widget.Presenter;

import app.detail.DetailActionListener;

/**
 * A presenter of a recording's detail row (its buttons on a DetailBinding); the My List and record
 * buttons report their actions through {@link #actionListener} (see ActionClickListener and
 * RecordingClickListener). Null: the clicks do nothing.
 */
public abstract class RecordingsRow extends Presenter {
    /**
     * Not final: assigned after construction.
     */
    public DetailActionListener actionListener;
}
