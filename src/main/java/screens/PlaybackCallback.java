/*
 * Java-facing adapter that builds an ItemClickHandler for the fragment and kind, then passes every
 * leanback item click to it unchanged.
 */
package screens;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import app.screens.ItemClickHandler;

/**
 * The playback screen's click listener: the shared item-click listener's case [kind] (2: the
 * audio, subtitle and quality actions of the controls open the track selection).
 */
public final class PlaybackCallback implements OnItemViewClickedListener {
    public final ItemClickHandler listener;

    public PlaybackCallback(Fragment fragment, int kind) {
        // Each instance builds its own handler, and the kind fixed here decides which case runs
        // for the listener's whole lifetime.
        this.listener = new ItemClickHandler(fragment, kind);
    }

    @Override
    public final void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        this.listener.onItemClicked(itemViewHolder, item, rowViewHolder, row);
    }
}
