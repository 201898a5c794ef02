/*
 * Shows a detail poster in two image views that Coil fills whenever model is set. The landscape
 * view always loads the image and blurs it when the known size is portrait. The portrait view
 * shows the image only for portrait or portraitOnly models. load wraps a bare URL into a model of
 * unknown size, and hide clears the model, cancels both loads and hides the portrait view.
 */
package eu.obvano.tv.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import br.yplay.yplaytv.R
import app.account.appendSize320
import coil.Coil
import coil.request.ImageRequest
import coil.transform.BlurTransformation
import coil.util.CoilUtils
import eu.obvano.tv.databinding.ViewDetailPosterBinding
import app.tv.cards.DetailPosterModel

class DetailPosterView(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {
    val binding = ViewDetailPosterBinding.inflate(LayoutInflater.from(context), this, true)

    private val posterSize = resources.getDimensionPixelSize(R.dimen.detail_poster_size)

    var model: DetailPosterModel? = null
        set(value) {
            field = value

            // Portrait needs both sizes known and width below height: 600x900 is portrait, while
            // 900x600 or a missing height is not, so a model from load is never portrait.
            val isPortrait = (value?.imageHeight != null && value?.imageWidth != null && value.imageWidth!! < value.imageHeight!!)
            val isPortraitOnly = value?.portraitOnly == true

            // For a portrait image both views request the appendSize320 URL, while a landscape
            // image keeps its plain URL in the background view.
            val normalPoster = if (!isPortrait) value?.image else value?.image?.appendSize320()
            // A portraitOnly model still shows the portrait view when its size is unknown or
            // landscape, and its background is then loaded unblurred.
            val portraitPoster = if (isPortrait || isPortraitOnly) value?.image?.appendSize320() else null

            with(binding.imageViewPoster) {
                val imageLoader = Coil.imageLoader(context)
                val requestBuilder = ImageRequest.Builder(context)
                requestBuilder.data(normalPoster)
                requestBuilder.target(this)
                requestBuilder.crossfade(true)
                // Only the portrait case blurs the background, which sits behind the sharp
                // portrait view.
                if (isPortrait) {
                    requestBuilder.transformations(BlurTransformation(this@DetailPosterView.context))
                }
                imageLoader.enqueue(requestBuilder.build())
            }

            with(binding.imageViewPosterPortrait) {
                // portraitPoster is null for a null model and for a landscape image not marked
                // portraitOnly, and both cases hide this view.
                isVisible = portraitPoster != null
                layoutParams = layoutParams.apply {
                    // A portrait image fixes the height to posterSize and wraps the width, and
                    // otherwise the width is fixed and the height wraps.
                    height = if (isPortrait) posterSize else ViewGroup.LayoutParams.WRAP_CONTENT
                    width = if (!isPortrait) posterSize else ViewGroup.LayoutParams.WRAP_CONTENT
                }
                val imageLoader = Coil.imageLoader(context)
                val requestBuilder = ImageRequest.Builder(context)
                requestBuilder.data(portraitPoster)
                requestBuilder.target(this)
                requestBuilder.crossfade(true)
                imageLoader.enqueue(requestBuilder.build())
            }
        }

    init {
        with(binding.imageViewPosterPortrait) {
            // The portrait image is clipped to the view's outline, which comes from its background
            // by default.
            clipToOutline = true
        }
    }

    /** Shows [url] as the poster; its size is unknown here, so it is drawn as a landscape poster. */
    fun load(url: String) {
        model = DetailPosterModel(url, null, null, false)
    }

    /**
     * Clears both poster images and stops their loads. The texts of [binding] stay as they are, and
     * the fragment keeps deciding whether the landscape image view shows at all.
     */
    fun hide() {
        // The setter still runs here and enqueues loads with null data, and the dispose calls that
        // follow cancel any request on each view, so a late result cannot refill a cleared image.
        model = null
        with(binding.imageViewPoster) {
            CoilUtils.dispose(this)
            setImageDrawable(null)
        }
        with(binding.imageViewPosterPortrait) {
            CoilUtils.dispose(this)
            setImageDrawable(null)
            isVisible = false
        }
    }
}
