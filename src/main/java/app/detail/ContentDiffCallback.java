/*
 * Lets RecyclerView's DiffUtil compare two FavoriteItem entries: they are the same entry when
 * their ids match, and unchanged when they are fully equal.
 */
package app.detail;

import androidx.recyclerview.widget.DiffUtil;

import app.viewmodel.FavoriteItem;
import kotlin.jvm.internal.Intrinsics;

public final class ContentDiffCallback extends DiffUtil.ItemCallback {
    public static final ContentDiffCallback INSTANCE = new ContentDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((FavoriteItem) oldItem, (FavoriteItem) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        FavoriteItem oldFavorite = (FavoriteItem) oldItem;
        FavoriteItem newFavorite = (FavoriteItem) newItem;
        // A true result here is what makes DiffUtil go on to call areContentsTheSame for the pair.
        return oldFavorite.id == newFavorite.id;
    }
}
