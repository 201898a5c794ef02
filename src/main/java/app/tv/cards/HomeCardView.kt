/*
 * A Leanback card that inflates the card_home layout, gathers its badge, poster, surface, progress
 * and text views into one binding, and sizes its root view from the row style. Changing style or
 * inPreviewMode recomputes the root's layout params through updateCardSize. In preview mode the
 * width follows the height times previewAspectRatio. Selection drives the rest: on select it may
 * show the progress bar and schedules the view holder's surface runnable after one second; on
 * deselect it leaves preview mode, cancels that runnable and stops the preview.
 */
package app.tv.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.BaseCardView
import androidx.viewbinding.ViewBindings
import ui.callbacks.CardSelectionCallback
import br.yplay.yplaytv.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import eu.obvano.tv.views.ProviderTintedProgressBar
import eu.obvano.tv.databinding.BadgeBinding
import eu.obvano.tv.databinding.BadgeCardBinding
import eu.obvano.tv.databinding.BadgePornhubBinding
import eu.obvano.tv.databinding.BadgeXVideosBinding
import app.tv.presenters.HomeCardModelPresenterWithPreview as HomeCardPresenterWithPreview
import domain.RowStyle
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class HomeCardView(context: Context) : BaseCardView(context) {

  val binding: BadgeCardBinding

  init {
    // Passing this card as parent with attachToRoot false gives the inflated root layout params
    // from this parent before addView, so updateCardSize always finds non-null params to edit.
    val view = LayoutInflater.from(context).inflate(R.layout.card_home, this, false)
    addView(view)
    binding = bindCardHome(view)
    setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    isFocusable = true
  }

  // Looks up the views of the card_home layout, failing on the first missing one
  private fun bindCardHome(view: View): BadgeCardBinding {
    // Each lookup is cast to its expected view type, so a view of another type throws
    // ClassCastException rather than the missing-view exception.
    val badgeItemLocked = ViewBindings.findChildViewById<View>(view, R.id.badgeItemLocked) as ImageView?
      ?: throw missingView(view, R.id.badgeItemLocked)
    val badgePornhub = ViewBindings.findChildViewById<View>(view, R.id.badgePornhub) as ImageView?
      ?: throw missingView(view, R.id.badgePornhub)
    val badgeXVideos = ViewBindings.findChildViewById<View>(view, R.id.badgeXVideos) as ImageView?
      ?: throw missingView(view, R.id.badgeXVideos)
    val badgeYouTube = ViewBindings.findChildViewById<View>(view, R.id.badgeYouTube) as ImageView?
      ?: throw missingView(view, R.id.badgeYouTube)
    val cardArfl = ViewBindings.findChildViewById<View>(view, R.id.card_arfl) as AspectRatioFrameLayout?
      ?: throw missingView(view, R.id.card_arfl)
    // The root is cast rather than looked up, so the layout's top element must be a FrameLayout.
    val cardRoot = view as FrameLayout
    val cardSurfaceView = ViewBindings.findChildViewById<View>(view, R.id.card_surface_view) as SurfaceView?
      ?: throw missingView(view, R.id.card_surface_view)
    val imageViewPoster = ViewBindings.findChildViewById<View>(view, R.id.image_view_poster) as ImageView?
      ?: throw missingView(view, R.id.image_view_poster)
    val progressBarFollowProgress = ViewBindings.findChildViewById<View>(view, R.id.progressBarFollowProgress) as ProviderTintedProgressBar?
      ?: throw missingView(view, R.id.progressBarFollowProgress)
    val textViewUnavailable = ViewBindings.findChildViewById<View>(view, R.id.text_view_unavailable) as TextView?
      ?: throw missingView(view, R.id.text_view_unavailable)
    return BadgeCardBinding(
      BadgeBinding(badgeItemLocked, 0),
      BadgePornhubBinding(badgePornhub),
      BadgeXVideosBinding(badgeXVideos),
      BadgeBinding(badgeYouTube, 1),
      cardArfl,
      cardRoot,
      cardSurfaceView,
      imageViewPoster,
      progressBarFollowProgress,
      textViewUnavailable,
    )
  }

  /**
   * Only builds the exception and callers throw it; the message carries the full resource name of
   * the missing id.
   */
  private fun missingView(view: View, viewId: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))

  /**
   * Scales the shared height dimension by style; with a 200 px dimension, Large gives 300,
   * LargeWide 240, NormalWide 140, SmallWide 100, and Normal or any other style keeps 200.
   */
  private fun getStyleCardHeight(): Int =
    when (style) {
      RowStyle.Large -> (resources.getDimensionPixelSize(R.dimen.category_card_height) * 1.5).roundToInt()
      RowStyle.LargeWide -> (resources.getDimensionPixelSize(R.dimen.category_card_height) * 1.2).roundToInt()
      RowStyle.NormalWide -> (resources.getDimensionPixelSize(R.dimen.category_card_height) * 0.7).roundToInt()
      RowStyle.SmallWide -> (resources.getDimensionPixelSize(R.dimen.category_card_height) * 0.5).roundToInt()
      else -> resources.getDimensionPixelSize(R.dimen.category_card_height)
    }

  /**
   * Large scales the width dimension, while the wide styles derive a 16:9 width from their scaled
   * height; with a 200 px height, LargeWide gives 240/9*16 ≈ 427, NormalWide 140/9*16 ≈ 249 and
   * SmallWide 100/9*16 ≈ 178.
   */
  private fun getStyleCardWidth(): Int =
    when (style) {
      RowStyle.Large -> (resources.getDimensionPixelSize(R.dimen.category_card_width) * 1.5).roundToInt()
      RowStyle.LargeWide -> (resources.getDimensionPixelSize(R.dimen.category_card_height) * 1.2 / 9 * 16).roundToInt()
      RowStyle.NormalWide -> (resources.getDimensionPixelSize(R.dimen.category_card_height) * 0.7 / 9 * 16).roundToInt()
      RowStyle.SmallWide -> (resources.getDimensionPixelSize(R.dimen.category_card_height) * 0.5 / 9 * 16).roundToInt()
      else -> resources.getDimensionPixelSize(R.dimen.category_card_width)
    }

  /**
   * Every assignment resizes, even when the value is unchanged; the initial value does not run the
   * setter.
   */
  var style: RowStyle = RowStyle.Normal
    set(value) {
      field = value
      updateCardSize()
    }

  /**
   * Read only in setSelected: the progress bar shows only while the card is selected and this flag
   * is true.
   */
  var progressBarVisibleWhenSelected: Boolean = false

  var previewAspectRatio: Float = 16f / 9f
    set(value) {
      // Clamps to 0.5..21/9, so 3.0 becomes about 2.33 and 0.2 becomes 0.5; the setter does not
      // resize, so a new ratio applies at the next updateCardSize.
      field = max(0.5f, min(value, 21f / 9f))
    }

  fun updateCardSize() {
    // Reassigning the edited params makes the view lay itself out again with the new size.
    binding.cardRoot.layoutParams = binding.cardRoot.layoutParams.apply {
      height = getStyleCardHeight()
      width = when {
        // Preview width is the style height times the ratio, for example 200 × 16/9 ≈ 356 px.
        inPreviewMode -> getStyleCardHeight().times(previewAspectRatio).roundToInt()
        else -> getStyleCardWidth()
      }
    }
  }

  override fun setSelected(selected: Boolean) {
    super.setSelected(selected)

    // Clear inPreviewMode if we lose focus
    if (!selected) {
      inPreviewMode = false
    }

    // GONE also frees the bar's space when the card is not selected or the flag is off.
    binding.progressBarFollowProgress.visibility =
      if (selected && progressBarVisibleWhenSelected) View.VISIBLE else View.GONE

    // The listener holds the card and its view holder; the preview starts after a delay
    selectedListener?.let { listener ->
      with(listener as CardSelectionCallback) {
        // These casts throw ClassCastException if the listener is not a CardSelectionCallback or
        // its holder and card are of other types.
        val viewHolder = holder as HomeCardPresenterWithPreview.ViewHolder
        with(cardView as HomeCardView) {
          // Clearing any pending runnable first keeps at most one queued, so quick focus changes
          // never start a stale preview.
          removeCallbacks(viewHolder.surfaceListener)
          if (selected) {
            // The preview starts only if the card stays selected for 1000 ms; a deselection before
            // then removes the runnable above.
            postDelayed(viewHolder.surfaceListener, 1000L)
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
      // Only a real change resizes, so repeated deselection costs nothing.
      if (field != value) {
        field = value
        updateCardSize()
      }
    }

  /**
   * When null, selection changes only the progress bar and preview mode, and no preview is
   * scheduled or stopped.
   */
  var selectedListener: OnSelectedListener? = null

  /**
   * Has no members; setSelected casts the listener to CardSelectionCallback to reach the card and
   * holder.
   */
  interface OnSelectedListener

}
