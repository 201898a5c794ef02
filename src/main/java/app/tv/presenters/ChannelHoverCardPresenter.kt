/*
 * Fills a Leanback hover card with the event now airing on a card's channel and with that event's
 * age-rating image. onCreateViewHolder builds the date and time formats once and shares them
 * across cards. onBindViewHolder moves the holder to STARTED and launches an event lookup whose
 * emissions rewrite the card; when an event has an age, it starts a nested rating lookup.
 * onUnbindViewHolder returns the holder to CREATED and cancels every lookup it launched.
 */
package app.tv.presenters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import br.yplay.yplaytv.R
import eu.obvano.tv.databinding.HoverCardBinding
import app.util.addIfNotNull
import app.extensions.updateVisibility
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import app.home.model.HomeCardModel
import app.detail.DateFormatting
import app.detail.EventHolder
import app.detail.RatingHolder

class ChannelHoverCardPresenter(
    private val currentEventProvider: EventHolder,
    private val ratingProvider: RatingHolder,
) : Presenter() {

    /**
     * Both formats are set by the first onCreateViewHolder and reused for every later bind; they
     * are lateinit, so binding before any create would throw.
     */
    lateinit var dateFormat: SimpleDateFormat
    lateinit var timeFormat: DateFormat

    // The holder is STARTED while bound and CREATED otherwise, so its flows only run while bound.
    class HoverViewHolder(val binding: HoverCardBinding) : Presenter.ViewHolder(binding.root),
        LifecycleOwner {

        /**
         * Each holder owns its registry, so each card's coroutines follow only that card's bind
         * state.
         */
        val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

        init {
            // Starting at CREATED keeps launchWhenStarted blocks suspended until a bind raises the
            // state.
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }

        override val lifecycle: Lifecycle
            get() = lifecycleRegistry
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val context = parent.context
        if (!::dateFormat.isInitialized) {
            // Asks the locale for its best order of full month name and day number, so the date
            // reads naturally in each language.
            val pattern = android.text.format.DateFormat.getBestDateTimePattern(
                Locale.getDefault(),
                "MMMMd"
            )
            dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        }
        if (!::timeFormat.isInitialized) {
            // Follows the device's 12- or 24-hour setting for the start and end times.
            timeFormat = android.text.format.DateFormat.getTimeFormat(context)
        }
        val binding = HoverCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HoverViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        // Unexpected holders, non-card items and cards without a channel leave the view and its
        // lifecycle untouched.
        if (viewHolder !is HoverViewHolder) {
            return
        }
        val cardModel = item as? HomeCardModel ?: return
        if (cardModel.channelId == null) {
            return
        }
        // Raised before the launch, so the lookup block starts at once instead of waiting.
        viewHolder.lifecycleRegistry.currentState = Lifecycle.State.STARTED

        val binding = viewHolder.binding
        viewHolder.lifecycleScope.launchWhenStarted {
            // Looks up the event at bind time; a failing flow becomes a null emission, which
            // clears the card rather than crashing.
            currentEventProvider.currentEventFindWithChannelIdAtDateCoroutine(cardModel.channelId, Date())
                .catch { emit(null) }
                .collect {
                    if (it == null) {
                        binding.imageViewRating.visibility = View.GONE
                        binding.progressBarEventProgress.visibility = View.GONE
                        binding.textViewDescription.text = null
                        binding.textViewTitle.text = null
                        binding.textViewSubtitle.text = null
                        return@collect
                    }

                    // INVISIBLE keeps the rating's space reserved until a rating arrives or a
                    // lookup hides it.
                    binding.imageViewRating.visibility = View.INVISIBLE

                    // Elapsed share of the event in percent
                    binding.progressBarEventProgress.progress = ((1 - (it.end.time - System.currentTimeMillis()).toDouble() / (it.end.time - it.start.time).toDouble()) * 100).roundToInt()
                    // For an event from 20:00 to 21:00 viewed at 20:15, remaining 45 of 60 minutes
                    // gives (1 - 0.75) * 100 = 25.
                    binding.progressBarEventProgress.visibility = View.VISIBLE
                    binding.textViewDescription.text = it.description
                    binding.textViewTitle.text = it.title

                    val hoverContext = binding.root.context

                    // The first entry joins genre and "(episode)" with a space and is empty when
                    // both are null; the second is day, start time, the "to" label and end time.
                    val textViewLines = mutableListOf<String?>()
                    textViewLines += buildList<String> {
                        addIfNotNull(it.genre)
                        addIfNotNull(it.episode?.let { episode -> "($episode)" })
                    }.joinToString(" ")
                    textViewLines += "%s, %s %s %s".format(
                        DateFormatting.formatDay(hoverContext, dateFormat, it.start),
                        timeFormat.format(it.start),
                        hoverContext.getString(R.string.label_to),
                        timeFormat.format(it.end),
                    )
                    // Both entries are joined with a spaced bullet.
                    binding.textViewSubtitle.text = textViewLines.joinToString(" \u2022 ")
                    binding.textViewSubtitle.updateVisibility()
                    // Without an age the rating image stays INVISIBLE. Each event emission that
                    // has an age launches another rating lookup, and cancelChildren on unbind
                    // stops these too.
                    it.age?.let { age ->
                        viewHolder.lifecycleScope.launchWhenStarted {
                            ratingProvider.ratingProviderFindWithAgeCoroutine(age)
                                .catch { emit(null) }
                                .collect(ChannelLogoCollector(binding))
                        }
                    }
                }
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        if (viewHolder !is HoverViewHolder) {
            return
        }
        viewHolder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        // Pausing alone would let the previous channel's lookups resume on the next bind.
        viewHolder.lifecycleScope.coroutineContext.cancelChildren()
    }
}
