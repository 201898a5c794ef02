/*
 * Plays a video preview for a home card on one ExoPlayer that the presenter shares across all of
 * its cards. Binding gives each ViewHolder a media-item mapper, the shared player and a suspend
 * loader. The loader returns the card's own video, or else fetches a preview stream from the
 * repository and tunes the player's track selection to it. startPreview runs that loader through
 * startPreviewCoroutine in the card's lifecycle scope, and PreviewPlayerListener swaps the
 * thumbnail for the video and ends the preview on idle, ended or error. Unbinding stops the
 * preview and clears every reference, so a recycled holder cannot drive the shared player.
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
import app.tv.cards.HomeCardView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer
import eu.obvano.data.model.Stream
import com.google.android.exoplayer2.video.VideoSize
import kotlinx.coroutines.Job
import ui.callbacks.CardSelectionCallback
import kotlinx.coroutines.launch
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

class HomeCardModelPresenterWithPreview(
    val player: ExoPlayer,
    val recommendationRepository: RecommendationRepository
) : BaseCardPresenter() {

    /**
     * Maps a loaded preview to a media item. A Stream goes through toCatchupMediaItem, a String
     * becomes the URI with a tag attached, and any other type yields null, which
     * startPreviewCoroutine turns into an error.
     */
    object StreamToMediaItemMapper : (Any) -> MediaItem? {
        override fun invoke(stream: Any): MediaItem? {
            val mediaItem = when (stream) {
                is Stream -> stream.toCatchupMediaItem()
                is String -> MediaItem.Builder().run {
                    setUri(stream)
                    setTag("use_cache_data_source")
                    build()
                }
                else -> null
            }
            return mediaItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        ensureFormats(parent.context)
        val cardView = HomeCardView(parent.context)
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        super.onBindViewHolder(viewHolder, item)
        // Other holders or items get only the base binding, so previewLoader stays null and
        // startPreview returns early for them.
        if (viewHolder is ViewHolder && item is HomeCardModel) {
            viewHolder.apply {
                this.mediaItemMapper = StreamToMediaItemMapper
                this.player = this@HomeCardModelPresenterWithPreview.player
                // The loader runs inside the preview coroutine, not at bind time, so the
                // repository is queried only when a preview starts. An item with its own video
                // leaves the player's track parameters untouched.
                previewLoader = suspend {
                    if (item.video != null) {
                        item.video
                    } else {
                        val stream = recommendationRepository.getPreview(item.itemId, item.itemType)
                        // These parameters stay on the shared player, so they also apply to later
                        // previews until another fetched stream replaces them. For example, after
                        // a 1280x720 preview, a card's own video is also capped at 1280x720.
                        val trackSelectorParameters =
                            this@HomeCardModelPresenterWithPreview.player.trackSelectionParameters.buildUpon()
                                .setMaxVideoSize(stream.resolution.width, stream.resolution.height)
                                .run {
                                    // With no track marked default, the preferred audio language
                                    // becomes null, which clears any earlier preference.
                                    val defaultAudioTrack = stream.tracks.firstOrNull { it.isDefault }
                                    setPreferredAudioLanguage(defaultAudioTrack?.language).build()
                                }
                        this@HomeCardModelPresenterWithPreview.player.trackSelectionParameters = trackSelectorParameters
                        stream
                    }
                }
                cardView.selectedListener = selectionListener
            }
        }
    }

    /**
     * stopPreview must run before player is nulled, because it reaches the player only through
     * that field; in the other order the shared player would keep playing onto this card's
     * surface.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        if (viewHolder is ViewHolder) {
            viewHolder.cardView.apply {
                selectedListener = null
                // Restores the same fallback ratio that startPreviewCoroutine uses, so a recycled
                // card does not keep the previous stream's shape.
                previewAspectRatio = 1.7777778f
            }
            viewHolder.stopPreview()
            viewHolder.mediaItemMapper = null
            viewHolder.player = null
            viewHolder.previewLoader = null
        }
    }

    class ViewHolder(
        cardView: HomeCardView
    ) : BaseViewHolder(cardView) {

        /**
         * player, mediaItemMapper and previewLoader are null before binding and after unbinding,
         * and startPreview does nothing while player or previewLoader is null.
         */
        var player: ExoPlayer? = null
        var mediaItemMapper: ((Any) -> MediaItem?)? = null
        var previewLoader: (suspend () -> Any)? = null
        /**
         * Handle of the loading coroutine. stopPreview cancels it, so a preview still waiting on
         * the loader never reaches the player.
         */
        var previewJob: Job? = null
        var aspectRatio: Float? = null
        val selectionListener = CardSelectionCallback(cardView, this)

        val playerListener = PreviewPlayerListener(cardView, this)
        val previewRunnable = Runnable { startPreview() }

        /** The runnable the card posts once it has stayed selected for a moment (HomeCardView). */
        val surfaceListener: Runnable get() = previewRunnable

        /**
         * Loads this card's preview and plays it on the shared player, in the card's lifecycle
         * scope; does nothing while a preview runs or loads, or before the holder is bound.
         */
        fun startPreview() {
            val loader = previewLoader ?: return
            val player = player ?: return
            // previewActive covers a preview that is playing and the job check covers one that is
            // loading, so repeated posts of previewRunnable do not start a second preview.
            if (previewActive || previewJob?.isActive == true) return
            // A card whose view tree has no lifecycle owner, such as a detached one, starts no
            // preview.
            val scope = cardView.findViewTreeLifecycleOwner()?.lifecycleScope ?: return
            previewJob = scope.launch {
                startPreviewCoroutine(loader, this@ViewHolder, cardView, player).invoke()
            }
        }

        /**
         * Set only after the player has been given the media item. stopPreview does nothing while
         * this is false, so repeated calls from the listener and from unbinding are harmless.
         * Only a preview that is still loading is cancelled then.
         */
        var previewActive: Boolean = false

        fun stopPreview() {
            previewJob?.cancel(null)
            previewJob = null

            if (previewActive) {
                // The flag is cleared before player.stop() because stop moves the player to
                // STATE_IDLE. The still-attached listener then calls stopPreview again, and the
                // cleared flag reduces that nested call to cancelling a null job.
                previewActive = false

                player?.stop()
                player?.setVideoSurfaceView(null)
                player?.removeListener(playerListener)
                aspectRatio?.let {
                    player?.setVolume(it)
                }

                cardView.inPreviewMode = false
                cardView.binding.cardSurfaceView.visibility = View.GONE
                cardView.binding.imageViewThumbnail.apply {
                    animate()
                        .alpha(1f)
                        .setInterpolator(AccelerateInterpolator())
                        .start()
                }
                // The unavailable label is faded back only if it is visible, mirroring the
                // fade-out in the listener.
                if (cardView.binding.textViewUnavailable.visibility == View.VISIBLE) {
                    cardView.binding.textViewUnavailable.apply {
                        animate()
                            .alpha(1f)
                            .setInterpolator(AccelerateInterpolator())
                            .start()
                    }
                }
            }
        }

        /**
         * Attached to the shared player only while this holder's preview is set up. It toggles the
         * card between thumbnail and video.
         */
        class PreviewPlayerListener(
            private val cardView: HomeCardView,
            private val viewHolder: ViewHolder
        ) : Player.Listener {
            override fun onIsPlayingChanged(playWhenReady: Boolean) {
                // Acts only when playback starts. Pausing changes nothing here; the thumbnail
                // returns only through stopPreview.
                if (playWhenReady) {
                    cardView.inPreviewMode = true
                    cardView.binding.imageViewThumbnail.apply {
                        animate()
                            .alpha(0f)
                            .setInterpolator(DecelerateInterpolator())
                            .start()
                    }
                    if (cardView.binding.textViewUnavailable.visibility == View.VISIBLE) {
                        cardView.binding.textViewUnavailable.apply {
                            animate()
                                .alpha(0f)
                                .setInterpolator(DecelerateInterpolator())
                                .start()
                        }
                    }
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                // Idle and ended both end the preview, so a clip that plays to its end falls back
                // to the thumbnail. Buffering and ready are ignored.
                when (state) {
                    Player.STATE_IDLE, Player.STATE_ENDED -> viewHolder.stopPreview()
                }
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                // Replaces the ratio taken from stream metadata with the decoded size; for
                // example, 1920x800 gives 2.4.
                cardView.binding.aspectRatioLayout.setAspectRatio(videoSize.width.toFloat() / videoSize.height)
            }

            override fun onPlayerError(error: PlaybackException) {
                viewHolder.stopPreview()
            }
        }

    }
}
