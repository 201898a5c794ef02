/*
 * Shows the digits typed on the remote and tunes to that channel number when entry stops. Each
 * tick cancels the owner's pending delayedAction and shows the number. On stop, a new channel
 * coroutine replaces any earlier one and delayedAction is posted again for one second later.
 */
package app.screens;

import android.view.View;

import app.detail.HandlerHolder;
import app.player.PlayChannelNumberCoroutine;
import app.player.PlayerController;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class RcuNumberListener implements HandlerHolder.Callback {
    public final PlayerFragment owner;

    @Override
    public final void onTick(int value) {
        // Removing the pending action first keeps it from firing while digits are still arriving.
        this.owner.getHandler().removeCallbacks(this.owner.delayedAction);
        this.owner.getBinding().textViewRcuNumber.setText(String.valueOf(value));
        View textViewRcuNumber = this.owner.getBinding().textViewRcuNumber;
        // 0 is View.VISIBLE.
        textViewRcuNumber.setVisibility(0);
    }

    @Override
    public final void onStop(int value) {
        PlayerController playerController = this.owner.playerController;
        if (playerController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerController");
            throw null;
        }
        Job previousJob = playerController.channelNumberJob;
        if (previousJob != null) {
            // The previous job is cancelled so only the latest number is tuned.
            previousJob.cancel(null);
        }
        playerController.channelNumberJob = BuildersKt.launch(playerController.coroutineScope, playerController.dispatcher
, CoroutineStart.DEFAULT, new PlayChannelNumberCoroutine(playerController, value, null));

        this.owner.getHandler().postDelayed(this.owner.delayedAction, 1000L);
    }

    public RcuNumberListener(PlayerFragment playerFragment) {
        this.owner = playerFragment;
    }
}
