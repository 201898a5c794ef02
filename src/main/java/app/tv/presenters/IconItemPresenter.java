/*
 * Shows a Leanback Action as a card with its icon and first label. onCreateViewHolder builds an
 * AccountActionCardView for each holder, and onBindViewHolder copies the action's icon drawable
 * and label1 into that card's binding. Unbinding clears nothing, so a card keeps its contents
 * until the next bind.
 */
package app.tv.presenters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Action;

import app.tv.cards.AccountActionCardView;

import kotlin.jvm.internal.Intrinsics;

import eu.obvano.tv.databinding.AccountActionCardBinding;

public final class IconItemPresenter extends Presenter {

    public static final class IconViewHolder extends Presenter.ViewHolder {

        public final AccountActionCardView cardView;

        public IconViewHolder(AccountActionCardView accountActionCardView) {
            super(accountActionCardView);
            this.cardView = accountActionCardView;
        }
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Holders or items of other types are left untouched, so a recycled card bound to a
        // non-Action keeps its previous icon and label.
        if ((viewHolder instanceof IconViewHolder) && (item instanceof Action)) {
            AccountActionCardBinding binding = ((IconViewHolder) viewHolder).cardView.getBinding();
            // The Action's drawable is set as is; a null icon leaves the ImageView empty.
            binding.imageViewIcon.setImageDrawable(((Action) item).getIcon());
            // Only label1 is shown; the Action's second label is not displayed.
            binding.textViewLabel.setText(((Action) item).getLabel1());
        }
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        AccountActionCardView accountActionCardView = new AccountActionCardView(context);
        return new IconViewHolder(accountActionCardView);
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
