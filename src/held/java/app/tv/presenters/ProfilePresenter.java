package app.tv.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.emoji.widget.EmojiTextView;
import androidx.leanback.widget.Presenter;

import br.yplay.yplaytv.R;

import eu.obvano.data.model.Profile;

import databinding.HeaderAccountBinding;

import app.screens.ImageViewUtils;

import a9.f_2;

/**
 * Presenter for the account header row: profile image plus name.
 */
public final class ProfilePresenter extends Presenter {

    public static final class ProfileViewHolder extends Presenter.ViewHolder {

        public final HeaderAccountBinding binding;

        public ProfileViewHolder(HeaderAccountBinding headerAccountBinding) {
            super(headerAccountBinding.rootView);
            this.binding = headerAccountBinding;
            // Clipping to the outline lets the image view's background shape round the photo.
            headerAccountBinding.imageViewProfileImage.setClipToOutline(true);
        }
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        f_2.f(viewHolder, "viewHolder");
        f_2.f(item, "item");
        if ((viewHolder instanceof ProfileViewHolder) && (item instanceof Profile)) {
            HeaderAccountBinding binding = ((ProfileViewHolder) viewHolder).binding;
            ImageView imageView = binding.imageViewProfileImage;
            f_2.e(imageView, "imageViewProfileImage");
            Profile profile = (Profile) item;
            String imageUrl = profile.imageUrl;
            // The loader is resolved from the image view itself; the second argument is only a
            // label string.
            f3.e_2 imageLoader = ImageViewUtils.getImageLoader(imageView, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
            Context context = imageView.getContext();
            f_2.e(context, "context");
            p3.j_2.a_2 imageRequestBuilder = new p3.j_2.a_2(context);
            // A null image URL still goes through the request, so the placeholder is shown
            // instead.
            imageRequestBuilder.c = imageUrl;
            imageRequestBuilder.d(imageView);
            // The placeholder appears while loading, replacing any image left from a recycled
            // holder.
            imageRequestBuilder.c(R.drawable.profile_image_placeholder);
            imageLoader.a(imageRequestBuilder.a());
            binding.textViewName.setText(profile.name);
        }
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        f_2.f(parent, "parent");
        // Inflated with no parent because the holder supplies its own root; layout params come
        // from the row.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_account, (ViewGroup) null, false);
        // Tracks which view lookup is under way so the exception below names the missing ID.
        int missingViewId = R.id.imageViewProfileImage;
        ImageView imageView = (ImageView) g2.a_2.c(inflate, R.id.imageViewProfileImage);
        if (imageView != null) {
            missingViewId = R.id.textViewName;
            EmojiTextView emojiTextView = (EmojiTextView) g2.a_2.c(inflate, R.id.textViewName);
            if (emojiTextView != null) {
                return new ProfileViewHolder(new HeaderAccountBinding((LinearLayout) inflate, imageView, emojiTextView));
            }
        }
        // Reached only when the layout lacks one of the two required views.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingViewId)));
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
