package app.playback;

import android.view.SurfaceHolder;

import app.screens.TvPlayerFragment;

/** A {@link FragmentSurfaceHost} for a {@link TvPlayerFragment} that also hands out its multicast surface. */
public final class PlayerSurfaceHost extends FragmentSurfaceHost {
  /**
   * Typed copy of the fragment for reaching the multicast and broadcast views.
   */
  public final TvPlayerFragment fragment2;

  public PlayerSurfaceHost(TvPlayerFragment fragment) {
    super(fragment);
    fragment2 = fragment;
  }

  /**
   * Sets the callback of the fragment's multicast surface; when that surface's state is 1 the
   * callback is told about the surface right away.
   */
  public final void setSurfaceCallback2(SurfaceHolder.Callback callback) {
    TvPlayerFragment fragment = this.fragment2;
    fragment.surfaceCallback2 = callback;
    // Same replay as the unicast surface, so late callbacks still learn of an existing surface.
    if (fragment.surfaceState2 == 1 && callback != null) {
      callback.surfaceCreated(fragment.getMulticastSurfaceView().getHolder());
    }
  }
}
