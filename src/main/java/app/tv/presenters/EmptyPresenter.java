/*
 * Supplies a DismissAllCard for a row slot. The card is created once per holder and nothing is
 * ever bound to it, so it shows only what DismissAllCard draws by itself. Bind and unbind just
 * throw on null arguments.
 */
package app.tv.presenters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import app.tv.cards.DismissAllCard;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyPresenter extends Presenter {

    public static final class EmptyViewHolder extends Presenter.ViewHolder {

        public EmptyViewHolder(DismissAllCard dismissAllCard) {
            super(dismissAllCard);
        }
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Each holder gets a fresh card built from the parent's context, so it picks up that
        // context's theme.
        return new EmptyViewHolder(new DismissAllCard(context));
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
