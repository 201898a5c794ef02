/*
 * Key listener that passes every key code and event, together with its stored NotificationCard, to
 * NotificationCard.onKey. The returned boolean decides whether the event counts as consumed.
 */
package app.tv.cards;

import android.view.KeyEvent;
import android.view.View;

public final class ForwardingKeyListener implements View.OnKeyListener {

    public final NotificationCard target;

    public ForwardingKeyListener(NotificationCard notificationCard) {
        this.target = notificationCard;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return NotificationCard.onKey(target, keyCode, keyEvent);
    }
}
