/*
 * View-holder factory for the Channel cells of the guide. createViewHolder inflates the cell and
 * sets its background once, bindViewHolder fills in the texts and starts an asynchronous logo
 * load, and getViewHolderClass names the holder type produced. The background depends only on the
 * constructor flag, so rebinding a recycled holder never changes it.
 */
package tvguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.account.MediaUtilsKt;
import br.yplay.yplaytv.R;
import coil.Coil;
import coil.request.ImageRequest;
import eu.obvano.data.model.Channel;

/**
 * Builds the channel cells at the start of each guide row: number, logo and name. Inside the
 * player the guide has no background of its own, so there the cells get an opaque one to stay
 * readable over the video.
 */
public final class ChannelFactory implements ViewHolderFactory<Channel> {
    /**
     * Fixed at construction, so one factory serves either the in-player guide or the standalone
     * guide.
     */
    public final boolean isInPlayer;

    public ChannelFactory(boolean isInPlayer) {
        this.isInPlayer = isInPlayer;
    }

    @Override
    public TvGuideViewHolder createViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        // attachToRoot is false: the parent is passed only so the layout's params resolve against
        // it, and the view is attached elsewhere.
        View itemView = LayoutInflater.from(context).inflate(R.layout.card_tvguide_channel, parent, false);
        itemView.setBackgroundColor(ContextCompat.getColor(context,
                isInPlayer ? R.color.tv_guide_header_in_player_background : R.color.tv_guide_header_background));
        return new ChannelViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(TvGuideViewHolder holder, Channel channel) {
        // A holder of any other type is left untouched, without an error.
        if (holder instanceof ChannelViewHolder) {
            ChannelViewHolder channelHolder = (ChannelViewHolder) holder;
            channelHolder.numberView.setText(channel.number);
            channelHolder.nameView.setText(channel.name);
            // A channel without a logo loads a null URL, which clears the recycled view's image.
            String logoUrl = channel.logoUrl != null ? MediaUtilsKt.appendSize160(channel.logoUrl) : null;
            // Uses Coil's shared loader; since the request targets the ImageView, a later request
            // for the same view replaces the one still loading from an earlier bind.
            Context context = channelHolder.logoView.getContext();
            Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context).data(logoUrl).target(channelHolder.logoView).build());
        }
    }

    @Override
    public Class<? extends TvGuideViewHolder> getViewHolderClass() {
        // Must name the class that createViewHolder returns.
        return ChannelViewHolder.class;
    }

    public static final class ChannelViewHolder extends TvGuideViewHolder {
        public final TextView numberView;
        public final ImageView logoView;
        public final TextView nameView;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            // The three child views are looked up once per holder, so binding skips findViewById.
            this.numberView = itemView.findViewById(R.id.textViewChannelNumber);
            this.logoView = itemView.findViewById(R.id.imageViewChannelLogo);
            this.nameView = itemView.findViewById(R.id.textViewChannelName);
        }
    }
}
