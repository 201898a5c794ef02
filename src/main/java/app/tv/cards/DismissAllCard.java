/*
 * A focusable leanback card that inflates one layout and shows a red background while selected and
 * a dark gray one otherwise.
 */
package app.tv.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

import br.yplay.yplaytv.R;

import java.util.Objects;

public final class DismissAllCard extends BaseCardView {
    public DismissAllCard(Context context) {
        super(context);
        View view = LayoutInflater.from(context).
                inflate(R.layout.card_notification_dismiss_all,
                this,
                false);

        addView(view);

        Objects.requireNonNull(view, "rootView");
        TextView ignored = (TextView) view;
        setFocusable(true);
        // This is the same colour setSelected uses when unselected, so the card looks unselected
        // before any selection change.
        setBackgroundResource(R.color.darkGray);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The base class records the state first; true picks holo_red_light and false restores
        // darkGray.
        setBackgroundResource(selected ? android.R.color.holo_red_light : R.color.darkGray);
    }
}
