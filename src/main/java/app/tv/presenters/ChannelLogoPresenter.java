/*
 * Binds home-screen channel logo tiles for a Leanback row. onCreateViewHolder wraps a new
 * HomeChannelCard in a LogoViewHolder. onBindViewHolder fills that card from a HomeCardModel: it
 * queues an asynchronous Coil load of the logo and shows or collapses the locked badge. Any other
 * holder or item type is left untouched, and unbinding releases nothing.
 */
package app.tv.presenters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.Presenter;

import app.account.MediaUtilsKt;

import app.tv.cards.HomeChannelCard;

import eu.obvano.tv.databinding.ChannelLogoBinding;

import kotlin.jvm.internal.Intrinsics;

import app.home.model.HomeCardModel;

import app.screens.ImageViewUtils;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class ChannelLogoPresenter extends Presenter {
    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // A null or foreign holder or item fails these instanceof checks, so the call does nothing
        // instead of throwing.
        if (viewHolder instanceof LogoViewHolder) {
            if (item instanceof HomeCardModel) {
                ChannelLogoBinding binding = ((LogoViewHolder) viewHolder).logoView.getBinding();
                ImageView imageViewChannelLogo = binding.imageViewChannelLogo;
                Intrinsics.checkNotNullExpressionValue(imageViewChannelLogo, "imageViewChannelLogo");
                String channelLogo = ((HomeCardModel) item).channelLogo;
                // A missing logo is passed to Coil as null data instead of being sized, so a
                // request is still enqueued for this view.
                String logoUrl = channelLogo != null ? MediaUtilsKt.appendSize160(channelLogo) : null;
                ImageLoader imageLoader = ImageViewUtils.getImageLoader(imageViewChannelLogo, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
                Context context = imageViewChannelLogo.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(logoUrl);
                // enqueue returns at once and the image is applied to the target view later, so
                // binding does not wait on the network.
                imageLoader.enqueue(builder.target(imageViewChannelLogo).build());
                View view = binding.badgeItemLocked.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "badgeItemLocked.root");
                // 0 is View.VISIBLE and 8 is View.GONE, so an unlocked card collapses the badge's
                // space instead of leaving a gap.
                view.setVisibility(((HomeCardModel) item).isLocked ? 0 : 8);
            }
        }
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new LogoViewHolder(new HomeChannelCard(context));
    }

    /**
     * Keeps the typed card so binding can reach its view binding without casting the holder's
     * view.
     */
    public static final class LogoViewHolder extends Presenter.ViewHolder {
        public final HomeChannelCard logoView;

        public LogoViewHolder(HomeChannelCard homeChannelCard) {
            super(homeChannelCard);
            this.logoView = homeChannelCard;
        }
    }
}
