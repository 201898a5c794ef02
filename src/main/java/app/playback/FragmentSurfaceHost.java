package app.playback;

import android.view.SurfaceHolder;

import androidx.leanback.app.PlaybackSupportFragmentGlueHost;

import app.screens.PlaybackBaseFragment;

/** A glue host for a {@link PlaybackBaseFragment} that hands the fragment's surface to a callback. */
public class FragmentSurfaceHost extends PlaybackSupportFragmentGlueHost {
  /**
   * Kept alongside the superclass copy so the surface view and state fields can be reached
   * directly.
   */
  public final PlaybackBaseFragment fragment;

  public FragmentSurfaceHost(PlaybackBaseFragment fragment) {
    super(fragment);
    this.fragment = fragment;
  }

  /**
   * Sets the callback of the fragment's surface; when the fragment's surface state is 1 the
   * callback is told about the surface right away.
   */
  public final void setSurfaceCallback(SurfaceHolder.Callback callback) {
    PlaybackBaseFragment fragment = this.fragment;
    fragment.surfaceCallback = callback;
    // Replays the creation event so a callback set after the surface exists still gets the holder;
    // a null callback only clears.
    if (fragment.surfaceState == 1 && callback != null) {
      callback.surfaceCreated(fragment.getUnicastSurfaceView().getHolder());
    }
  }
}
