/*
 * Draws each category as a header card with a fixed icon, a title, and a selection indicator for
 * the category currently chosen. The current id is fetched from the provider, and the expanded
 * flag read, on every bind. After either changes, the adapter's items must be rebound for the
 * cards to update. Holders from another presenter, or items that are not a CategoryItem, are
 * ignored.
 */
package app.tv.presenters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import br.yplay.yplaytv.R;

import app.home.model.CategoryItem;

import app.tv.cards.MainHeaderCard;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryPresenter extends Presenter {

    /**
     * Queried on each bind and compared with Intrinsics.areEqual, so two null ids also count as
     * equal.
     */
    public final CurrentCategoryIdProvider currentCategoryIdProvider;
    /**
     * Whether cards draw in their expanded form; set by the owner and applied only at the next
     * bind.
     */
    public boolean expanded;

    public interface CurrentCategoryIdProvider {

        Long getCurrentCategoryId();
    }

    public static final class CategoryViewHolder extends Presenter.ViewHolder {

        public final MainHeaderCard cardView;

        public CategoryViewHolder(MainHeaderCard mainHeaderCard) {
            super(mainHeaderCard);
            this.cardView = mainHeaderCard;
        }
    }

    public CategoryPresenter(CurrentCategoryIdProvider currentCategoryIdProvider) {
        Intrinsics.checkNotNullParameter(currentCategoryIdProvider, "currentCategoryIdProvider");
        this.currentCategoryIdProvider = currentCategoryIdProvider;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if ((viewHolder instanceof CategoryViewHolder) && (item instanceof CategoryItem)) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
            categoryViewHolder.cardView.getBinding().imageViewIcon.setImageResource(R.drawable.ic_record);
            // Example: the provider returns 5 and the item id is 5, so the indicator becomes
            // VISIBLE (0); any other id makes it GONE (8), which frees its layout space.
            boolean isCurrent = Intrinsics.areEqual(this.currentCategoryIdProvider.getCurrentCategoryId(), ((CategoryItem) item).id);
            View view = categoryViewHolder.cardView.getBinding().viewSelectionIndicator;
            Intrinsics.checkNotNullExpressionValue(view, "viewHolder.cardView.binding.viewSelectionIndicator");
            view.setVisibility(isCurrent ? 0 : 8);
            // Specific categories show their own name; any other CategoryItem subtype shows the
            // all-channels label.
            categoryViewHolder.cardView.getBinding().textViewTitle.setText(item instanceof CategoryItem.Specific ? ((CategoryItem.Specific) item).category.name : categoryViewHolder.cardView.getResources().getString(R.string.label_all_channels));
            categoryViewHolder.cardView.setExpanded(this.expanded);
        }
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Throws NullPointerException when parent is null, since the context is taken from it.
        Intrinsics.checkNotNull(parent);
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent!!.context");
        return new CategoryViewHolder(new MainHeaderCard(context));
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
