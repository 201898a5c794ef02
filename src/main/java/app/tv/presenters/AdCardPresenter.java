/*
 * Presents image-only cards in a Leanback row. onCreateViewHolder wraps a new ImageCardView in an
 * AdViewHolder. onBindViewHolder sizes that card from the item's image dimensions, applies its row
 * style, then queues an asynchronous Coil load of the image into the poster view. Binding ignores
 * holders and items of other types, and unbinding does nothing, so a recycled card keeps its last
 * image until it is bound again.
 */
package app.tv.presenters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.Presenter;

import br.yplay.yplaytv.R;

import app.home.model.HomeCardModel;
import app.screens.ImageViewUtils;
import app.tv.cards.ImageCardView;
import coil.ImageLoader;
import coil.request.ImageRequest;

public class AdCardPresenter extends Presenter {

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageCardView cardView = new ImageCardView(parent.getContext());

        return new AdViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if (!(viewHolder instanceof AdViewHolder))
            return;

        if (!(item instanceof HomeCardModel))
            return;

        ImageCardView cardView = ((AdViewHolder) viewHolder).cardView;
        HomeCardModel ContentItem = (HomeCardModel) item;

        {
            // Stays null unless both dimensions are present and the height is positive, which
            // avoids a division by zero; for example, 1920 by 1080 gives about 1.78.
            Float aspectRatio = null;
            if (ContentItem.imageWidth != null && ContentItem.imageHeight != null && ContentItem.imageHeight > 0)
                aspectRatio = ((float)ContentItem.imageWidth) / ((float)ContentItem.imageHeight);

            cardView.setImageAspectRatio(aspectRatio);

            cardView.setStyle(ContentItem.rowStyle);
        }

        ImageView poster = cardView.getBinding().imageViewPoster;
        ImageLoader imageLoader = ImageViewUtils.getImageLoader(poster, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
        ImageRequest.Builder request = new ImageRequest.Builder(poster.getContext());
        request.data(ContentItem.image);
        request.target(poster);
        // The placeholder shows in the poster while the request is still pending.
        request.placeholder(R.drawable.ic_advert_placeholder);
        imageLoader.enqueue(request.build());
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    public static class AdViewHolder extends Presenter.ViewHolder {

        public final ImageCardView cardView;

        public AdViewHolder(ImageCardView cardView) {
            super(cardView);
            this.cardView = cardView;
        }
    }

}
