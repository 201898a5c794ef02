/*
 * Card that inflates the epg_loading_indicator layout into itself. It owns a HideOnEndListener
 * bound to itself, which turns the card GONE when an animation it is attached to ends.
 */
package eu.obvano.tv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import br.yplay.yplaytv.R;

public class EpgLoadingIndicatorView extends CardView {
    public final HideOnEndListener hideListener = new HideOnEndListener(this);

    public EpgLoadingIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        View.inflate(context, R.layout.epg_loading_indicator, this);
    }
}
