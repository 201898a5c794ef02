/*
 * A presenter base whose only state is one public click listener for home cards, shared by every
 * card it presents.
 */
package app.tv.presenters;

import androidx.leanback.widget.Presenter;

import app.home.model.HomeCardModel;

/**
 * A presenter of home cards whose card and action button clicks go to {@link #listener} (see
 * ActionClickListener and RecordingClickListener). Null: the clicks do nothing.
 */
public abstract class CardPresenterBase extends Presenter {
    /**
     * Not final: whoever builds the presenter assigns it after construction.
     */
    public Listener listener;

    public interface Listener {
        /** The card itself was clicked. */
        void onItemClicked(HomeCardModel card);

        /** The card's action button was clicked. */
        void onItemActionClicked(HomeCardModel card);
    }
}
