package app.tv.presenters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.Presenter;

import app.account.MediaUtilsKt;

import app.tv.cards.HomeChannelCard;

import databinding.ChannelLogoBinding;

import kotlin.jvm.internal.Intrinsics;

import app.home.model.HomeCardModel;

import app.screens.ImageViewUtils;

/**
 * Presenter for home channel-logo cards, showing the logo plus a locked badge.
 */
public final class ChannelLogoPresenter extends Presenter {
    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if (viewHolder instanceof LogoViewHolder) {
            if (item instanceof HomeCardModel) {
                ChannelLogoBinding binding = ((LogoViewHolder) viewHolder).logoView.getBinding();
                ImageView imageViewChannelLogo = binding.imageViewChannelLogo;
                Intrinsics.checkNotNullExpressionValue(imageViewChannelLogo, "imageViewChannelLogo");
                String channelLogo = ((HomeCardModel) item).channelLogo;
                // A null logo passes a null URL to the loader, which keeps a recycled view from
                // showing a stale image.
                String logoUrl = channelLogo != null ? MediaUtilsKt.appendSize160(channelLogo) : null;
                f3.e_2 imageLoader = ImageViewUtils.getImageLoader(imageViewChannelLogo, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
                Context context = imageViewChannelLogo.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                p3.j_2.a_2 builder = new p3.j_2.a_2(context);
                builder.c = logoUrl;
                androidx.fragment.app.z_2.b(builder, imageViewChannelLogo, imageLoader);
                View view = binding.badgeItemLocked.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "badgeItemLocked.root");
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

    public static final class LogoViewHolder extends Presenter.ViewHolder {
        public final HomeChannelCard logoView;

        public LogoViewHolder(HomeChannelCard homeChannelCard) {
            super(homeChannelCard);
            this.logoView = homeChannelCard;
        }
    }
}
