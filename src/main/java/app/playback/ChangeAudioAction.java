/*
 * Leanback action with id 100, next to SkipToLiveAction's 101, whose icon is set from the
 * change-audio drawable when it is built.
 */
package app.playback;

import android.content.Context;

import androidx.leanback.widget.Action;

import br.yplay.yplaytv.R;

import app.account.MediaUtilsKt;

public final class ChangeAudioAction extends Action {
  public ChangeAudioAction(Context context) {
    super(100L);
    MediaUtilsKt.setIconDrawable(this, context, R.drawable.ic_change_audio);
  }
}
