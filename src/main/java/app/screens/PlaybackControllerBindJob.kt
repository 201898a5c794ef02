/*
 * Keeps a playback fragment's overlay views in step with a player controller's state. Once the
 * view lifecycle is started, the state collector collects controller.state, and the placeholder
 * updater handles each overlay state. It sets the PIN placeholder, error text, locked-asset
 * placeholder, outage image, controls helper, watermark and the glue's seek provider. Each view
 * gets content only from the matching state kind and is hidden otherwise, so a new state clears
 * whatever the previous one showed. fragment.glue must be non-null whenever a state arrives.
 */
package app.screens

import android.view.View
import android.widget.TextView
import androidx.leanback.widget.PlaybackSeekDataProvider
import androidx.lifecycle.whenStarted
import app.playback.SeekThumbnailProvider
import app.playback.VideoPlayerAdapter
import app.player.PlaybackOverlayState
import app.player.PlayerController
import br.yplay.yplaytv.R
import coil.load
import eu.obvano.tv.fragments.PlaybackFragment
import kotlinx.coroutines.flow.FlowCollector
import app.util.LanguageCodes
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class PlaybackControllerBindJob(
    private val fragment: PlaybackFragment,
    private val controller: PlayerController,
) : suspend (CoroutineScope) -> Unit {
    /** The decompiled Java caller's form: the last argument is the completion it passes (always null). */
    constructor(
        fragment: PlaybackFragment,
        controller: PlayerController,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(fragment, controller)

    /**
     * The given scope is not used; invoking the job simply runs bind.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        bind()
    }

    suspend fun bind() {
        fragment.viewLifecycleOwner.whenStarted {
            PlaybackControllerStateCollector(controller, fragment).run()
        }
    }

    private class PlaybackControllerStateCollector(
        private val controller: PlayerController,
        private val fragment: PlaybackFragment,
    ) {
        suspend fun run() {
            controller.state.collect(PlaybackControllerStateCollector.PlaybackPlaceholderUpdater(fragment))
        }

        private class PlaybackPlaceholderUpdater(
            private val fragment: PlaybackFragment,
        ) : FlowCollector<PlaybackOverlayState> {
            override suspend fun emit(value: PlaybackOverlayState) {
                val contentPinProtectedPlaceholderView = fragment.contentPinProtectedPlaceholderView
                // Only PinProtected and CreatePin set a message, and the placeholder's visibility
                // is then read back from that text. A blank string resource would therefore hide
                // the placeholder.
                val textViewMessage = contentPinProtectedPlaceholderView.findViewById<TextView>(R.id.textViewMessage)
                textViewMessage.text = when (value) {
                    is PlaybackOverlayState.PinProtected -> fragment.getString(R.string.message_pin_protected_channel)
                    is PlaybackOverlayState.CreatePin -> fragment.getString(R.string.message_create_pin_to_watch_channel)
                    else -> null
                }
                contentPinProtectedPlaceholderView.visibility = if (textViewMessage.text.isNullOrBlank()) View.GONE else View.VISIBLE
                val errorTextView = fragment.errorTextView
                // An ErrorState message is localized with true as the last argument, unlike the
                // other call sites that pass false.
                errorTextView.text = when (value) {
                    is PlaybackOverlayState.ErrorState -> LanguageCodes.localize(value.message, fragment.requireContext(), true)
                    else -> null
                }
                errorTextView.visibility = if (errorTextView.text.isNullOrBlank()) View.GONE else View.VISIBLE
                val lockedAssetPlaceholderView = fragment.lockedAssetPlaceholderView
                // The placeholder is set only for LockedAsset, and its visibility follows whether
                // it is null.
                lockedAssetPlaceholderView.placeholder = when (value) {
                    is PlaybackOverlayState.LockedAsset -> value.placeholder
                    else -> null
                }
                lockedAssetPlaceholderView.visibility = if (lockedAssetPlaceholderView.placeholder == null) View.GONE else View.VISIBLE
                val outageImageView = fragment.outageImageView
                // The URL comes only from an Outage state. A null or empty URL hides the image
                // view.
                val imageUrls = (value as? PlaybackOverlayState.Outage)?.url
                outageImageView.load(imageUrls)
                outageImageView.visibility = if (imageUrls.isNullOrEmpty()) View.GONE else View.VISIBLE
                val controlsHelper = fragment.progressBarManager
                // A null progressBarManager leaves the controls' visibility untouched for every
                // state.
                if (controlsHelper != null) {
                    // Playing leaves the controls as they are; every state other than Idle and
                    // Playing calls hide().
                    when (value) {
                        is PlaybackOverlayState.Idle -> controlsHelper.show()
                        is PlaybackOverlayState.Playing -> Unit
                        else -> controlsHelper.hide()

                    }
                }
                val watermarkImageView = fragment.watermarkImageView
                // The watermark URL is taken only while Playing; this view's visibility is never
                // changed here.
                val imageUrls2 = (value as? PlaybackOverlayState.Playing)?.watermarkUrl
                watermarkImageView.load(imageUrls2)
                // The !! throws a NullPointerException if a state arrives before the glue is set.
                val playbackGlue = fragment.glue!!
                // For example, Playing with a null thumbnailsManifest but a non-null url gets a
                // plain PlaybackSeekDataProvider. Playing with a manifest gets thumbnails, and the
                // cast throws a ClassCastException if the glue's adapter is not a
                // VideoPlayerAdapter.
                playbackGlue.seekProvider = when {
                    value is PlaybackOverlayState.Playing && value.stream.thumbnailsManifest != null ->
                        SeekThumbnailProvider(
                            context = fragment.requireContext(),
                            manifest = value.stream.thumbnailsManifest!!,
                            playerAdapter = fragment.glue!!.playerAdapter as VideoPlayerAdapter,
                        )
                    // Streams without thumbnails still get seeking, just without previews
                    value is PlaybackOverlayState.Playing && value.stream.url != null -> PlaybackSeekDataProvider()
                    else -> null
                }
            }
        }
    }
}
