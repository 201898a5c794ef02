package app.screens

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextClock
import android.widget.TextView
import androidx.leanback.app.PlaybackSupportFragment
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import app.detail.PlayerCallbacks
import app.detail.ProviderManager
import app.tv.cards.LockedAssetView
import app.tv.cards.RadioBackgroundView
import br.yplay.yplaytv.R
import com.google.android.exoplayer2.ui.AdOverlayInfo
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.ui.SubtitleView
import eu.obvano.tv.utils.TimedTextView

/** Base fragment for media playback. */
abstract class PlaybackBaseFragment : PlaybackSupportFragment(), AdViewProvider {

    /** Whether the aspect ratio is fixed. */
    private val aspectRatioFixed: Boolean by lazy {
        // Read from resources once, on first access.
        resources.getBoolean(R.bool.fixed_aspect_ratio)
    }

    /**
     * Both lists are cleared in onDestroy so they are not held after teardown.
     */
    protected val actionBindings = ArrayList<OnItemViewSelectedListener>()

    @JvmField
    protected val actionItems = ArrayList<OnItemViewClickedListener>()

    /** The click listeners of the rows ([actionItems]), under the name the player screen uses. */
    @JvmField
    val actionsClickListeners: ArrayList<OnItemViewClickedListener> = actionItems

    /** The watermark shown over the video (the logo image view). */
    val watermarkImageView: ImageView
        get() = logoImageView

    /**
     * While true, showControlsOverlay shows the clock again together with the overlay.
     */
    protected var clockPending = false

    /** Clock overlay. */
    protected lateinit var clockView: TextClock

    lateinit var imageView: ImageView
    lateinit var lockedAssetView: LockedAssetView
    lateinit var pinProtectedView: View
    protected lateinit var errorTextView: TextView
    lateinit var messageView: TimedTextView
    lateinit var shutterView: View
    private lateinit var adViewGroup: FrameLayout
    lateinit var subtitleView: SubtitleView

    protected lateinit var logoImageView: ImageView
    lateinit var radioBackgroundView: RadioBackgroundView
    lateinit var unicastSurfaceView: SurfaceView
    protected var playerCallback: PlayerCallbacks? = null

    /** The same callbacks as [playerCallback] (set with it), as a field for the player screen's Java fragment. */
    @JvmField
    protected var playerCallbacks: PlayerCallbacks? = null

    /** Unicast surface callback. */
    @JvmField var surfaceCallback: SurfaceHolder.Callback? = null

    /** Unicast surface state: 1 once created, 2 when destroyed or not yet created. */
    @JvmField var surfaceState = 2

    override fun hideControlsOverlay(animated: Boolean) {
        super.hideControlsOverlay(animated)
        clockView.visibility = View.GONE
    }

