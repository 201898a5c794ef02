/*
 * Lets RecyclerView's DiffUtil compare two CardModel cards: they are the same card when their ids
 * match, and unchanged when they are fully equal.
 */
package app.detail;

import androidx.recyclerview.widget.DiffUtil;

import app.home.model.CardModel;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendationRowDiffCallback extends DiffUtil.ItemCallback {
    public static final RecommendationRowDiffCallback INSTANCE = new RecommendationRowDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((CardModel) oldItem, (CardModel) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        CardModel oldCard = (CardModel) oldItem;
        CardModel newCard = (CardModel) newItem;
        // Any item that is not a CardModel makes the casts above throw ClassCastException.
        return oldCard.id == newCard.id;
    }
}
