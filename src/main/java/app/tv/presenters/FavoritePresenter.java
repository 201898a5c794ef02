/*
 * Binds channel tiles for choosing favorites. Each FavoriteChannelCard, wrapped in a
 * FavoriteViewHolder, shows a FavoriteItem's name, its logo loaded through Coil at the 160 size,
 * and one of two icons telling whether the channel is already a favorite. Holders or items of
 * other types are skipped, and unbinding releases nothing.
 */
package app.tv.presenters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.Presenter;

import app.account.MediaUtilsKt;

import app.tv.cards.FavoriteChannelCard;

import eu.obvano.tv.databinding.FavoriteChannelBinding;

import kotlin.jvm.internal.Intrinsics;

import app.screens.ImageViewUtils;

import app.viewmodel.FavoriteItem;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class FavoritePresenter extends Presenter {
    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Unlike ChannelLogoPresenter, a null holder or item fails here with an exception before
        // any type check.
        Intrinsics.checkNotNullParameter(item, "item");
        if (viewHolder instanceof FavoriteViewHolder) {
            if (item instanceof FavoriteItem) {
                FavoriteChannelBinding binding = ((FavoriteViewHolder) viewHolder).favoriteView.getBinding();
                ImageView imageViewChannelLogo = binding.imageViewChannelLogo;
                Intrinsics.checkNotNullExpressionValue(imageViewChannelLogo, "imageViewChannelLogo");
                // logoUrl is sized directly, with no null fallback.
                String appendSize160 = MediaUtilsKt.appendSize160(((FavoriteItem) item).logoUrl);
                ImageLoader imageLoader = ImageViewUtils.getImageLoader(imageViewChannelLogo, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
                Context context = imageViewChannelLogo.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(appendSize160);
                // The load is queued and finishes later, so the name and icons below are set
                // before the logo appears.
                imageLoader.enqueue(builder.target(imageViewChannelLogo).build());
                View imageViewIsInFavorites = binding.imageViewIsInFavorites;
                Intrinsics.checkNotNullExpressionValue(imageViewIsInFavorites, "imageViewIsInFavorites");
                // Both icons are driven by the same flag with opposite results, so exactly one is
                // visible. In favorites shows the first and collapses the second; not in favorites
                // does the reverse.
                imageViewIsInFavorites.setVisibility(((FavoriteItem) item).isInFavorites ? 0 : 8);
                View imageViewIsNotInFavorites = binding.imageViewIsNotInFavorites;
                Intrinsics.checkNotNullExpressionValue(imageViewIsNotInFavorites, "imageViewIsNotInFavorites");
                imageViewIsNotInFavorites.setVisibility(((FavoriteItem) item).isInFavorites ? 8 : 0);
                // The name is set on every bind, so a recycled tile never keeps a previous
                // channel's name.
                binding.textViewChannelName.setText(((FavoriteItem) item).name);
            }
        }
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new FavoriteViewHolder(new FavoriteChannelCard(context));
    }

    /**
     * Keeps the typed card so binding can reach its view binding directly.
     */
    public static final class FavoriteViewHolder extends Presenter.ViewHolder {
        public final FavoriteChannelCard favoriteView;

        public FavoriteViewHolder(FavoriteChannelCard favoriteChannelCard) {
            super(favoriteChannelCard);
            this.favoriteView = favoriteChannelCard;
        }
    }
}
