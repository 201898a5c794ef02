/*
 * Presents a fixed "more items" card. onCreateViewHolder builds a HomeCardView and hides all four
 * of its badge views once. onBindViewHolder loads the same drawable resource into the poster
 * whatever the item is. The item argument is never read, so every bound card looks alike, and
 * unbinding does nothing.
 */
package app.tv.presenters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.Presenter;

import br.yplay.yplaytv.R;

import app.tv.cards.HomeCardView;
import eu.obvano.tv.databinding.BadgeCardBinding;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.Coil;

public final class BadgeCardPresenter extends Presenter {

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if (!(viewHolder instanceof BadgeCardPresenter.BadgeViewHolder))
            return;

        BadgeViewHolder vh = (BadgeViewHolder) viewHolder;

        ImageView imageView = vh.cardView.getBinding().imageViewPoster;

        // Uses Coil's shared loader for the view's context and queues the request, so the icon
        // arrives asynchronously after bind returns.
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        Integer moreIcon = R.drawable.ic_more_items;
        ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext());
        request.data(moreIcon);
        imageLoader.enqueue(request.target(imageView).build());

    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        HomeCardView cardView = new HomeCardView(parent.getContext());

        Presenter.ViewHolder vh = new BadgeViewHolder(cardView);

        BadgeCardBinding binding = cardView.getBinding();

        // Hiding the badges once at creation is enough, because binding never touches them again.
        binding.badgeItemLocked.getRoot().setVisibility(View.GONE);
        binding.badgePornhub.rootView.setVisibility(View.GONE);
        binding.badgeXVideos.rootView.setVisibility(View.GONE);
        binding.badgeYouTube.getRoot().setVisibility(View.GONE);

        return vh;
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    public static final class BadgeViewHolder extends Presenter.ViewHolder {
        public final HomeCardView cardView;

        public BadgeViewHolder(HomeCardView cardView) {
            super(cardView);
            this.cardView = cardView;
        }
    }
}
