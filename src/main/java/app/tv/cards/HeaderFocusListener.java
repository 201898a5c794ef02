/*
 * Focus listener for a MainHeaderCard. Gaining focus paints the stored header with the focused
 * background color, and losing it returns the background to transparent; the view argument is
 * ignored.
 */
package app.tv.cards;

import android.view.View;

import br.yplay.yplaytv.R;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderFocusListener implements View.OnFocusChangeListener {
    public final MainHeaderCard header;

    public HeaderFocusListener(MainHeaderCard header) {
        this.header = header;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        View header = this.header;
        Intrinsics.checkNotNullParameter(header, "this$0");
        header.setBackgroundResource(hasFocus ? R.color.main_header_card_focused_background : android.R.color.transparent);
    }
}
