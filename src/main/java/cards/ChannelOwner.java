/*
 * An animator listener tied to one NotificationView, which hides that view when the animation
 * ends.
 */
package cards;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import eu.obvano.tv.views.NotificationView;

/**
 * Ends the exit animation of a notification banner: once it has faded out, the banner is gone
 * (View.GONE), so it neither takes space nor receives input until it is shown again.
 */
public final class ChannelOwner extends AnimatorListenerAdapter {
    public final NotificationView view;

    public ChannelOwner(NotificationView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also runs after cancel(), so an interrupted fade still hides the banner.
        view.setVisibility(View.GONE);
    }
}
