/*
 * Base holder for every guide cell; its constructor installs an ActionClickListener on the item
 * view, so every cell type gets the same click handler.
 */
package tvguide.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.callbacks.TimelineAction;
import app.screens.ActionClickListener;

public abstract class TvGuideViewHolder extends RecyclerView.ViewHolder {
    public static final int NO_VIEW_TYPE = 0;

    // Set only on event cells by the adapter.
    public TimelineAction listener;

    public TvGuideViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new ActionClickListener(this, 3));
    }
}
