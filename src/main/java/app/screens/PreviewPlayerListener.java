/*
 * Reacts to the DetailFragment's preview player. When playback ends or goes idle, it hides the
 * preview surface, clears the fragment's saved position, stops the player and fades the logo back
 * in. When loading starts, it fades the logo out. It also keeps the preview frame's aspect ratio
 * in step with the video size. Every other Player.Listener callback has an empty body. The
 * listener keeps no state of its own and only writes to the fragment's fields and views.
 */
package app.screens;

import android.view.View;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import eu.obvano.tv.fragments.DetailFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewPlayerListener implements Player.Listener {
   /**
    * The fragment whose view binding, savedPosition and previewPlayer the callbacks read and
    * change.
    */
   public final DetailFragment fragment;

   /**
    * This and the other empty callbacks do nothing. Only onPlaybackStateChanged,
    * onVideoSizeChanged and onIsLoadingChanged act on the fragment.
    */
   @Override
   public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
   }

   @Override
   public final void onRepeatModeChanged(int repeatMode) {
   }

   @Override
   public final void onTracksChanged(Tracks playbackParameters) {
   }

   @Override
   public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
   }

   @Override
   public final void onAvailableCommandsChanged(Player.Commands events) {
   }

   @Override
   public final void onTimelineChanged(Timeline timeline, int reason) {
   }

   @Override
   public final void onVolumeChanged(float volume) {
   }

   @Override
   public final void onPlaybackStateChanged(int id) {
      int visible = 0;
      // Set when the preview has ended or gone idle
      int playbackState = 1;
      // ExoPlayer's STATE_ENDED is 4 and STATE_IDLE is 1. For any other state, such as buffering
      // (2) or ready (3), the flag drops to 0 and the preview stays on.
      if (id != 4 && id != 1) {
         playbackState = 0;
      }

      View surfaceViewPreview = this.fragment.getViewBinding2().surfaceViewPreview;
      Intrinsics.checkNotNullExpressionValue(surfaceViewPreview, "viewBinding.surfaceViewPreview");
      // XOR flips the flag. Ended or idle gives 1 ^ 1 = 0, so the surface becomes GONE (8).
      // Buffering or ready gives 0 ^ 1 = 1, so the surface is made VISIBLE (0).
      surfaceViewPreview.setVisibility((playbackState ^ 1) == 0 ? 8 : visible);
      if (playbackState != 0) {
         DetailFragment detailFragment = this.fragment;
         // The saved position is cleared on every end or idle report, before the player is
         // stopped.
         detailFragment.savedPosition = null;
         Player previewPlayer = detailFragment.previewPlayer;
         // previewPlayer is a late-set field of the fragment. Reaching this point before it is
         // assigned throws UninitializedPropertyAccessException.
         if (previewPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewPlayer");
            throw null;
         }

         previewPlayer.stop();

         // The logo is faded back in once the preview stops. onIsLoadingChanged() fades it out while loading.
         this.fragment.getViewBinding2().admLogoView.animate().alpha(1.0F);
      }
   }

   @Override
   public final void onDeviceInfoChanged(DeviceInfo mediaItem) {
   }

   @Override
   public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
   }

   @Override
   public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
   }

   @Override
   public final void onDeviceVolumeChanged(int windowIndex, boolean isDynamic) {
   }

   @Override
   public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
   }

   @Override
   public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
   }

   @Override
   public final void onRenderedFirstFrame() {
   }

   @Override
   public final void onPlaybackSuppressionReasonChanged(int shuffleModeEnabled) {
   }

   @Override
   public final void onVideoSizeChanged(VideoSize videoSize) {
      Intrinsics.checkNotNullParameter(videoSize, "videoSize");
      // Width over height is computed in floats, so 1920 x 1080 gives about 1.778 rather than the
      // integer result 1.
      float aspectRatio = (float)videoSize.width / (float)videoSize.height;
      // The frame layout resizes to this ratio each time the player reports a new video size.
      this.fragment.getViewBinding2().aspectRatioFrameLayout.setAspectRatio(aspectRatio);
   }

   @Override
   public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
   }

   @Override
   public final void onEvents(Player player, Player.Events events) {
   }

   @Override
   public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
   }

   @Override
   public final void onPlayerError(PlaybackException error) {
   }

   @Override
   public final void onSurfaceSizeChanged(int width, int height) {
   }

   @Override
   public final void onPlaybackParametersChanged(PlaybackParameters error) {
   }

   @Override
   public final void onCues(CueGroup cueGroup) {
   }

   @Override
   public final void onPlayerErrorChanged(PlaybackException error) {
   }

   @Override
   public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
   }

   @Override
   public final void onIsLoadingChanged(boolean isLoading) {
      // Only the start of loading acts here. When loading finishes, the logo stays faded until the
      // playback state turns ended or idle.
      if (isLoading) {
         this.fragment.getViewBinding2().admLogoView.animate().alpha(0.0F);
      }
   }

   @Override
   public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
   }

   @Override
   public final void onIsPlayingChanged(boolean isPlaying) {
   }

   @Override
   public final void onCues(List cues) {
   }

   @Override
   public final void onMetadata(Metadata metadata) {
   }

   @Override
   public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

   }

   /**
    * The listener holds a strong reference to the fragment for as long as the listener itself is
    * referenced.
    */
   public PreviewPlayerListener(DetailFragment fragment) {
      this.fragment = fragment;
   }
}
