/*
 * Displays a user profile as a header with a round-clipped avatar loaded asynchronously and the
 * profile's name. onCreateViewHolder inflates the header layout and looks up the image and name
 * views itself, failing with the resource name of the first one missing. The holder clips the
 * image to its outline once. onBindViewHolder enqueues a Coil request for the image URL with a
 * placeholder and sets the name at once, so the name can appear before the image arrives.
 */
package app.tv.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.emoji.widget.EmojiTextView;
import androidx.leanback.widget.Presenter;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

import eu.obvano.data.model.Profile;

import eu.obvano.tv.databinding.HeaderAccountBinding;

import app.screens.ImageViewUtils;

import kotlin.jvm.internal.Intrinsics;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class ProfilePresenter extends Presenter {

    public static final class ProfileViewHolder extends Presenter.ViewHolder {

        public final HeaderAccountBinding binding;

        public ProfileViewHolder(HeaderAccountBinding headerAccountBinding) {
            super(headerAccountBinding.rootView);
            this.binding = headerAccountBinding;
            // Clipping to the outline makes the image follow the view's outline shape; it is set
            // once per holder because the same view is reused across binds.
            headerAccountBinding.imageViewProfileImage.setClipToOutline(true);
        }
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if ((viewHolder instanceof ProfileViewHolder) && (item instanceof Profile)) {
            HeaderAccountBinding binding = ((ProfileViewHolder) viewHolder).binding;
            ImageView imageView = binding.imageViewProfileImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageViewProfileImage");
            Profile profile = (Profile) item;
            String imageUrl = profile.imageUrl;
            // Obtains the loader tied to the image view; the request built below is queued on it
            // rather than run on the calling thread.
            ImageLoader imageLoader = ImageViewUtils.getImageLoader(imageView, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
            imageRequestBuilder.data(imageUrl);
            imageRequestBuilder.target(imageView);
            // The placeholder drawable is shown in the ImageView while the request has not yet
            // produced an image.
            imageRequestBuilder.placeholder(R.drawable.profile_image_placeholder);
            imageLoader.enqueue(imageRequestBuilder.build());
            binding.textViewName.setText(profile.name);
        }
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_account, (ViewGroup) null, false);
        // missingViewId tracks which lookup failed: it starts as the image id and becomes the name
        // id once the image is found, so the exception names the first view absent from the
        // layout.
        int missingViewId = R.id.imageViewProfileImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageViewProfileImage);
        if (imageView != null) {
            missingViewId = R.id.textViewName;
            EmojiTextView emojiTextView = (EmojiTextView) ViewBindings.findChildViewById(inflate, R.id.textViewName);
            if (emojiTextView != null) {
                // The root is cast to LinearLayout, so the header layout's root element must be
                // one.
                return new ProfileViewHolder(new HeaderAccountBinding((LinearLayout) inflate, imageView, emojiTextView));
            }
        }
        // Reached when either view is missing; for example, a layout lacking textViewName yields a
        // message carrying that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingViewId)));
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
