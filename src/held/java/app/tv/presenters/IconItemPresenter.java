package app.tv.presenters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.b_2;

import app.tv.cards.AccountActionCardView;

import a9.f_2;

import databinding.AccountActionCardBinding;

/**
 * Leanback presenter that shows a drawable and a label on an account action card; items of any
 * other type are left unbound.
 */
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
        f_2.f(viewHolder, "viewHolder");
        f_2.f(item, "item");
        // A mismatched holder or item type is skipped silently, so the card keeps whatever it
        // showed last.
        if ((viewHolder instanceof IconViewHolder) && (item instanceof b_2)) {
            AccountActionCardBinding binding = ((IconViewHolder) viewHolder).cardView.getBinding();
            binding.imageViewIcon.setImageDrawable(((b_2) item).b);
            binding.textViewLabel.setText(((b_2) item).c);
        }
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        f_2.f(parent, "parent");
        Context context = parent.getContext();
        f_2.e(context, "parent.context");
        AccountActionCardView accountActionCardView = new AccountActionCardView(context);
        return new IconViewHolder(accountActionCardView);
    }

    /**
     * Nothing is cleared on unbind; the next bind overwrites the icon and label.
     */
    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        f_2.f(viewHolder, "viewHolder");
    }
}
