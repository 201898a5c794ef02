/*
 * Binds a DetailContentState into a NowPlayingDetailView card for a Leanback list.
 * onCreateViewHolder builds the card and lazily prepares a date formatter and a time formatter,
 * which all holders of one presenter share. onBindViewHolder then pushes each field of the state
 * into the card's binding: it toggles button and image visibility, sizes the poster box and builds
 * the date and subtitle lines. Button clicks go through contentInfo, which is read only when a
 * click happens, so it can be set or replaced after binding.
 */
package app.tv.presenters

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.leanback.widget.Presenter
import app.account.appendSize720
import app.account.appendSize96
import app.detail.DateFormatting
import app.detail.DetailContentState
import app.detail.OnPositionListener
import app.tv.cards.NowPlayingDetailView
import br.yplay.yplaytv.R
import coil.load
import app.util.addIfNotNull
import app.util.makeVisible
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class DetailPresenter : Presenter() {
    /**
     * Built from the locale's best month-and-day pattern; binding reads it for the start date, so
     * onCreateViewHolder must have run at least once before any bind.
     */
    private lateinit var dateFormat: SimpleDateFormat
    private lateinit var timeFormat: DateFormat
    @JvmField
    var contentInfo: OnPositionListener? = null

    /** The same as [contentInfo] (DispatchingClickListener, in Java, calls it so). */
    fun getContentInfo(): OnPositionListener? = contentInfo

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val context = parent.context

        // The isInitialized guards build each formatter only once per presenter; the locale and
        // context are read on the first creation only.
        if (!::dateFormat.isInitialized) {
            val pattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMMd")
            dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        }

        if (!::timeFormat.isInitialized) {
            // getTimeFormat follows the device's 12- or 24-hour setting.
            timeFormat = android.text.format.DateFormat.getTimeFormat(context)
        }

        val cardView = NowPlayingDetailView(context)
        return DetailViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        // Other holder or item types are skipped silently, and the view keeps whatever it last
        // showed.
        if (viewHolder !is DetailViewHolder || item !is DetailContentState) {
            return
        }

        val binding = viewHolder.cardView.binding
        binding.buttonMyList.isVisible = item.isMyListButtonVisible
        binding.buttonMyList.setState(item.myListButtonState)

        // With no category name, a generic label is used. The button shows only when categoryId is
        // set, whatever the name.
        binding.buttonOpenCategory.text = item.categoryName
            ?: binding.buttonOpenCategory.resources.getString(R.string.label_go_to_category_detail)
        binding.buttonOpenCategory.isVisible = item.categoryId != null
        binding.buttonPlayFromBeginning.isVisible = item.isPlayButtonEnabled
        binding.buttonRecord.setState(item.recordingButtonState)
        binding.buttonRecord.isVisible = item.isRecordingButtonVisible
        binding.imageViewImdb.isVisible = item.imdbRating != null

        binding.imageViewChannelLogo.load(item.channelLogo?.appendSize96())
        binding.imageViewChannelLogo.isVisible = !item.channelLogo.isNullOrBlank()

        // Size the poster container to the image's aspect ratio within the poster size
        val posterContainer = binding.posterContainer
        val posterWidth = item.image?.imageWidth?.toFloat()
        val posterHeight = item.image?.imageHeight?.toFloat()
        var containerWidth = WRAP_CONTENT
        var containerHeight = WRAP_CONTENT

        // With known dimensions, the poster fills a container sized to its aspect ratio, and
        // posterHeight > 0 keeps the division valid. Otherwise the image sizes itself through
        // adjustViewBounds and the container wraps it.
        if (posterWidth != null && posterHeight != null && posterHeight > 0) {
            binding.imageViewPoster.adjustViewBounds = false
            val newLayoutParams = binding.imageViewPoster.layoutParams
            newLayoutParams.width = MATCH_PARENT
            newLayoutParams.height = MATCH_PARENT
            binding.imageViewPoster.layoutParams = newLayoutParams

            val ratio = posterWidth / posterHeight
            val maxSize = posterContainer.resources.getDimensionPixelSize(R.dimen.detail_poster_size)

            // With a maxSize of 300, a 200x300 image gives ratio 0.667 and a 200x300 box. A
            // 600x300 image gives ratio 2 and a 300x150 box, and a square image gets 300x300, so
            // the longer side equals maxSize.
            if (ratio < 1) {
                containerWidth = maxSize.times(ratio).roundToInt()
                containerHeight = maxSize
            } else if (ratio > 1) {
                containerWidth = maxSize
                containerHeight = maxSize.div(ratio).roundToInt()
            } else {
                containerWidth = maxSize
                containerHeight = maxSize
            }
        } else {
            binding.imageViewPoster.adjustViewBounds = true
            val newLayoutParams = binding.imageViewPoster.layoutParams
            newLayoutParams.width = WRAP_CONTENT
            newLayoutParams.height = WRAP_CONTENT
            binding.imageViewPoster.layoutParams = newLayoutParams
        }

        // Both sizes are reassigned on every bind, so a recycled holder does not keep the previous
        // item's box.
        val containerLayoutParams = posterContainer.layoutParams
        containerLayoutParams.width = containerWidth
        containerLayoutParams.height = containerHeight
        posterContainer.layoutParams = containerLayoutParams

        binding.imageViewPoster.load(item.image?.image?.appendSize720()) {
            placeholder(R.drawable.ic_advert_placeholder)
        }

        binding.imageViewImdb.isVisible = item.imdbRating != null
        binding.imageViewRating.load(item.rating?.appendSize96())
        binding.imageViewRating.isVisible = item.rating != null

        binding.textViewDate.apply {
            val date = mutableListOf<String>()
            // addIfNotNull drops missing parts, so no stray separator appears. A duration of
            // 5,400,000 ms becomes 90 through toMinutes, which truncates, and is followed by the
            // minutes label.
            date.addIfNotNull(item.start?.let {
                String.format("%s %s", DateFormatting.formatter.formatDay(context, dateFormat, it), timeFormat.format(it))
            })
            date.addIfNotNull(item.duration?.let {
                String.format("%d%s", TimeUnit.MILLISECONDS.toMinutes(it.toLong()), context.getString(R.string.label_minutes_abbreviated))
            })
            // With neither start nor duration, the text is empty, yet the view is still made
            // visible.
            text = date.joinToString(" \u2022 ")
            makeVisible()
        }

        binding.textViewDescription.text = item.desc

        binding.textViewImdb.apply {
            // Rounds to one decimal in the default locale, so 7.46 becomes "7.5/10"; a null rating
            // gives null text.
            text = item.imdbRating?.let { String.format("%.1f/10", it) }
            makeVisible()
        }

        binding.textViewSubtitle.apply {
            val categories = mutableListOf<String>()
            val subtitle = mutableListOf<String>()
            subtitle.addIfNotNull(item.subtitle)
            // A blank episode is dropped, so subtitle "Pilot" with episode "S1E1" gives "Pilot
            // (S1E1)".
            subtitle.addIfNotNull(item.episode.let { if (it.isNullOrBlank()) null else String.format("(%s)", it) })
            // joinToString returns an empty string rather than null, so this entry is always
            // added, even when it is empty.
            categories.addIfNotNull(subtitle.joinToString(" "))
            categories.addIfNotNull(item.genres)
            categories.addIfNotNull(item.origin)
            categories.addIfNotNull(item.released)
            text = categories.joinToString(" \u2022 ")
            makeVisible()
        }

        binding.textViewTitle.text = item.title
        // Listeners are reattached on each bind and fetch contentInfo only when clicked. The
        // record and my-list handlers pass their own button to the callback.
        binding.buttonOpenCategory.setOnClickListener { contentInfo?.onOpenCategoryClicked() }
        binding.buttonPlayFromBeginning.setOnClickListener { contentInfo?.onPlayFromBeginningClicked() }
        binding.buttonRecord.setOnClickListener { contentInfo?.onRecordClicked(binding.buttonRecord) }
        binding.buttonMyList.setOnClickListener { contentInfo?.onMyListClicked(binding.buttonMyList) }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        // Nothing to release
    }

    /**
     * Wraps the card; the buy button is hidden once at creation, and this presenter never shows it
     * again.
     */
    class DetailViewHolder(val cardView: NowPlayingDetailView) : Presenter.ViewHolder(cardView) {
        init {
            cardView.binding.buttonBuy.isGone = true
        }
    }
}
