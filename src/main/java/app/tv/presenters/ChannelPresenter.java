/*
 * Binds Channel items to ChannelCardView cards in a Leanback row. It loads the logo through Coil,
 * shows or hides the favorite, locked, PIN and radio markers, fills the text and progress fields
 * and attaches a context menu. The editable flag given at construction reaches each card's
 * ChannelContextMenuListener through the presenter reference. Cards are created in code with the
 * parent's context rather than inflated from a layout.
 */
package app.tv.presenters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.Presenter;

import app.account.MediaUtilsKt;
import eu.obvano.data.model.Channel;
import app.screens.ImageViewUtils;
import app.tv.cards.ChannelCardView;

import coil.ImageLoader;
import coil.request.ImageRequest;

import eu.obvano.tv.databinding.ChannelCardBinding;

public final class ChannelPresenter extends Presenter {
    public final boolean editable;
    /**
     * When set, the card whose channel id matches is drawn as being moved; the value is read only
     * during binding, so a change shows only after the affected cards are bound again.
     */
    public Long movingChannelId;

    public static final class ChannelViewHolder extends Presenter.ViewHolder {
        public final ChannelCardView view;

        public ChannelViewHolder(ChannelCardView channelCardView) {
            super(channelCardView);
            this.view = channelCardView;
        }
    }

    public ChannelPresenter(boolean editable) {
        this.editable = editable;
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Holders or items of any other type are left untouched.
        if ((viewHolder instanceof ChannelViewHolder) && (item instanceof Channel)) {
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) viewHolder;
            ChannelCardView channelCardView = channelViewHolder.view;
            Long movingId = this.movingChannelId;
            Channel channel = (Channel) item;
            // Example: a movingChannelId of 42 and a channel.channelId of 42 set the moved look; a
            // null movingChannelId clears it on every card bound.
            channelCardView.setBeingMoved(movingId != null && movingId.longValue() == channel.channelId);
            ChannelCardBinding binding = channelViewHolder.view.getBinding();
            ImageView imageView = binding.imageViewChannelLogo;
            // The logo URL is passed through appendSize160 before it is loaded.
            String appendSize160 = MediaUtilsKt.appendSize160(channel.logo);
            ImageLoader imageLoader = ImageViewUtils.getImageLoader(imageView, "fun ImageView.load(\n    …ri, imageLoader, builder)");
            Context context = imageView.getContext();
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
            imageRequestBuilder.data(appendSize160);
            // Shared helper that finishes the request for the logo view and hands it to the loader
            imageLoader.enqueue(imageRequestBuilder.target(imageView).build());
            View imageView2 = binding.imageViewIsInFavorites;
            // 0 and 8 are View.VISIBLE and View.GONE, so hidden markers take no layout space.
            imageView2.setVisibility(channel.isFavorite ? 0 : 8);
            View badgeRoot = binding.badgeItemLocked.getRoot();
            badgeRoot.setVisibility(channel.isLocked ? 0 : 8);
            View imageView3 = binding.imageViewChannelPinProtected;
            imageView3.setVisibility(channel.isPinProtected ? 0 : 8);
            View imageView4 = binding.imageViewRadio;
            imageView4.setVisibility(channel.isRadio ? 0 : 8);
            binding.textViewDescription.setText(channel.description);
            binding.textViewChannelName.setText(channel.name);
            binding.textViewProgramTitle.setText(channel.programTitle);
            binding.progressView.setProgress(channel.progress);
            // Each bind creates a fresh listener that replaces the previous one, so the menu
            // follows the item last bound to a recycled card.
            channelViewHolder.view.setOnCreateContextMenuListener(new ChannelContextMenuListener(this, item));
        }
    }

    /**
     * Nothing is released here; the next bind overwrites the views and the menu listener.
     */
    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        return new ChannelViewHolder(new ChannelCardView(context));
    }
}
