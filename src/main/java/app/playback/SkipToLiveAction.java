package app.playback;

import android.content.Context;

import androidx.leanback.widget.Action;

import br.yplay.yplaytv.R;

import app.account.MediaUtilsKt;

/** A playback action for skipping to live playback. */
public final class SkipToLiveAction extends Action {
  /**
   * Id 101 must stay distinct from the other custom actions so the glue can tell them apart.
   */
  public SkipToLiveAction(Context context) {
    super(101L);
    MediaUtilsKt.setIconDrawable(this, context, R.drawable.ic_skip_to_live);
  }
}
