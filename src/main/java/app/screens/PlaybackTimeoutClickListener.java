/*
 * Dispatches each click by the type it was built with: type 0 pops the navigation back stack of
 * the fragment in target, and every other type does nothing.
 */
package app.screens;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Click listener of the playback-timeout screen; type 0 is "continue watching": the prompt is
 * taken off the player's nested graph, which shows the player again.
 */
public final class PlaybackTimeoutClickListener implements View.OnClickListener {
    /**
     * Kept as Object; only type 0 reads it, and then the cast needs a Fragment.
     */
    public final Object target;
    public final int type;

    public PlaybackTimeoutClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Fragment fragment = (Fragment) this.target;
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
            default:
                return;
        }
    }
}
