/*
 * Shows home cards as full-width views that can play a video preview in place through one
 * ExoPlayer passed to the presenter and shared by every card. On bind, each PreviewHolder gets the
 * mapper, that player and a suspend lambda that returns either the item's own video or a preview
 * Stream from the repository. The holder's player listener fades the cover and shows the mute
 * button once playback starts. It stops the preview on idle, end or error. stopPreview undoes that
 * work, and unbinding calls it before clearing the holder's references.
 */
package app.tv.presenters

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.leanback.widget.Presenter
import app.account.toCatchupMediaItem
import app.home.model.HomeCardModel
import app.repository.RecommendationRepository
import app.tv.cards.FullWidthCardView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer
import eu.obvano.data.model.Stream
import com.google.android.exoplayer2.video.VideoSize
import callbacks.PreviewInfoRunnable
import runnables.PreviewPlaybackRunnable
import kotlinx.coroutines.Job

class HomeCardModelFullWidthPresenterWithPreview(
    @JvmField val player: ExoPlayer,
    private val recommendationRepository: RecommendationRepository
) : ContentCardPresenter() {
    /**
     * Turns whatever previewSourceCoroutine returned into a MediaItem: a Stream goes through
     * toCatchupMediaItem, a String becomes a URI with a tag, and anything else yields null, which
     * startPreview treats as failure.
     */
    object StreamToMediaSourceMapper : (Any) -> MediaItem? {
        override fun invoke(stream: Any): MediaItem? = when (stream) {
            is Stream -> stream.toCatchupMediaItem()
            is String -> MediaItem.Builder().apply {
                setUri(stream)
                setTag("use_cache_data_source")
            }.build()
            else -> null
        }
    }


    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        super.onBindViewHolder(viewHolder, item)
        if (viewHolder is PreviewHolder && item is HomeCardModel) {
            viewHolder.apply {
                mediaSourceProvider = StreamToMediaSourceMapper
                player = this@HomeCardModelFullWidthPresenterWithPreview.player
                // Only stored here, not run; because it changes settings on the player every card
                // shares, those settings come from whichever card's lambda ran last.
                previewSourceCoroutine = {
                    if (item.video != null) {
                        this@HomeCardModelFullWidthPresenterWithPreview.player.setVolume(if (item.isVideoMuted) 0f else 1f)
                        // Repeat mode: 2 = all, 0 = off
                        this@HomeCardModelFullWidthPresenterWithPreview.player.setRepeatMode(if (item.isVideoLoopEnabled) 2 else 0)
                        item.video
                    } else {
                        // Items without their own video fetch a preview Stream; its resolution
                        // caps the video size, and the first track marked default sets the
                        // preferred audio language, or null if no track is default.
                        val stream = recommendationRepository.getPreview(item.itemId, item.itemType)
                        val presenterPlayer = this@HomeCardModelFullWidthPresenterWithPreview.player
                        // buildUpon starts from the current parameters, so only max size and audio
                        // language change; the assignment inside apply writes the rebuilt
                        // parameters back to the player.
                        presenterPlayer.trackSelectionParameters.buildUpon().setMaxVideoSize(stream.resolution.width, stream.resolution.height).apply {
                            presenterPlayer.trackSelectionParameters = setPreferredAudioLanguage(stream.tracks.firstOrNull { it.isDefault }?.language).build()
                        }
                        stream
                    }
                }
                cardView.selectedListener = selectedListener
                cardView.binding.buttonMute.setOnClickListener(
                    ClickHandler(this@HomeCardModelFullWidthPresenterWithPreview, cardView.binding.buttonMute)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        initFormats(parent.context)
        return PreviewHolder(
            FullWidthCardView(parent.context)
        )
    }

    /**
     * stopPreview must run before player is set to null, since it reaches the player through that
     * nullable field; in the other order the surface and listener would stay attached.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        if (viewHolder is PreviewHolder) {
            viewHolder.apply {
                cardView.autoHideInfo = false
                cardView.selectedListener = null
                stopPreview()
                mediaSourceProvider = null
                player = null
                previewSourceCoroutine = null
            }
        }
    }

    /**
     * Keeps one card's preview state; previewActive becomes true only in startPreview after play
     * is requested, and gates the cleanup in stopPreview.
     */
    class PreviewHolder(cardView: FullWidthCardView) : ContentViewHolder(cardView) {
        var mediaSourceProvider: ((Any) -> MediaItem?)? = null
        var previewSourceCoroutine: (suspend () -> Any)? = null
        var player: ExoPlayer? = null
        var previewJob: Job? = null
        var previewActive: Boolean = false
        val selectedListener = PreviewInfoRunnable(cardView, this)
        val playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Playback state: 1 = idle, 4 = ended
                if (playbackState == 1 || playbackState == 4) {
                    stopPreview()
                }
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                // Keeps the surface at the video's shape, e.g. 1920x1080 gives 1.78.
                cardView.binding.surfaceContainer.setAspectRatio(videoSize.width.toFloat() / videoSize.height.toFloat())
            }

            override fun onPlayerError(error: PlaybackException) {
                stopPreview()
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    cardView.autoHideInfo = true
                    // The mute state is read back from the volume, which the bind lambda sets to 0
                    // for muted items.
                    val muted = player?.volume == 0f
                    cardView.binding.buttonMute.apply {
                        this.muted = muted
                        setMuted(muted) // the icon follows (the line above sets the field alone)
                        visibility = View.VISIBLE
                    }
                    cardView.binding.cover.apply {
                        animate()
                            .alpha(0f)
                            .setInterpolator(DecelerateInterpolator())
                            .start()
                    }
                    // Both pending runnables are dropped first, so a queued showInfoRunnable
                    // cannot bring the info back and repeated starts reset the 2000 ms auto-hide
                    // rather than stacking it.
                    cardView.apply {
                        removeCallbacks(autoHideRunnable)
                        removeCallbacks(showInfoRunnable)
                        postDelayed(autoHideRunnable, 2000)
                    }
                    // Focus moves to the mute button only when no button in the container already
                    // holds it.
                    if (cardView.binding.buttonContainer.focusedChild == null) {
                        cardView.binding.buttonMute.requestFocus()
                    }
                }
            }
        }
        @JvmField val previewRunnable = PreviewPlaybackRunnable(this, cardView)

        /**
         * Calling it twice is harmless: the second call finds previewActive false and only clears
         * the job. The cleanup detaches this holder's listener and surface, shows the cover again
         * and posts showInfoRunnable.
         */
        fun stopPreview() {
            if (previewActive) {
                previewActive = false
                player?.stop()
                player?.setVideoSurfaceView(null)
                player?.removeListener(playerListener)
                cardView.binding.buttonMute.visibility = View.GONE
                cardView.binding.cardSurfaceView.visibility = View.GONE
                cardView.binding.cover.animate()
                    .alpha(1f)
                    .setInterpolator(AccelerateInterpolator())
                    .start()
                cardView.apply {
                    removeCallbacks(autoHideRunnable)
                    removeCallbacks(showInfoRunnable)
                    post(showInfoRunnable)
                }
            }
            // Outside the guard, so a job that is still loading cannot start playback after the stop.
            previewJob?.cancel(null)
            previewJob = null
        }

    }
}
