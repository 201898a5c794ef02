/*
 * Builds a focusable channel card by inflating its layout and binding nine child views into a
 * ChannelItemBinding; the locked badge among them is wrapped in its own BadgeBinding. The lookups
 * are nested, so the first missing view stops the chain and the constructor throws a
 * NullPointerException naming it. This class sets no content in the views; it only exposes the
 * binding.
 */
package app.tv.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BaseCardView;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import eu.obvano.tv.views.ProviderTintedProgressBar;

import eu.obvano.tv.databinding.BadgeBinding;
import eu.obvano.tv.databinding.ChannelItemBinding;

public final class TvChannelCard extends BaseCardView {
    /**
     * Non-null in every constructed card, since it is assigned only after all nine lookups
     * succeed.
     */
    public final ChannelItemBinding binding;

    public TvChannelCard(Context context) {
        super(context);

        View view = LayoutInflater.from(context).
                inflate(R.layout.card_tv_channel, this, false);
        addView(view);

        // ignored carries the ID of each lookup in turn and is read by the error message at the
        // end; for example, a missing textViewEventName leaves it at R.id.textViewEventName.
        int ignored = R.id.badgeItemLocked;
        View badge = ViewBindings.findChildViewById(view, R.id.badgeItemLocked);
        if (badge != null) {
            // The badge is found as a plain View and must be an ImageView, or this cast throws
            // ClassCastException.
            ImageView badgeView = (ImageView) badge;
            BadgeBinding badgeBinding = new BadgeBinding(badgeView, 0);

            ignored = R.id.imageViewChannelLogo;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewChannelLogo);
            if (logoImage != null) {

                ignored = R.id.imageViewChannelPinProtected;
                AppCompatImageView pinProtected = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageViewChannelPinProtected);
                if (pinProtected != null) {

                    ignored = R.id.imageViewRadio;
                    AppCompatImageView radio = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageViewRadio);
                    if (radio != null) {

                        ignored = R.id.progressBarEventProgress;
                        ProviderTintedProgressBar progressBar = (ProviderTintedProgressBar) ViewBindings.findChildViewById(view, R.id.progressBarEventProgress);
                        if (progressBar != null) {

                            ignored = R.id.textViewChannelName;
                            TextView channelName = (TextView) ViewBindings.findChildViewById(view, R.id.textViewChannelName);
                            if (channelName != null) {

                                ignored = R.id.textViewChannelNumber;
                                TextView channelNumber = (TextView) ViewBindings.findChildViewById(view, R.id.textViewChannelNumber);
                                if (channelNumber != null) {

                                    ignored = R.id.textViewEventName;
                                    TextView eventName = (TextView) ViewBindings.findChildViewById(view, R.id.textViewEventName);
                                    if (eventName != null) {

                                        ignored = R.id.textViewNowPlaying;
                                        TextView nowPlaying = (TextView) ViewBindings.findChildViewById(view, R.id.textViewNowPlaying);
                                        if (nowPlaying != null) {
                                            ConstraintLayout ignored1 = (ConstraintLayout) view;

                                            binding = new ChannelItemBinding(badgeBinding, logoImage, pinProtected, radio, progressBar, channelName, channelNumber, eventName, nowPlaying);

                                            // Lets D-pad navigation land on the card.
                                            setFocusable(true);
                                            return;
                                        }


                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This is reached only after a failed lookup; getResourceName turns the remembered ID into
        // a readable name for the message.
        String msg = "Missing required view with ID: ".concat(view.getResources().getResourceName(ignored));

        throw new NullPointerException(msg);
    }

    public final ChannelItemBinding getBinding() {
        return binding;
    }
}
