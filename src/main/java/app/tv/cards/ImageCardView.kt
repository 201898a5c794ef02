/*
 * A focusable image card that inflates card_home_image, binds its surface container, surface and
 * poster, and sizes its root view from the row style. Width comes from the preview ratio in
 * preview mode, otherwise from imageAspectRatio when set, otherwise it wraps the content. Entering
 * preview mode also shows the surface container. Selection schedules the holder's focus runnable
 * after one second and deselection leaves preview mode, cancels the runnable and stops the
 * preview.
 */
package app.tv.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import br.yplay.yplaytv.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import ui.callbacks.CardSelectionCallback as PreviewInfoRunnable
import app.tv.presenters.PreviewCardPresenter2
import domain.RowStyle
import eu.obvano.tv.databinding.ImageCardBinding
import kotlin.math.roundToInt

class ImageCardView(context: Context) : FrameLayout(context) {

  val binding: ImageCardBinding

  init {
    // With this card as parent the root gets layout params before addView, which updateCardSize
    // edits.
    val view = LayoutInflater.from(context).inflate(R.layout.card_home_image, this, false)
    addView(view)
    binding = bindCardHomeImage(view)
    setBackgroundResource(android.R.color.transparent)
    isFocusable = true
  }

  // Looks up the views of the card_home_image layout, failing on the first missing one
  private fun bindCardHomeImage(view: View): ImageCardBinding {
    val cardArfl = ViewBindings.findChildViewById<View>(view, R.id.card_arfl) as AspectRatioFrameLayout?
      ?: throw missingView(view, R.id.card_arfl)
    // The layout's top element must be a FrameLayout, as it is cast rather than looked up.
    val cardRoot = view as FrameLayout
    val cardSurfaceView = ViewBindings.findChildViewById<View>(view, R.id.card_surface_view) as SurfaceView?
      ?: throw missingView(view, R.id.card_surface_view)
    val imageViewPoster = ViewBindings.findChildViewById<View>(view, R.id.imageViewPoster) as ImageView?
      ?: throw missingView(view, R.id.imageViewPoster)
    return ImageCardBinding(
      cardArfl,
      cardRoot,
      cardSurfaceView,
      imageViewPoster,
    )
  }

  private fun missingView(view: View, viewId: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))

  /**
   * Same scaling as the home card: with a 200 px dimension, Large 300, LargeWide 240, NormalWide
   * 140, SmallWide 100, otherwise 200.
   */
  private fun getStyleCardHeight(): Int =
    when (style) {
      RowStyle.Large -> (resources.getDimensionPixelSize(R.dimen.category_card_height) * 1.5).roundToInt()
      RowStyle.LargeWide -> (resources.getDimensionPixelSize(R.dimen.category_card_height) * 1.2).roundToInt()
      RowStyle.NormalWide -> (resources.getDimensionPixelSize(R.dimen.category_card_height) * 0.7).roundToInt()
      RowStyle.SmallWide -> (resources.getDimensionPixelSize(R.dimen.category_card_height) * 0.5).roundToInt()
      else -> resources.getDimensionPixelSize(R.dimen.category_card_height)
    }

  var style: RowStyle = RowStyle.Normal
    set(value) {
      field = value
      updateCardSize()
    }

  /**
   * Has no setter, so a new value takes effect only on the next updateCardSize, for example
   * through style or previewAspectRatio.
   */
  var imageAspectRatio: Float? = null

  /**
   * Not clamped, unlike the home card, and every assignment resizes the card.
   */
  var previewAspectRatio: Float = 16f / 9f
    set(value) {
      field = value
      updateCardSize()
    }

  fun updateCardSize() {
    binding.cardRoot.layoutParams = binding.cardRoot.layoutParams.apply {
      // The local copy lets the null check below smart-cast the mutable property to a Float.
      val imageAspectRatio = imageAspectRatio

      height = getStyleCardHeight()
      // Preview mode wins over the image ratio; with a 200 px height and an image ratio of 0.75
      // the width is 150 px.
      width = when {
        inPreviewMode -> getStyleCardHeight().times(previewAspectRatio).roundToInt()
        imageAspectRatio != null -> getStyleCardHeight().toFloat().times(imageAspectRatio).roundToInt()
        else -> ViewGroup.LayoutParams.WRAP_CONTENT
      }
    }
  }

  override fun setSelected(selected: Boolean) {
    super.setSelected(selected)

    // Clear inPreviewMode if we lose focus
    if (!selected) {
      inPreviewMode = false
    }

    // The listener holds the card and its view holder; the preview starts after a delay
    selectedListener?.let { listener ->
      with(listener as PreviewInfoRunnable) {
        val viewHolder = holder as PreviewCardPresenter2.PreviewViewHolder
        with(cardView as ImageCardView) {
          // Removing the pending runnable first leaves at most one preview start queued.
          removeCallbacks(viewHolder.focusListener)
          if (selected) {
            // The preview starts only after one second of continuous selection.
            postDelayed(viewHolder.focusListener, 1000L)
          }
          else {
            viewHolder.stopPreview()
          }
        }
      }
    }
  }

  var inPreviewMode: Boolean = false
    set(value) {
      if (field != value) {
        field = value
        // The surface container is visible only while previewing, so the poster alone shows
        // otherwise.
        binding.cardArfl.visibility = if (value) View.VISIBLE else View.GONE
        updateCardSize()
      }
    }

  var selectedListener: OnSelectedListener? = null

  interface OnSelectedListener
}
