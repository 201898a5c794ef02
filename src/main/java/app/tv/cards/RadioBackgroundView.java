/*
 * Shows a channel logo twice: as-is in a logo view, and through a second request with a
 * size-adjusted URL as a blurred background. The constructor only binds the two image views, and
 * all loading happens in setChannelLogo. Each call to setChannelLogo queues both image requests
 * with Coil, which load asynchronously.
 */
package app.tv.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.Transformation;

import eu.obvano.tv.databinding.RadioBackgroundBinding;

import app.screens.ImageViewUtils;
import kotlin.jvm.internal.Intrinsics;
import app.account.MediaUtilsKt;

public final class RadioBackgroundView extends FrameLayout {
    public final RadioBackgroundBinding binding;
    /**
     * The last value given to setChannelLogo; it may be null.
     */
    public String channelLogo;

    public RadioBackgroundView(Context context) {
        super(context);

        View view = LayoutInflater.from(context).
                inflate(R.layout.view_radio_background, this, false);

        addView(view);

        // i names the view being looked up, so the exception reports whichever of the two is
        // missing.
        int i = R.id.imageViewBackground;
        ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewBackground);
        if (backgroundImage != null) {
            i = R.id.imageViewChannelLogo;
            ImageView channelLogoImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewChannelLogo);
            if (channelLogoImage != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;

                binding = new RadioBackgroundBinding(backgroundImage, channelLogoImage);
                return;
            }
        }

        String msg = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));

        throw new NullPointerException(msg);
    }

    public final void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;

        RadioBackgroundBinding binding = this.binding;
        ImageView channelLogoImage = binding.imageViewChannelLogo;

        Intrinsics.checkNotNullExpressionValue(channelLogoImage, "imageViewChannelLogo");
        // Uses Coil's shared loader for this context; enqueue returns at once and the image
        // arrives later.
        ImageLoader logoLoader = Coil.imageLoader(channelLogoImage.getContext());
        ImageRequest.Builder logoRequest = new ImageRequest.Builder(channelLogoImage.getContext());

        logoRequest.data(channelLogo);
        logoLoader.enqueue(logoRequest.target(channelLogoImage).build());

        ImageView backgroundImage = binding.imageViewBackground;

        Intrinsics.checkNotNullExpressionValue(backgroundImage, "imageViewBackground");
        // A null logo skips appendSize96 and sends null data to the background request, just as
        // the logo request above gets null.
        String backgroundUrl = channelLogo != null ? MediaUtilsKt.appendSize96(channelLogo) : null;
        ImageLoader backgroundLoader = ImageViewUtils.getImageLoader(backgroundImage, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
        ImageRequest.Builder backgroundRequest = new ImageRequest.Builder(backgroundImage.getContext());

        backgroundRequest.data(backgroundUrl);
        backgroundRequest.target(backgroundImage);

        // the background shows the logo blurred
        Transformation[] blurTransform = new Transformation[1];

        blurTransform[0] = new coil.transform.BlurTransformation(getContext(), 25.0F);
        // The one-element array makes the blur the only transformation applied to the background.
        backgroundRequest.transformations(blurTransform);

        backgroundLoader.enqueue(backgroundRequest.build());
    }

    public final String getChannelLogo() {
        return channelLogo;
    }
}
