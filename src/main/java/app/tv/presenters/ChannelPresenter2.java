/*
 * Binds channel-list rows in a Leanback list. Each row is a TvChannelCard in a ChannelViewHolder,
 * filled from a Channel with its logo, its lock, PIN and radio markers, progress, name, number and
 * current program. The Timestamped object given at construction is read on every bind to decide
 * which row shows the now-playing label. Rows therefore show a change of that value only when they
 * are bound again. Unbinding clears nothing, so a row keeps its last content until it is rebound.
 */
package app.tv.presenters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.Presenter;

import app.account.MediaUtilsKt;

import app.tv.cards.TvChannelCard;

import eu.obvano.tv.databinding.ChannelItemBinding;

import app.detail.Timestamped;

import kotlin.jvm.internal.Intrinsics;

import eu.obvano.data.model.Channel;

import app.screens.ImageViewUtils;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class ChannelPresenter2 extends Presenter {

    /**
     * Queried on every bind and never cached; its getTimestamp value is compared with each
     * channel's id.
     */
    public final Timestamped channelIdProvider;

    public ChannelPresenter2(Timestamped currentChannelIdProvider) {
        super();
        Intrinsics.checkNotNullParameter(currentChannelIdProvider, "currentChannelIdProvider");
        this.channelIdProvider = currentChannelIdProvider;
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (viewHolder instanceof ChannelViewHolder) {
            if (item instanceof Channel) {
                ChannelItemBinding binding = ((ChannelViewHolder) viewHolder).channelView.getBinding();
                View badge = binding.badgeItemLocked.getRoot();
                Intrinsics.checkNotNullExpressionValue(badge, "badgeItemLocked.root");
                // Each flag maps true to View.VISIBLE (0) and false to View.GONE (8), so hidden
                // markers take no space in the row.
                badge.setVisibility(((Channel) item).isLocked ? 0 : 8);
                ImageView imageViewChannelLogo = binding.imageViewChannelLogo;
                Intrinsics.checkNotNullExpressionValue(imageViewChannelLogo, "imageViewChannelLogo");
                // Unlike the logo tile presenter, the logo URL is sized here without a null check.
                String appendSize160 = MediaUtilsKt.appendSize160(((Channel) item).logoUrl);
                ImageLoader imageLoader = ImageViewUtils.getImageLoader(imageViewChannelLogo, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
                Context context = imageViewChannelLogo.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(appendSize160);
                imageLoader.enqueue(builder.target(imageViewChannelLogo).build());
                View imageViewChannelPinProtected = binding.imageViewChannelPinProtected;
                Intrinsics.checkNotNullExpressionValue(imageViewChannelPinProtected, "imageViewChannelPinProtected");
                imageViewChannelPinProtected.setVisibility(((Channel) item).isPinProtected ? 0 : 8);
                View imageViewRadio = binding.imageViewRadio;
                Intrinsics.checkNotNullExpressionValue(imageViewRadio, "imageViewRadio");
                imageViewRadio.setVisibility(((Channel) item).isRadio ? 0 : 8);
                binding.progressBar.setProgress(((Channel) item).progress);
                binding.textViewChannelName.setText(((Channel) item).name);
                // The number is set first and then hidden if empty, so a channel without a number
                // leaves no blank slot.
                binding.textViewChannelNumber.setText(((Channel) item).number);
                View textViewChannelNumber = binding.textViewChannelNumber;
                Intrinsics.checkNotNullExpressionValue(textViewChannelNumber, "textViewChannelNumber");
                boolean z = true;
                // Empty means length zero only; a number made of spaces counts as present and
                // stays visible.
                if (((CharSequence) ((Channel) item).number).length() <= 0) {
                    z = false;
                }
                textViewChannelNumber.setVisibility(z ? 0 : 8);
                binding.textViewCurrentProgram.setText(((Channel) item).currentProgram);
                View textViewNowPlaying = binding.textViewNowPlaying;
                Intrinsics.checkNotNullExpressionValue(textViewNowPlaying, "textViewNowPlaying");
                Long timestamp = this.channelIdProvider.getTimestamp();
                // Shown only when the provider's timestamp is non-null and equals this channel's
                // id. For example, timestamp 42 shows the label on the channel with id 42 and
                // hides it on all others. A null timestamp hides it everywhere.
                textViewNowPlaying.setVisibility((timestamp != null && timestamp.longValue() == ((Channel) item).id ? 1 : 0) != 0 ? 0 : 8);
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
        return new ChannelViewHolder(new TvChannelCard(context));
    }

    /**
     * Keeps the typed card so binding can reach its view binding directly.
     */
    public static final class ChannelViewHolder extends Presenter.ViewHolder {
        public final TvChannelCard channelView;

        public ChannelViewHolder(TvChannelCard channelCard) {
            super(channelCard);
            this.channelView = channelCard;
        }
    }
}
