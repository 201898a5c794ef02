/*
 * Shows the age-rating image for each emitted Rating, loading its size-96 URL with Coil, and hides
 * the view when the rating is null.
 */
package app.tv.presenters

import android.view.View
import coil.load
import eu.obvano.tv.databinding.HoverCardBinding
import eu.obvano.data.model.Rating
import kotlinx.coroutines.flow.FlowCollector
import app.account.appendSize96

class ChannelLogoCollector(private val binding: HoverCardBinding) :
    FlowCollector<Rating?> {
    override suspend fun emit(value: Rating?) {
        binding.imageViewRating.load(value?.imageUrl?.appendSize96())
        binding.imageViewRating.visibility =
            if (value == null) View.GONE else View.VISIBLE
    }
}
