/*
 * Each bind builds a fresh Coil request for the profile image and queues it. Loading runs apart
 * from the bind, so the name is set before the image arrives. Unbinding releases nothing.
 */
package app.tv.presenters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.Presenter;

import app.screens.ImageViewUtils;
import app.tv.cards.ProfileCard;

import br.yplay.yplaytv.R;

import coil.ImageLoader;
import coil.request.ImageRequest;

import eu.obvano.data.model.Profile;

import eu.obvano.tv.databinding.ProfileItemBinding;

/**
 * Binds Profile items to ProfileCard cards showing image, name and PIN lock.
 */
public final class ProfileCardPresenter extends Presenter {

    /**
     * Keeps the card typed, so a bind reaches its binding without a cast.
     */
    public static final class ProfileViewHolder extends Presenter.ViewHolder {
        public final ProfileCard view;

        public ProfileViewHolder(ProfileCard profileCard) {
            super(profileCard);
            this.view = profileCard;
        }
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Any other holder or item is ignored, and the card stays as it was.
        if ((viewHolder instanceof ProfileViewHolder) && (item instanceof Profile)) {
            ProfileItemBinding binding = ((ProfileViewHolder) viewHolder).view.getBinding();
            View imageView = binding.imageViewPinLock;
            Profile profile = (Profile) item;
            // The lock icon shows only when a PIN exists and pinLocked is set; either alone hides
            // it (8 is GONE, 0 VISIBLE).
            imageView.setVisibility((profile.pin == null || !profile.pinLocked) ? 8 : 0);
            ImageView imageView2 = binding.imageViewProfileImage;
            String imageUrl = profile.imageUrl;
            ImageLoader imageLoader = ImageViewUtils.getImageLoader(imageView2, "fun ImageView.load(\n    …ri, imageLoader, builder)");
            Context context = imageView2.getContext();
            // Built from the image view's own context rather than the parent's.
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
            imageRequestBuilder.data(imageUrl);
            imageRequestBuilder.target(imageView2);
            // The placeholder shows while the image loads.
            imageRequestBuilder.placeholder(R.drawable.profile_image_placeholder);
            // enqueue returns at once, and the image lands on the view when loading ends.
            imageLoader.enqueue(imageRequestBuilder.build());
            // The name is set on every bind, so a recycled card shows the new profile's name.
            binding.textViewProfileName.setText(profile.name);
        }
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        // Each holder gets its own card, built from the parent's context.
        return new ProfileViewHolder(new ProfileCard(context));
    }
}
