/*
 * Binds each home card from its model and holds one pair of date and time formats per presenter.
 * Every view state is written on both branches of its check, so a holder recycled from another
 * item keeps none of that item's badges, lock or progress flag.
 */
package app.tv.presenters

import android.content.Context
import android.view.View
import androidx.leanback.widget.Presenter
import app.home.model.HomeCardModel
import app.model.ItemType
import coil.load
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Binds a [HomeCardModel] onto the [HomeCardView][app.tv.cards.HomeCardView] of a
 * [BaseViewHolder]: its size style, image, badges and watched progress. Subclasses create the
 * holders and add their own behaviour (previews) on top of this bind.
 */
abstract class BaseCardPresenter : ItemPresenter() {

    /** Day and time formats of the first parent's locale; see [ensureFormats]. */
    lateinit var dateFormat: SimpleDateFormat
    lateinit var timeFormat: DateFormat

    /** Creates [dateFormat] and [timeFormat] once, from the locale and settings of [context]. */
    fun ensureFormats(context: Context) {
        // The checks make repeated calls from each onCreateViewHolder cost nothing, and the
        // formats of the first call are kept.
        if (!::dateFormat.isInitialized) {
            // The skeleton gives the month name and the day, in the order the default locale uses.
            val pattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMMd")
            dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        }
        if (!::timeFormat.isInitialized) {
            // Follows the device's 12- or 24-hour setting at the time of the call.
            timeFormat = android.text.format.DateFormat.getTimeFormat(context)
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        if (viewHolder !is BaseViewHolder || item !is HomeCardModel) return
        val cardView = viewHolder.cardView
        val binding = cardView.binding
        cardView.style = item.rowStyle
        binding.imageViewPoster.load(item.image)
        binding.badgeItemLocked.root.visibility = if (item.isLocked) View.VISIBLE else View.GONE
        binding.badgePornhub.root.visibility = if (item.itemType == ItemType.Pornhub) View.VISIBLE else View.GONE
        binding.badgeXVideos.root.visibility = if (item.itemType == ItemType.XVideos) View.VISIBLE else View.GONE
        binding.badgeYouTube.root.visibility = if (item.itemType == ItemType.Youtube) View.VISIBLE else View.GONE
        binding.textViewUnavailable.visibility = View.GONE
        // The watched share of a started item, shown while the card is selected.
        val duration = item.duration
        val follow = item.follow
        if (duration != null && duration > 0 && follow != null && follow > 0) {
            binding.progressBarFollowProgress.max = 100
            // Multiplying by 100L first keeps the share whole: follow 1800 of duration 3600 gives
            // 50. A follow past the duration, 4000 of 3600, gives 111 and is capped at 100.
            binding.progressBarFollowProgress.progress = (follow * 100L / duration).toInt().coerceIn(0, 100)
            cardView.progressBarVisibleWhenSelected = true
        } else {
            cardView.progressBarVisibleWhenSelected = false
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }
}
