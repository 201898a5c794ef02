/*
 * Holds a leanback HorizontalGridView, a target position and a kind, and when run smoothly moves
 * the grid's selection to that position. Both branches make the same setSelectedPositionSmooth
 * call on the stored grid and position.
 */
package app.screens;

import androidx.leanback.widget.HorizontalGridView;

import eu.obvano.tv.fragments.PlaybackFragment;
import eu.obvano.tv.fragments.YouTubePlayerFragment;

public final class GridScrollRunnable implements Runnable {
    public final int kind;
    public final HorizontalGridView gridView;
    public final int position;

    public GridScrollRunnable(HorizontalGridView horizontalGridView, int i, int i2) {
        this.kind = i2;
        this.gridView = horizontalGridView;
        this.position = i;
    }

    @Override
    public final void run() {
        // Any non-zero kind takes this branch and kind 0 takes the one below, but the scroll is
        // the same in both.
        if (this.kind != 0) {
            HorizontalGridView horizontalGridView = this.gridView;
            int i = this.position;
            int i2 = YouTubePlayerFragment.PlaybackFragment.DEFAULT_POSITION;
            // The selection change is animated rather than jumped to, so the grid scrolls visibly
            // to the item.
            horizontalGridView.setSelectedPositionSmooth(i);
            return;
        }
        HorizontalGridView horizontalGridView2 = this.gridView;
        int i3 = this.position;
        int i4 = PlaybackFragment.INITIAL_ROW;
        horizontalGridView2.setSelectedPositionSmooth(i3);
    }
}
