/*
 * Per-cell-type contract: create a holder, bind an item, and report the holder class used for
 * dispatch.
 */
package tvguide.adapter;

import android.view.ViewGroup;

public interface ViewHolderFactory<O> {
    TvGuideViewHolder createViewHolder(ViewGroup parent);
    void bindViewHolder(TvGuideViewHolder holder, O item);
    Class<? extends TvGuideViewHolder> getViewHolderClass();
}
