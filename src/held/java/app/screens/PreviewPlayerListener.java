package app.screens;

import android.view.View;

import com.google.android.exoplayer2.PlaybackException;

import eu.obvano.tv.fragments.DetailFragment;

import java.util.List;

/**
 * Player listener for the detail screen preview. Only the playback state, video size and loading
 * callbacks act; all the others are empty.
 */
public final class PreviewPlayerListener implements com.google.android.exoplayer2.w_2.b_2 {
   public final DetailFragment fragment;

   @Override
   public final void A(com.google.android.exoplayer2.w_2.c_2 oldPosition, com.google.android.exoplayer2.w_2.c_2 newPosition, int reason) {
   }

   @Override
   public final void B(int repeatMode) {
   }

   @Override
   public final void F(com.google.android.exoplayer2.e0_2 playbackParameters) {
   }

   @Override
   public final void G(boolean shuffleModeEnabled) {
   }

   @Override
   public final void H(com.google.android.exoplayer2.w_2.a_2 events) {
   }

   @Override
   public final void J(com.google.android.exoplayer2.d0_2 timeline, int reason) {
   }

   @Override
   public final void K(float volume) {
   }

   @Override
   public final void L(int id) {
      // 8 hides the preview surface and 0 shows it.
      int visible = 0;
      // Set when the preview has ended or gone idle
      int playbackState = 1;
      // States 4 and 1 set the flag, meaning the preview ended or went idle. Every other state
      // clears it.
      if (id != 4 && id != 1) {
         playbackState = 0;
      }

      View surfaceViewPreview = this.fragment.getViewBinding2().surfaceViewPreview;
      a9.f_2.e(surfaceViewPreview, "viewBinding.surfaceViewPreview");
      // The surface is hidden when the preview has ended or gone idle, and shown otherwise.
      surfaceViewPreview.setVisibility((playbackState ^ 1) == 0 ? 8 : visible);
      if (playbackState != 0) {
         DetailFragment detailFragment = this.fragment;
         // The saved position is cleared, so a later preview does not resume from where this one
         // stopped.
         detailFragment.savedPosition = null;
         com.google.android.exoplayer2.w_2 previewPlayer = detailFragment.previewPlayer;
         if (previewPlayer == null) {
            a9.f_2.s("previewPlayer");
            throw null;
         }

         previewPlayer.y();

         // The logo is faded back in once the preview stops. p0() fades it out while loading.
         this.fragment.getViewBinding2().admLogoView.animate().alpha(1.0F);
      }
   }

   @Override
   public final void N(com.google.android.exoplayer2.i_2 mediaItem) {
   }

   @Override
   public final void P(com.google.android.exoplayer2.r_2 mediaMetadata) {
   }

   @Override
   public final void Q(f6.l_2 parameters) {
   }

   @Override
   public final void V(int windowIndex, boolean isDynamic) {
   }

   @Override
   public final void W(boolean playWhenReady, int reason) {
   }

   @Override
   public final void X(com.google.android.exoplayer2.audio.a_2 audioAttributes) {
   }

   @Override
   public final void Z() {
   }

   @Override
   public final void a0(int shuffleModeEnabled) {
   }

   @Override
   public final void b(k6.o_2 videoSize) {
      a9.f_2.f(videoSize, "videoSize");
      // Width divided by height; for example, 1920 by 1080 gives about 1.78. A zero height yields
      // an infinite or NaN ratio.
      float aspectRatio = (float)videoSize.a / (float)videoSize.c;
      this.fragment.getViewBinding2().aspectRatioFrameLayout.setAspectRatio(aspectRatio);
   }

   @Override
   public final void c0(com.google.android.exoplayer2.q_2 mediaItem, int reason) {
   }

   @Override
   public final void g() {
   }

   @Override
   public final void g0(boolean playWhenReady, int playbackState) {
   }

   @Override
   public final void h(PlaybackException error) {
   }

   @Override
   public final void i0(int width, int height) {
   }

   @Override
   public final void j0(com.google.android.exoplayer2.v_2 error) {
   }

   @Override
   public final void m(v5.c_2 cueGroup) {
   }

   @Override
   public final void n0(PlaybackException error) {
   }

   @Override
   public final void o() {
   }

   @Override
   public final void p0(boolean isLoading) {
      if (isLoading) {
         this.fragment.getViewBinding2().admLogoView.animate().alpha(0.0F);
      }
   }

   @Override
   public final void q() {
   }

   @Override
   public final void r(boolean isPlaying) {
   }

   @Override
   public final void t(List cues) {
   }

   @Override
   public final void u(e5.a_2 metadata) {
   }

   @Override
   public final void w() {
   }

   public PreviewPlayerListener(DetailFragment fragment) {
      this.fragment = fragment;
   }
}
