/*
 * A no-argument function that, on each invoke, reads the notification view width dimension from
 * the given view's resources and returns it as a boxed float of whole pixels.
 */
package app.tv.cards;

import br.yplay.yplaytv.R;

import eu.obvano.tv.views.NotificationView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotificationWidthSupplier extends Lambda implements Function0 {
    public final NotificationView view;

    public NotificationWidthSupplier(NotificationView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (float) this.view.getResources().getDimensionPixelSize(R.dimen.notification_view_width);
    }
}
