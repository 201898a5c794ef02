/*
 * A frame that stacks a center-cropped image under an inflated error text view and shows whichever
 * one the placeholder's type asks for. Image placeholders load their URL and hide the text; text
 * placeholders clear and hide the image. A null placeholder empties both and leaves both visible.
 */
package app.tv.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import br.yplay.yplaytv.R
import coil.load
import eu.obvano.data.model.LockedAssetPlaceholder
import yc.PlaceholderType

class LockedAssetView(context: Context) : FrameLayout(context) {

  /**
   * Added first, so the text view added next is drawn above it.
   */
  val imageView = ImageView(context)
    .apply {
      scaleType = ImageView.ScaleType.CENTER_CROP
    }
    .also {
      addView(it)
    }

  val textView: TextView = (LayoutInflater.from(context)
    .inflate(R.layout.text_view_error, this, false) as TextView)
    .also {
      addView(it)
    }

  var placeholder: LockedAssetPlaceholder? = null
    set(value) {
      field = value
      // Null clears both views but leaves both visible.
      if (value == null) {
        imageView.setImageDrawable(null)
        imageView.visibility = View.VISIBLE
        textView.text = null
        textView.visibility = View.VISIBLE
      }
      else {
        // Any other placeholder type changes nothing, so the views keep their previous content and
        // visibility.
        when (value.type) {
          PlaceholderType.Image -> {
            // Coil loads the image asynchronously, so the drawable appears after this setter
            // returns.
            imageView.load(value.imageUrl)
            imageView.visibility = View.VISIBLE
            textView.text = null
            textView.visibility = View.GONE
          }
          PlaceholderType.Text -> {
            imageView.setImageDrawable(null)
            imageView.visibility = View.GONE
            textView.text = value.text
            textView.visibility = View.VISIBLE
          }
          else -> Unit
        }
      }
    }
}
