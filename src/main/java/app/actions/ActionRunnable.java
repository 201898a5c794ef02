/*
 * Runs one deferred player action against an untyped target, chosen by an integer type. Only type
 * 14 does anything: it casts the target to a Fragment and navigates inside that fragment's player
 * graph. Every other type returns at once.
 */
package app.actions;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import br.yplay.yplaytv.R;

/**
 * A runnable the player posts on its handler; type 14 is the idle timeout, which opens the
 * "playback_timeout" screen in the player's own navigation graph (the one hosted in
 * playerNavHostFragment).
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int type;

    public ActionRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 14: {
                // This cast throws ClassCastException if a type-14 runnable was built with a
                // target that is not a Fragment.
                Fragment fragment = (Fragment) this.target;
                // Without a view there is no player graph to show the prompt in.
                if (fragment.getView() == null) {
                    return;
                }
                Fragment navHost = fragment.getChildFragmentManager().findFragmentById(R.id.playerNavHostFragment);
                // Without a nav host, the timeout prompt is dropped without any error.
                if (navHost != null) {
                    NavHostFragment.findNavController(navHost).navigate("playback_timeout");
                }
                return;
            }
            default:
                return;
        }
    }
}
