package app.tv.presenters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.Presenter;

import br.yplay.yplaytv.R;

import app.home.model.HomeCardModel;
import app.screens.ImageViewUtils;
import app.tv.cards.ImageCardView;

/**
 * Presenter for image-only cards whose size follows the image's own proportions.
 */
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
            Float aspectRatio = null;
            // The ratio is only computed when both sizes are present and the height is positive,
            // so a zero height never divides; otherwise null is passed.
            if (ContentItem.imageWidth != null && ContentItem.imageHeight != null && ContentItem.imageHeight > 0)
                aspectRatio = ((float)ContentItem.imageWidth) / ((float)ContentItem.imageHeight);

            cardView.setImageAspectRatio(aspectRatio);

            cardView.setStyle(ContentItem.rowStyle);
        }

        ImageView poster = cardView.getBinding().imageViewPoster;
        f3.e_2 imageLoader = ImageViewUtils.getImageLoader(poster, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
        p3.j_2.a_2 request = new p3.j_2.a_2(poster.getContext());
        request.c = ContentItem.image;
        request.d(poster);
        // Sets the advert placeholder drawable on the request before it is run.
        request.c(R.drawable.ic_advert_placeholder);
        imageLoader.a(request.a());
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
