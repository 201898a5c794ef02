/*
 * Binds notification list entries to NotificationCard views. It picks a card style from the fields
 * that are set, loads images, resolves texts from string resources or literal text, and formats
 * the time. The date and time formats are created on the first onCreateViewHolder and reused for
 * every bind, so binding relies on creation having run first. Unbinding does nothing, so images
 * and texts stay until the next bind overwrites them.
 */
package app.tv.presenters

import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.home.model.ListEntry
import app.tv.cards.NotificationCard
import coil.load
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Presenter for notification cards.
 */
class ProgramInfoPresenter : Presenter() {

    lateinit var dateFormat: SimpleDateFormat
    lateinit var timeFormat: DateFormat

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val context = parent!!.context
        // The weekday pattern follows the default locale at first creation; later locale changes
        // do not reach this presenter instance.
        if (!this::dateFormat.isInitialized) {
            val dateFormatPattern =
                android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEE")
            dateFormat = SimpleDateFormat(dateFormatPattern, Locale.getDefault())
        }
        if (!this::timeFormat.isInitialized) {
            // Follows the device's 12/24-hour setting as it was at first creation.
            timeFormat = android.text.format.DateFormat.getTimeFormat(context)
        }

        return ProgramInfoViewHolder(
            NotificationCard(parent.context)
        )
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        if (viewHolder is ProgramInfoViewHolder && item is ListEntry.NotificationEntry) {
            val context = viewHolder.view.context
            val notification = item.notification
            val cardView = viewHolder.cardView
            cardView.dismissable = notification.dismissable
            // A title wins, flagged by whether an image URL exists; then an image alone gives
            // Picture, then system notifications get SystemIcon, and otherwise Plain. For example,
            // an untitled system notification with an image URL gets Picture.
            cardView.style = when {
                !notification.title.isNullOrBlank() -> NotificationCard.Style.Titled(!notification.imageUrl.isNullOrBlank())
                !notification.imageUrl.isNullOrBlank() -> NotificationCard.Style.Picture
                notification.isSystem -> NotificationCard.Style.SystemIcon
                else -> NotificationCard.Style.Plain
            }

            val binding = cardView.binding
            binding.imageViewImage.apply {
                // The small image stays hidden for system notifications even when they have an
                // image URL. The big picture below loads whenever a URL is set, and its visibility
                // is not set here.
                visibility = if (!notification.isSystem && notification.imageUrl != null) View.VISIBLE else View.GONE
                notification.imageUrl?.let { load(it) }
            }

            binding.imageViewBigPicture.apply {
                notification.imageUrl?.let { load(it) }
            }

            binding.imageViewSystemIcon.apply {
                visibility = if (notification.isSystem && notification.icon != null) View.VISIBLE else View.GONE
                // setImageIcon needs API 23. The icon is skipped whenever an image URL exists.
                if (notification.imageUrl == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    notification.icon?.let { setImageIcon(it) }
                }
            }

            binding.textViewMessage.text = resolveText(
                context,
                notification.message,
                notification.messageResName,
                notification.messageArgs
            )
            binding.textViewSubtitle.text = resolveText(
                context,
                notification.subtitle,
                notification.subtitleResName,
                notification.subtitleArgs
            )
            binding.textViewTitle.text = resolveText(
                context,
                notification.title,
                notification.titleResName,
                notification.titleArgs
            )
            binding.textViewTime.text = if (!notification.isSystem) {
                val timestamp = notification.date
                // Adding one day lets "yesterday" pass the isToday test. A notification from
                // yesterday at 21:00 plus one day falls today, so it shows only the time, while
                // older ones show the weekday, then the time.
                if (DateUtils.isToday(timestamp.time) || DateUtils.isToday(timestamp.time + TimeUnit.DAYS.toMillis(1))) {
                    timeFormat.format(timestamp)
                } else {
                    "${dateFormat.format(timestamp)}, ${timeFormat.format(timestamp)}"
                }
            } else {
                // System notifications show no time.
                null
            }
        }
    }

    /**
     * A resource name wins over literal text when it resolves to a string in this app's package,
     * and args fill its format placeholders. An unknown name (getIdentifier returns 0) or a null
     * name falls back to text, which may itself be null.
     */
    private fun resolveText(
        context: Context,
        text: String?,
        name: String?,
        args: List<String>
    ): String? {
        if (name != null) {
            val resourceId =
                context.resources.getIdentifier(name, "string", context.packageName)
            if (resourceId > 0) {
                return context.getString(resourceId, *args.toTypedArray())
            }
        }
        return text
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        // leave empty
    }

    class ProgramInfoViewHolder(val cardView: NotificationCard) : Presenter.ViewHolder(cardView)
}
