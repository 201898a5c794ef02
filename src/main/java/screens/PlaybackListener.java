/*
 * Java-facing adapter that builds an ItemSelectedListener for the fragment and type, then passes
 * every leanback row selection to it unchanged.
 */
package screens;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import app.screens.ItemSelectedListener;

/**
 * The playback screen's row-selection listener: the shared selection listener's case [type]
 * (2: a row selected again scrolls back to its saved item).
 */
public final class PlaybackListener implements OnItemViewSelectedListener {
    public final ItemSelectedListener listener;

    public PlaybackListener(Fragment fragment, int type) {
        // Each instance builds its own listener, and the type fixed here decides which case runs
        // for its whole lifetime.
        this.listener = new ItemSelectedListener(fragment, type);
    }

    @Override
    public final void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        this.listener.onItemSelected(itemViewHolder, item, rowViewHolder, row);
    }
}
