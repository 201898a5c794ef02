package app.detail;

import androidx.recyclerview.widget.DiffUtil;

import a9.f_2;
import app.viewmodel.FavoriteItem;

public final class ContentDiffCallback extends DiffUtil.ItemCallback {
    public static final ContentDiffCallback INSTANCE = new ContentDiffCallback();

    /**
     * Contents match when the two favorites are equal as whole objects.
     */
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        return f_2.a((FavoriteItem) oldItem, (FavoriteItem) newItem);
    }

    /**
     * Treated as the same entry when ids match, so a changed favorite is updated in place.
     */
    @Override
    public final boolean b(Object oldItem, Object newItem) {
        FavoriteItem oldFavorite = (FavoriteItem) oldItem;
        FavoriteItem newFavorite = (FavoriteItem) newItem;
        return oldFavorite.id == newFavorite.id;
    }
}
