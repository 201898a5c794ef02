/*
 * Shared singleton focus listener that, when an EditText gains focus, places the caret after the
 * last character (text "1234" gives selection 4), so typing appends; focus loss and other views
 * are ignored.
 */
package app.screens;

import android.view.View;
import android.widget.EditText;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public static final EditTextFocusListener INSTANCE = new EditTextFocusListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if ((view instanceof EditText) && hasFocus) {
            EditText editText = (EditText) view;
            CharSequence text = editText.getText();
            editText.setSelection(text != null ? text.length() : 0);
        }
    }
}
