/*
 * Keeps a date label on TvEventsFragment in step with leanback selection. On each selection it
 * formats the selected card's date as a day, using the fragment's current date format, and writes
 * it to textViewDate.
 */
package eu.obvano.tv.fragments

import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import app.detail.DateFormatting
import app.home.model.CardModel

/**
 * Shows the day of the selected event above the list of a channel's events (TvEventsFragment);
 * selecting anything other than an event card leaves the label as it was.
 */
class EventDateSelectedListener(private val fragment: TvEventsFragment) : OnItemViewSelectedListener {
    override fun onItemSelected(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
        // Headers, empty selections and non-card items leave the label unchanged.
        if (item !is CardModel) return
        // The format is read on each selection, so a change to dateFormat shows on the next move.
        fragment.viewBinding.textViewDate.text =
            DateFormatting.formatDay(fragment.requireContext(), fragment.dateFormat.value, item.date)
    }
}
