package app.detail;

import androidx.recyclerview.widget.DiffUtil;

import a9.f_2;
import app.home.model.CardModel;

public final class RecommendationRowDiffCallback extends DiffUtil.ItemCallback {
    public static final RecommendationRowDiffCallback INSTANCE = new RecommendationRowDiffCallback();

    /**
     * Contents match when the cards are equal as whole objects.
     */
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        return f_2.a((CardModel) oldItem, (CardModel) newItem);
    }

    /**
     * Same item when ids match, even if other values changed.
     */
    @Override
    public final boolean b(Object oldItem, Object newItem) {
        CardModel oldCard = (CardModel) oldItem;
        CardModel newCard = (CardModel) newItem;
        return oldCard.id == newCard.id;
    }
}
