/*
 * Keeps the login image view in step with the view model's loginImage: each distinct non-null
 * value resizes, positions and scales the view, then shows it and loads the url with a crossfade.
 */
package app.screens

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import br.yplay.yplaytv.R
import coil.load
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal suspend fun bindLoginImage(fragment: LoginFragment) {
    (fragment.viewModel).state
        .map { it.loginImage }
        .distinctUntilChanged()
        .filterNotNull()
        .collect { image ->
            with(fragment.binding.loginImage) {
                // Full size fills the parent, and otherwise the view is a square of
                // login_image_size.
                val dimen = if (image.fullSize) MATCH_PARENT else resources.getDimensionPixelSize(R.dimen.login_image_size)
                updateLayoutParams<FrameLayout.LayoutParams> {
                    width = dimen
                    height = dimen
                    // Full-size images get no start margin.
                    marginStart = if (image.fullSize) 0 else resources.getDimensionPixelSize(R.dimen.lb_guidedactions_list_padding_end)
                }
                // Crop fills a full-size view, while fit keeps the whole image inside the smaller
                // square.
                scaleType = if (image.fullSize) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
                isVisible = true
                load(image.url) {
                    crossfade(true)
                }
            }
        }
}
