/*
 * Draws navigation section headers: each ListEntry gets its icon, its title string, a selection
 * indicator when it is the active section, and at most one of two data markers. The active section
 * comes from the provider and the expanded flag from a public field, both read at bind time, so
 * changes show only after a rebind. The new-data marker takes priority over the old-data marker.
 */
package app.tv.presenters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import app.viewmodel.ListEntry;

import app.tv.cards.MainHeaderCard;

import eu.obvano.tv.databinding.MainHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SectionPresenter extends Presenter {

    /**
     * Asked on each bind; a null result is compared as a null id, so it marks only an entry whose
     * own id is null.
     */
    public final ActiveSectionProvider activeSectionProvider;
    /**
     * Applied to every card through setExpanded at the next bind.
     */
    public boolean expanded;

    public interface ActiveSectionProvider {

        ListEntry getActiveSection();
    }

    public static final class SectionViewHolder extends Presenter.ViewHolder {

        public final MainHeaderCard cardView;

        public SectionViewHolder(MainHeaderCard mainHeaderCard) {
            super(mainHeaderCard);
            this.cardView = mainHeaderCard;
        }
    }

    public SectionPresenter(ActiveSectionProvider activeSectionProvider) {
        Intrinsics.checkNotNullParameter(activeSectionProvider, "activeSectionIdProvider");
        this.activeSectionProvider = activeSectionProvider;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if ((viewHolder instanceof SectionViewHolder) && (item instanceof ListEntry)) {
            MainHeaderBinding binding = ((SectionViewHolder) viewHolder).cardView.getBinding();
            binding.imageViewIcon.setImageResource(((ListEntry) item).iconResId);
            ListEntry activeSection = this.activeSectionProvider.getActiveSection();
            // Example: active id 3 and item id 3 give VISIBLE; active id 3 against item id 4, or
            // no active section with a non-null item id, gives GONE.
            boolean isActive = Intrinsics.areEqual(activeSection != null ? activeSection.id : null, ((ListEntry) item).id);
            View view = binding.viewSelectionIndicator;
            Intrinsics.checkNotNullExpressionValue(view, "viewSelectionIndicator");
            // Starts as VISIBLE (0) and is switched to GONE (8) below unless the old-data case
            // holds.
            int oldDataVisibility = 0;
            view.setVisibility(isActive ? 0 : 8);
            TextView textView = binding.textViewTitle;
            // Titles are stored as string resource ids and resolved through the title view's
            // resources on each bind.
            textView.setText(textView.getResources().getString(((ListEntry) item).titleResId));
            ((SectionViewHolder) viewHolder).cardView.setExpanded(this.expanded);
            View view2 = binding.imageViewHasNewData;
            Intrinsics.checkNotNullExpressionValue(view2, "imageViewHasNewData");
            view2.setVisibility(((ListEntry) item).hasNewData() ? 0 : 8);
            View view3 = binding.imageViewHasOldData;
            Intrinsics.checkNotNullExpressionValue(view3, "imageViewHasOldData");
            boolean hasOldData = ((ListEntry) item).hasOldData();
            boolean hasNewData = ((ListEntry) item).hasNewData();
            // Old-data marker shows only when there is no new data
            if (!hasOldData || hasNewData) {
                oldDataVisibility = 8;
            }
            // Old true with new false keeps VISIBLE; old true with new true, or old false, gives
            // GONE.
            view3.setVisibility(oldDataVisibility);
        }
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Throws NullPointerException for a null parent, since its context builds the card.
        Intrinsics.checkNotNull(parent);
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent!!.context");
        return new SectionViewHolder(new MainHeaderCard(context));
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
