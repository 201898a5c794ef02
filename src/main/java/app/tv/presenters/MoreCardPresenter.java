/*
 * Presents a "more" card by inflating the home card layout directly and setting its title to a
 * fixed string resource on each bind, whatever the item is. Unbinding leaves the view as it is.
 */
package app.tv.presenters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import br.yplay.yplaytv.R;

import eu.obvano.tv.databinding.HomeCardBinding;

public final class MoreCardPresenter extends Presenter {

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if (viewHolder instanceof MoreViewHolder) {
            ((MoreViewHolder) viewHolder).binding.textViewTitle.setText(R.string.label_more);
        }
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        HomeCardBinding binding = HomeCardBinding.inflate(inflater, parent);
        return new MoreViewHolder(binding);
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    public static final class MoreViewHolder extends Presenter.ViewHolder {
        public final HomeCardBinding binding;

        public MoreViewHolder(HomeCardBinding binding) {
            // The holder keeps the whole binding, so bind reaches the title view without looking
            // it up each time.
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
