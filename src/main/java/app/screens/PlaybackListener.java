/*
 * Turns playback selections into loads on the owning PlayerFragment's PlayerController. onTick
 * loads a recording and onCancel a VOD item. onSchedule first pops the inner navigation back to
 * its "empty" destination, then loads a channel from the given date. The boolean argument passes
 * through unchanged, and every callback needs the fragment's onCreate to have set
 * playerController; onSchedule also needs navController from onViewCreated.
 */
package app.screens;

import androidx.navigation.NavController;

import app.detail.TimeListener;
import app.model.ItemType;
import app.player.PlayerController;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class PlaybackListener implements TimeListener {
    /**
     * Fragment whose controllers each callback reads at call time, so values set after this
     * listener is built are still seen.
     */
    public final PlayerFragment owner;
    /** The owner under the name that the decompiled click dispatcher reads. */
    public final PlayerFragment this$0;

    @Override
    public final void onTick(long l, boolean z) {
        PlayerController s = owner.playerController;
        if (s == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerController");
            throw null;
        }
        PlayerController.load(s, l, ItemType.Recording, null, z, false, false, 0, 116);
    }

    @Override
    public final void onSchedule(long l, Date date, boolean z) {
        NavController q = owner.navController;
        if (q == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        // Pops every destination above the one with route "empty" and keeps that one. If no such
        // destination is on the stack, nothing is popped and the channel load still runs.
        q.popBackStack("empty", false, false);
        PlayerController s1 = owner.playerController;
        if (s1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerController");
            throw null;
        }
        PlayerController.load(s1, l, ItemType.Channel, date, z, false, false, 0, 112);
    }

    @Override
    public final void onCancel(long l, boolean z) {
        PlayerController s = owner.playerController;
        if (s == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerController");
            throw null;
        }
        PlayerController.load(s, l, ItemType.VOD, null, z, false, false, 0, 116);
    }

    public PlaybackListener(PlayerFragment fragment) {
        owner = fragment;
        this$0 = fragment;
    }
}