    override fun onBufferingStateChanged(visible: Boolean) {
        // Null-checked before use, because onCreateView only wires the spinner into it when the
        // root is a ViewGroup.
        if (progressBarManager != null) {
            if (visible) {
                progressBarManager.show()
            } else {
                progressBarManager.hide()
            }
        }
        playerCallback?.onPause()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every added view is inserted only when the root is a ViewGroup; otherwise the lateinit
        // views stay unset and reading them throws.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        if (rootView is ViewGroup) {
            // 1. clock
            clockView = inflater.inflate(
                R.layout.text_clock_player,
                rootView,
                false
            ) as TextClock
            clockView.visibility = View.GONE
            // The clock and spinner are appended, so they are drawn above the existing children.
            rootView.addView(clockView)

            // 2. spinner
            val progressBar = ProgressBar(
                rootView.context,
                null,
                android.R.attr.progressBarStyleLarge
            )

            // Tints the spinner only when a provider is loaded and defines a color; otherwise the
            // theme's tint stays.
            ProviderManager.shared.providerState.value?.let { provider ->
                provider.color?.let { progressBar.indeterminateTintList = ColorStateList.valueOf(it) }
            }
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER
            rootView.addView(progressBar, layoutParams)
            progressBarManager.setProgressBarView(progressBar)

            // 3. locked asset view
            lockedAssetView = LockedAssetView(rootView.context)
            lockedAssetView.visibility = View.GONE
            // Index 0 puts each view under everything already present. Views added later sit
            // lower, so the final order from bottom to top is the unicast surface, radio
            // background, logo, subtitles, ad view, shutter, message, error, PIN view, image and
            // locked asset, then the original children.
            rootView.addView(lockedAssetView, 0)

            // 4. background image view
            imageView = ImageView(rootView.context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.visibility = View.GONE
            rootView.addView(imageView, 0)

            // 5. pin protected view
            pinProtectedView = inflater.inflate(
                R.layout.view_content_pin_protected,
                rootView,
                false
            )
            pinProtectedView.visibility = View.GONE
            rootView.addView(pinProtectedView, 0)

            // 6. error text view
            errorTextView = inflater.inflate(
                R.layout.text_view_error,
                rootView,
                false
            ) as TextView
            errorTextView.visibility = View.GONE
            rootView.addView(errorTextView, 0)

            // 7. message view
            messageView = inflater.inflate(
                R.layout.text_view_player_message,
                rootView,
                false
            ) as TimedTextView
            messageView.visibility = View.GONE
            val marginHorizontal = messageView.resources.getDimensionPixelSize(R.dimen.safe_area_horizontal)
            val marginVertical = messageView.resources.getDimensionPixelSize(R.dimen.safe_area_vertical)
            val messageLayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            messageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            // Keeps the message inside the safe area on all sides, anchored bottom-centre.
            messageLayoutParams.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical)
            rootView.addView(messageView, 0, messageLayoutParams)

            // 8. shutter
            shutterView = View(rootView.context)
            shutterView.setBackgroundResource(android.R.color.black)
            // The shutter is visible by default and covers the lower layers until it is hidden.
            rootView.addView(shutterView, 0)

            // 9. ad view
            adViewGroup = FrameLayout(rootView.context)
            rootView.addView(adViewGroup, 0)

            // 10. subtitle view
            subtitleView = SubtitleView(rootView.context, null)
            // Text height is a fraction of the view height: 4.33% of 1080 px is about 47 px.
            subtitleView.setFractionalTextSize(0.0433f)
            rootView.addView(subtitleView, 0)

            // 11. logo
            logoImageView = ImageView(rootView.context)
            logoImageView.scaleType = ImageView.ScaleType.FIT_CENTER
            rootView.addView(logoImageView, 0)

            // 12. radio background view
            radioBackgroundView = RadioBackgroundView(rootView.context)
            radioBackgroundView.visibility = View.GONE
            rootView.addView(radioBackgroundView, 0)

            // 13. unicast surface view
            unicastSurfaceView = SurfaceView(rootView.context)
            // A secure surface is excluded from screenshots and from non-secure displays.
            unicastSurfaceView.setSecure(true)
            unicastSurfaceView.visibility = View.GONE
            // The internal callback always records surfaceState, even when no surfaceCallback is
            // set yet. Events are forwarded only once one is set.
            unicastSurfaceView.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceChanged(
                    holder: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int
                ) {
                    surfaceCallback?.surfaceChanged(holder, format, width, height)
                }

                override fun surfaceCreated(holder: SurfaceHolder) {
                    surfaceState = 1
                    surfaceCallback?.surfaceCreated(holder)
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    surfaceState = 2
                    surfaceCallback?.surfaceDestroyed(holder)
                }
            })
            rootView.addView(unicastSurfaceView, 0)
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dropped so that callbacks arriving after teardown reach no player.
        playerCallback = null
        playerCallbacks = null
        actionItems.clear()
        actionBindings.clear()
    }

    override fun showControlsOverlay(runAnimation: Boolean) {
        // While the controls are disabled (e.g. hints are shown) the overlay stays hidden.
        if (!controlsOn) return
        super.showControlsOverlay(true)
        if (clockPending) {
            clockView.visibility = View.VISIBLE
        }
    }

    override fun getAdOverlayInfos(): List<AdOverlayInfo> {
        // The clock is registered under the value 3.
        return listOf(AdOverlayInfo(clockView, 3))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The superclass hides the control overlay without animation, only on the first view
        // creation, not on re-creation.
        super.onViewCreated(view, savedInstanceState)
        setOnItemViewClickedListener(ItemClickRouter(this, 1))
        setOnItemViewSelectedListener(SelectionListener(this))
        playerCallback?.onStop()
    }

    override fun onError(index: Int, sequence: CharSequence?) {
        playerCallback?.setTitle(sequence)
    }

    override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {
        // Only forces the lazy resource read; its value is not used here.
        aspectRatioFixed
    }

    /** Whether the controls overlay may be shown; see [setControlsEnabled]. */
    private var controlsOn = true

    /** Whether the controls overlay may be shown (the glue swallows OK keys while it may not). */
    val controlsEnabled: Boolean
        get() = controlsOn

    /** The player's callbacks, under the name the glues and the player screens use. */
    var playerListener: PlayerCallbacks?
        get() = playerCallback
        set(value) {
            playerCallback = value
            playerCallbacks = value
        }

    /** Turns the controls overlay on or off; turning it off also hides it. */
    fun setControlsEnabled(enabled: Boolean) {
        controlsOn = enabled
        if (!enabled) {
            hideControlsOverlay(true)
        }
    }

    /** Shows or hides the controls overlay (animated). */
    fun setOverlayVisible(visible: Boolean) {
        if (visible) showControlsOverlay(true) else hideControlsOverlay(true)
    }

    /** Back inside the player: hides the controls overlay. */
    open fun onBackPressed() {
        hideControlsOverlay(true)
    }

    open fun onPlayerReleased() {
        playerCallback?.onPlay()
    }

    open fun onPlayerStateChanged(playing: Boolean) {
        playerCallback?.onRewind()
    }

    override fun getAdViewGroup(): ViewGroup {

        return adViewGroup
    }

    companion object {

        const val DEFAULT_SURFACE_STATE = 0
    }
}
