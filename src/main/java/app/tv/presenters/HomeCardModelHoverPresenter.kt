/*
 * Fills Leanback home cards with a title, channel logo, a " • "-joined subtitle line, a
 * description and an age-rating icon. Each ViewHolder is its own LifecycleOwner, so a coroutine
 * launched on its lifecycleScope fetches the rating icon and hands it to RatingImageCollector. The
 * holder is CREATED when built, STARTED on bind, and set back to CREATED on unbind, which also
 * cancels the rating coroutine so it cannot draw onto a recycled card. onCreateViewHolder must run
 * before onBindViewHolder, because it sets up the date and time formats that binding reads.
 */
package app.tv.presenters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.leanback.widget.Presenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.account.appendSize96
import eu.obvano.data.model.Rating
import eu.obvano.tv.databinding.HomeCardBinding
import app.detail.DateFormatting
import app.detail.RatingProvider
import app.detail.getRating
import app.home.model.HomeCardModel
import app.util.addIfNotNull
import app.util.hideIfEmpty
import br.yplay.yplaytv.R
import coil.load
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class HomeCardModelHoverPresenter(
    private val ratingProvider: RatingProvider,
) : Presenter() {

    /**
     * Its registry is driven only by this presenter's bind and unbind calls, not by any fragment
     * or activity.
     */
    class ViewHolder(
        val binding: HomeCardBinding,
    ) : Presenter.ViewHolder(binding.root), LifecycleOwner {

        val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

        init {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }

        override val lifecycle: Lifecycle get() = lifecycleRegistry
    }

    /**
     * Shows the icon only for a non-null rating and hides it for null, so a failed lookup leaves
     * no empty space.
     */
    private class RatingImageCollector(
        private val binding: HomeCardBinding,
    ) : FlowCollector<Rating?> {
        override suspend fun emit(value: Rating?) {
            binding.imageViewRating.load(value?.logo?.appendSize96())
            binding.imageViewRating.visibility = if (value != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Shared by every holder and built once, from the locale in effect when the first holder is
     * created.
     */
    private lateinit var dateFormat: SimpleDateFormat
    private lateinit var timeFormat: DateFormat

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        if (viewHolder is ViewHolder && item is HomeCardModel) {
            viewHolder.lifecycleRegistry.currentState = Lifecycle.State.STARTED
            viewHolder.binding.apply {
                val context = textViewSubtitle.context

                title.text = item.title
                image.load(item.channelLogo?.appendSize96())
                image.isVisible = item.channelLogo != null

                // Subtitle and episode are first joined by a space, for example "News (3)", and
                // that text is then joined with the other parts by " • ".
                textViewSubtitle.text = ArrayList<String>().also {
                    it.addIfNotNull(
                        ArrayList<String>().also {
                            it.addIfNotNull(item.subtitle)
                            it.addIfNotNull(item.episode?.let { "($it)" })
                        }.joinToString(" ")
                    )
                    it.addIfNotNull(item.channelName)
                    it.addIfNotNull(
                        if (item.start != null && item.end != null) {
                            String.format(
                                "%s, %s %s %s",
                                DateFormatting.formatDay(
                                    context,
                                    dateFormat,
                                    item.start!!,
                                ),
                                timeFormat.format(item.start),
                                context.getString(R.string.label_to),
                                timeFormat.format(item.end),
                            )
                        } else {
                            null
                        }
                    )
                    it.addIfNotNull(
                        item.expiration?.let {
                            DateFormatting.formatExpiry(context, it)
                        }
                    )
                    it.addIfNotNull(
                        if (item.duration != null && item.duration!! > 0 && item.follow != null && item.follow!! > 0) {
                            String.format(
                                "%d %s",
                                TimeUnit.SECONDS.toMinutes(item.duration!! - item.follow!!),
                                context.getString(R.string.label_minutes_left),
                            )
                        } else {
                            null
                        }
                    )
                }.joinToString(" • ")
                textViewSubtitle.hideIfEmpty()

                description.text = item.description
                description.hideIfEmpty()

                // The divider shows only when something sits beside it: the channel logo or a
                // non-empty subtitle.
                divider.isVisible = item.channelLogo != null || textViewSubtitle.isVisible

                // A reused holder may still show the previous item's icon, so it is hidden until
                // the collector decides.
                imageViewRating.isVisible = false

                item.rating?.toInt()?.let { age ->
                    // The rating icon is loaded while this holder's own lifecycle allows it.
                    viewHolder.lifecycleScope.launchWhenCreated {
                        ratingProvider.getRating(age)
                            .catch {
                                emit(null)
                            }.collect(RatingImageCollector(viewHolder.binding))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context

        // The check makes this run only once, on the first holder, so every later holder reuses
        // the same formatter.
        if (!::dateFormat.isInitialized) {
            dateFormat = SimpleDateFormat(
                android.text.format.DateFormat.getBestDateTimePattern(
                    Locale.getDefault(),
                    "MMMMd",
                ),
                Locale.getDefault(),
            )
        }

        if (!::timeFormat.isInitialized) {
            // Follows the device's 12/24-hour setting as read from the first parent's context.
            timeFormat = android.text.format.DateFormat.getTimeFormat(context)
        }

        return ViewHolder(
            HomeCardBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    override fun onUnbindViewHolder(holder: Presenter.ViewHolder) {
        if (holder is ViewHolder) {
            holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
            // Cancels any rating load still running, so it cannot later set an icon on a holder
            // that now shows another item.
            holder.lifecycleScope.coroutineContext.cancelChildren()
        }
    }
}
