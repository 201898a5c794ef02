/*
 * Extends the playback screen with a hints overlay and two hidden video targets, a secure
 * SurfaceView and a TvView, both inserted beneath the children the parent created. showHints()
 * puts the overlay up, disables controls, hides the playback overlay and starts a 15-second timer
 * that calls hideHints(). onStop cancels that timer, and onStart re-arms it if the hints are still
 * up. Surface events are recorded in surfaceState2 and forwarded to surfaceCallback2 when one is
 * set. The views exist only when the parent's onCreateView returns a ViewGroup.
 */
package app.screens;

import android.media.tv.TvView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public abstract class TvPlayerFragment extends PlaybackBaseFragment {
   public static final int DEFAULT_FLAGS = 0;
   /**
    * The same Runnable instance is both posted and removed, because removeCallbacks matches by
    * identity.
    */
   public Runnable hideHintsRunnable = () -> hideHints();
   public TvView broadcastTvView;
   public View hintsView;
   public SurfaceView multicastSurfaceView;
   /**
    * 1 while the multicast surface exists; 2 before it is created and after it is destroyed.
    */
   public int surfaceState2 = 2;
   /**
    * Optional receiver of the surface events. One set after surfaceCreated misses that call and
    * can check surfaceState2 instead.
    */
   public SurfaceHolder.Callback surfaceCallback2;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View rootView = super.onCreateView(inflater, container, savedInstanceState);
      if (rootView instanceof ViewGroup) {
         ViewGroup viewGroup = (ViewGroup)rootView;
         View hints = inflater.inflate(br.yplay.yplaytv.R.layout.view_tv_player_hints, viewGroup, false);
         Intrinsics.checkNotNullExpressionValue(hints, "");
         hints.setVisibility(8);
         // The hints are inserted before the last two children so those draw above them; with five
         // children, the hints go to index 3.
         viewGroup.addView(hints, viewGroup.getChildCount() - 2);
         this.hintsView = hints;
         this.multicastSurfaceView = new SurfaceView(viewGroup.getContext());
         // A secure surface's content is kept out of screenshots and off non-secure displays.
         this.getMulticastSurfaceView().setSecure(true);
         this.getMulticastSurfaceView().setVisibility(8);

         SurfaceHolder holder = getMulticastSurfaceView().getHolder();
         // Tracks the surface state and forwards events to the current callback
         SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
               Intrinsics.checkNotNullParameter(holder, "holder");
               TvPlayerFragment.this.surfaceState2 = 1;
               SurfaceHolder.Callback callback = TvPlayerFragment.this.surfaceCallback2;
               if (callback != null) {
                  callback.surfaceCreated(holder);
               }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
               Intrinsics.checkNotNullParameter(holder, "holder");
               SurfaceHolder.Callback callback = TvPlayerFragment.this.surfaceCallback2;
               if (callback != null) {
                  callback.surfaceChanged(holder, format, width, height);
               }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
               Intrinsics.checkNotNullParameter(holder, "holder");
               TvPlayerFragment.this.surfaceState2 = 2;
               SurfaceHolder.Callback callback = TvPlayerFragment.this.surfaceCallback2;
               if (callback != null) {
                  callback.surfaceDestroyed(holder);
               }
            }
         };


         // The wrapper is registered before the surface view is attached, so the first
         // surfaceCreated reaches it.
         holder.addCallback(callback);
         viewGroup.addView(this.getMulticastSurfaceView(), 0);
         this.broadcastTvView = new TvView(viewGroup.getContext());
         this.getBroadcastTvView().setVisibility(8);
         // Both views go to index 0, so the TvView ends up first and the SurfaceView second, ahead
         // of every view the parent created.
         viewGroup.addView(this.getBroadcastTvView(), 0);
      }

      return rootView;
   }

   @Override
   public final void onStart() {
      super.onStart();
      // When the fragment resumes with the hints visible, the 15-second auto-hide timer is
      // re-armed. onStop() cancels it.
      if (this.getHintsView().getVisibility() == 0) {
         View view = getView();

         if (view != null) {
            view.postDelayed(this.hideHintsRunnable, 15000L);
         }
      }

   }

   @Override
   public final void onStop() {
      super.onStop();
      View view = getView();

      if (view != null) {
         view.removeCallbacks(this.hideHintsRunnable);
      }

   }

   @Override
   public final void onBackPressed() {
      // While hints are showing, back does nothing here: the parent's handling is skipped and the
      // hints stay until the timer or hideHints() removes them.
      if (this.getHintsView().getVisibility() != 0) {
         super.onBackPressed();
      }

   }

   /**
    * Returns true only when the hints were visible and have been hidden. The pending timer is
    * cancelled so it cannot cut short hints shown again within 15 seconds.
    */
   public final boolean hideHints() {
      if (this.getHintsView().getVisibility() == 0) {
         View view = getView();

         if (view != null) {
            view.removeCallbacks(this.hideHintsRunnable);
         }

         this.getHintsView().setVisibility(8);
         setControlsEnabled(true);
         return true;
      } else {
         return false;
      }
   }

   public final void showHints() {
      int visibility = this.getHintsView().getVisibility();
      // Does nothing when the hints are already up, so no second timer is posted.
      if (visibility != 0) {
         setOverlayVisible(false);
         setControlsEnabled(false);
         this.getHintsView().setVisibility(0);
         // Hide the hints again after 15 seconds
         View view = getView();

         if (view != null) {
            view.postDelayed(this.hideHintsRunnable, 15000L);
         }

      }
   }

   /**
    * Throws UninitializedPropertyAccessException when onCreateView did not create the view; the
    * same holds for the two getters below.
    */
   public final TvView getBroadcastTvView() {
      TvView view = this.broadcastTvView;
      if (view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("broadcastTvView");
         throw null;
      }

      return view;
   }

   public final View getHintsView() {
      View view = this.hintsView;
      if (view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("hintsView");
         throw null;
      }

      return view;
   }

   public final SurfaceView getMulticastSurfaceView() {
      SurfaceView view = this.multicastSurfaceView;
      if (view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("multicastSurfaceView");
         throw null;
      }

      return view;
   }

}
