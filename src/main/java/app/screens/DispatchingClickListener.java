/*
 * Click listener that serves two unrelated targets, chosen by an int kind. Kind 0 removes the last
 * digit from a pin fragment's entry. Any other kind tells the detail presenter's content-info
 * listener that the open-category action was chosen. The constructor's two arguments must match:
 * the cast in onClick throws ClassCastException when the target's type does not fit the kind.
 */
package app.screens;

import android.view.View;

import br.yplay.yplaytv.R;

import app.detail.OnPositionListener;
import kotlin.jvm.internal.Intrinsics;
import app.tv.presenters.DetailPresenter;
import kotlin.reflect.KProperty;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    // kind 0 targets a pin fragment, any other value a detail presenter.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BasePinFragment basePinFragment = (BasePinFragment) this.target;
                KProperty<Object>[] delegates = BasePinFragment.delegates;
                Intrinsics.checkNotNullParameter(basePinFragment, "this$0");
                basePinFragment.removeLastDigit();
                break;
            default:
                DetailPresenter detailPresenter = (DetailPresenter) this.target;
                Intrinsics.checkNotNullParameter(detailPresenter, "this$0");
                // If the presenter has no content-info listener, the click does nothing.
                OnPositionListener onPositionListener = detailPresenter.getContentInfo();
                if (onPositionListener != null) {
                    onPositionListener.onPositionChanged(R.id.action_open_category);
                }
                break;
        }
    }

    /**
     * Typical pairs are (pinFragment, 0) for the delete key and (detailPresenter, 1) for the
     * category button.
     */
    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
