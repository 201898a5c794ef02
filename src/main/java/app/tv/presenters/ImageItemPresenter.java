/*
 * Shows an AppItem as an app card carrying its icon drawable and label. A new AppCardView is made
 * for each holder, and binding copies those two fields from the item while ignoring anything that
 * is not an AppItem.
 */
package app.tv.presenters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import kotlin.jvm.internal.Intrinsics;

import eu.obvano.tv.databinding.AppCardBinding;

import model.AppItem;

import app.tv.cards.AppCardView;

public final class ImageItemPresenter extends Presenter {

    public static final class ImageViewHolder extends Presenter.ViewHolder {

        public final AppCardView cardView;

        public ImageViewHolder(AppCardView appCardView) {
            super(appCardView);
            this.cardView = appCardView;
        }
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Both checks must pass; a recycled card handed another item type keeps the icon and label
        // from its last bind.
        if ((viewHolder instanceof ImageViewHolder) && (item instanceof AppItem)) {
            AppCardBinding binding = ((ImageViewHolder) viewHolder).cardView.getBinding();
            binding.imageViewIcon.setImageDrawable(((AppItem) item).icon);
            binding.textViewLabel.setText(((AppItem) item).label);
        }
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Cards are constructed in code from the parent's context rather than inflated from a
        // layout.
        return new ImageViewHolder(new AppCardView(context));
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
