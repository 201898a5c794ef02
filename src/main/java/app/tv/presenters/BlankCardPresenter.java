/*
 * Supplies an empty Space card to a Leanback row, for filler slots that show no data.
 * onCreateViewHolder inflates the layout and wraps its root in a binding and a holder. Binding and
 * unbinding do nothing beyond rejecting null arguments, so any item object may sit in the adapter
 * for this presenter.
 */
package app.tv.presenters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.leanback.widget.Presenter;

import br.yplay.yplaytv.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import eu.obvano.tv.databinding.HoverCardBlankBinding;

public final class BlankCardPresenter extends Presenter {

    public static final class BlankViewHolder extends Presenter.ViewHolder {
        public BlankViewHolder(HoverCardBlankBinding binding) {
            // The binding root is cast to Space, so a layout whose root is another view type fails
            // here with ClassCastException.
            super((Space) binding.rootView);
        }
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is inflated against the parent for its layout params but not attached; the row
        // adds the view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.hover_card_blank, parent, false);
        Objects.requireNonNull(inflate, "rootView");
        return new BlankViewHolder(new HoverCardBlankBinding((Space) inflate));
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
