/*
 * Extends the image card presenter with video previews, played through one ExoPlayer given to all
 * its cards. Binding first runs the parent's image binding, then hands the holder the player, a
 * factory that turns a stream URL into a MediaItem, and a task that reads the item's video and
 * sets loop and volume. It also registers the holder's selection callback on the card. The player
 * listener swaps the poster for video once playback starts, and calls stopPreview on error, idle
 * or end. Unbinding also stops the preview and clears what binding set, so a recycled holder keeps
 * no player or task.
 */
package app.tv.presenters;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.leanback.widget.Presenter;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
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

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.callbacks.CardSelectionCallback;
import app.home.model.HomeCardModel;
import app.tv.cards.ImageCardView;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public final class PreviewCardPresenter2 extends AdCardPresenter {

    /**
     * One player instance, handed to every holder this presenter binds.
     */
    public final ExoPlayer player;

    public PreviewCardPresenter2(ExoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Runs first, so the poster and aspect ratio are set even when the checks below return
        // early.
        super.onBindViewHolder(viewHolder, item);

        if (!(viewHolder instanceof PreviewViewHolder))
            return;

        if (!(item instanceof HomeCardModel))
            return;

        PreviewViewHolder vh = (PreviewViewHolder) viewHolder;
        ExoPlayer player = this.player;

        vh.mediaItemFactory = MediaItemFactory.INSTANCE;
        vh.player = player;
        // Created anew on each bind with the current item, so the task reads this bind's video and
        // settings.
        vh.previewTask = new PreviewStartCoroutine(item, PreviewCardPresenter2.this, null);
        vh.cardView.setSelectedListener(vh.selectionListener);
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        if (!(viewHolder instanceof PreviewViewHolder))
            return;

        PreviewViewHolder vh = (PreviewViewHolder) viewHolder;
        vh.cardView.setSelectedListener(null);
        // back to 16:9
        vh.cardView.setPreviewAspectRatio(1.7777778F);

        // Must run while player is still set, because stopPreview needs it to stop playback and
        // detach the surface and listener.
        vh.stopPreview();

        vh.mediaItemFactory = null;
        vh.player = null;
        vh.previewTask = null;
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageCardView cardView = new ImageCardView(parent.getContext());

        return new PreviewViewHolder(cardView);
    }

    public static final class PreviewViewHolder extends AdCardPresenter.AdViewHolder {
        public ExoPlayer player;

        /**
         * Turns a stream value into a MediaItem; it is set on bind and null while unbound.
         */
        public Function1<Object, MediaItem> mediaItemFactory;

        /**
         * Set on bind to a PreviewStartCoroutine for the bound item; it yields the item's video
         * URL, or null when there is none.
         */
        public Function1<? super Continuation<Object>, ? extends Object> previewTask;

        /**
         * Guards stopPreview, which does its work only while this is true and then resets it, so a
         * second call does nothing.
         */
        public boolean previewing;

        /**
         * Cancelled and cleared by stopPreview.
         */
        public Job previewJob;

        public final CardSelectionCallback selectionListener;

        public final PreviewPlayerListener playerListener;

        public final Runnable focusListener;

        public PreviewViewHolder(ImageCardView cardView) {
            super(cardView);
            this.selectionListener = new CardSelectionCallback(cardView, this);
            this.playerListener = new PreviewCardPresenter2.PreviewViewHolder.PreviewPlayerListener(cardView, this);
            // Wraps this holder so starting an image preview can be scheduled as a plain Runnable.
            this.focusListener = () -> ImagePreviewStarter.startImagePreview(this);
        }

        public final void stopPreview() {
            if (this.previewing) {
                this.previewing = false;
                // Copied to a local, so the null check and the cancel see the same value.
                Job previewJob = this.previewJob;
                if (previewJob != null)
                    previewJob.cancel((java.util.concurrent.CancellationException) null);

                this.previewJob = null;

                Player player = this.player;
                if (player != null) {
                    // Stopping, detaching the surface and removing this holder's listener together
                    // mean the shared player stops drawing into and reporting to this card.
                    player.stop();
                    player.setVideoSurfaceView(null);
                    player.removeListener(this.playerListener);
                }

                this.cardView.setInPreviewMode(false);

                View surfaceView = this.cardView.getBinding().cardSurfaceView;

                // Hides the video surface and fades the poster back in, undoing what
                // onIsPlayingChanged did when playback began.
                surfaceView.setVisibility(View.GONE);

                this.cardView.getBinding().imageViewPoster.animate()
                        .alpha(1.0F)
                        .setInterpolator(new AccelerateInterpolator())
                        .start();
            }

        }


        /**
         * Reacts to the player for one holder: only the error, playing, video size and playback
         * state callbacks do anything, and the rest are empty.
         */
        public static final class PreviewPlayerListener implements Player.Listener {

            public final ImageCardView cardView;
            public final PreviewViewHolder holder;

            @Override
            public void onTracksChanged(Tracks error) {
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onDeviceVolumeChanged(int state, boolean playWhenReady) {
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                this.holder.stopPreview();
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Only the start of playback is handled; a pause leaves the card in preview mode
                // with the poster hidden.
                if (isPlaying) {
                    this.cardView.setInPreviewMode(true);
                    this.cardView.getBinding().imageViewPoster.animate()
                            .alpha(0.0F)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                }

            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                // Matches both the card and the layout to the video's width-to-height ratio; for
                // example, 1280 by 720 gives about 1.78.
                this.cardView.setPreviewAspectRatio((float) videoSize.width / (float) videoSize.height);
                this.cardView.getBinding().aspectRatioLayout.setAspectRatio((float) videoSize.width / (float) videoSize.height);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // idle or ended
                if (playbackState == 1 || playbackState == 4) {
                    this.holder.stopPreview();
                }

            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            }

            @Override
            public void onMetadata(Metadata event) {
            }

            @Override
            public void onCues(CueGroup event) {
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata trackGroups) {
            }

            @Override
            public void onCues(List list) {
            }

            @Override
            public void onRenderedFirstFrame() {
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onSurfaceSizeChanged(int windowIndex, int audiIndex) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int state) {
            }

            @Override
            public void onAudioAttributesChanged(AudioAttributes audio) {
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException error) {
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int reason) {
            }

            @Override
            public void onVolumeChanged(float value) {
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int state) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters capabilities) {
            }

            @Override
            public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands value) {
            }

            @Override
            public void onDeviceInfoChanged(DeviceInfo capabilities) {
            }

            public PreviewPlayerListener(ImageCardView a, PreviewViewHolder b) {
                this.cardView = a;
                this.holder = b;
            }
        }
    }

    /**
     * Only a String becomes a MediaItem; any other input, including null, yields null.
     */
    public static final class MediaItemFactory extends Lambda implements Function1 {
        public static final MediaItemFactory INSTANCE = new MediaItemFactory();

        public MediaItemFactory() {
            super(1);
        }

        @Override
        public final Object invoke(Object stream) {
            MediaItem mediaItem;
            if (stream instanceof String) {
                MediaItem.Builder builder = new MediaItem.Builder();
                builder.setUri((String) stream);
                // The tag is stored on the built item and can be read back from its local
                // configuration.
                builder.setTag("use_cache_data_source");
                mediaItem = builder.build();
            } else {
                mediaItem = null;
            }
            return mediaItem;
        }
    }

    @DebugMetadata(
            c = "eu.obvano.tv.presenters.HomeCardModelImagePresenterWithPreview$onBindViewHolder$2",
            f = "HomeCardModelImagePresenterWithPreview.kt",
            l = {},
            m = "invokeSuspend"
    )
    public static final class PreviewStartCoroutine extends SuspendLambda implements Function1<Object, Object> {

        public final Object item;

        public final PreviewCardPresenter2 presenter;

        public PreviewStartCoroutine(Object var1, PreviewCardPresenter2 var2, Continuation<? super PreviewStartCoroutine> var3) {
            super(1, (Continuation) var3);
            this.item = var1;
            this.presenter = var2;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the result passed in carries a failure, before any work is done.
            ResultKt.throwOnFailure(result);
            Object item = this.item;
            String video = ((HomeCardModel) item).video;
            // Loop and volume are set only when the item has a video; otherwise the null return
            // means there is nothing to preview.
            if (video != null) {
                PreviewCardPresenter2 presenter = this.presenter;

                // loop and mute the preview according to the card settings
                Player player = presenter.player;
                // Repeat mode 2 is ExoPlayer's repeat-all and 0 turns repeat off; a volume of 0
                // mutes and 1 is full.
                player.setRepeatMode(((HomeCardModel) item).isVideoLoopEnabled ? 2 : 0);
                presenter.player.setVolume(((HomeCardModel) item).isVideoMuted ? 0F : 1F);
            }

            return video;
        }

        @Override
        public final Object invoke(Object o) {
            Continuation completion = (Continuation) o;
            // Each call builds a new instance with the given completion and runs its body at once
            // with a Unit result. The body never suspends, so the value returned is the video URL
            // or null.
            return new PreviewCardPresenter2.PreviewStartCoroutine(this.item, this.presenter, completion).invokeSuspend(Unit.INSTANCE);
        }
    }
}
