/*
 * Key listener that reports only the Tab key as handled: it returns true for KEYCODE_TAB and false
 * for every other key code, whatever the event's action.
 */
package app.screens;

import android.view.KeyEvent;
import android.view.View;

public final class TabKeyListener implements View.OnKeyListener {
    public static final TabKeyListener INSTANCE = new TabKeyListener();

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Reading the field initialises the stylist class.
        int stylistDefault = BaseGuidedFragment.ThemedActionPresenter.DEFAULT;
        return keyCode == KeyEvent.KEYCODE_TAB;
    }
}
