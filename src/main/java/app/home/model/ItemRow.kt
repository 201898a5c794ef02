/*
 * setItem, bind and both property setters all write the inherited data, so each of them notifies
 * the bound view through SingleItemRow; report and channel only read data back.
 */
package app.home.model

import app.model.RecordingsReport

/**
 * A row of one item (a full-width card, a detail header, a recordings report, an account entry);
 * every setter below replaces the item that the row's presenter shows.
 */
class ItemRow : SingleItemRow() {

    /** Shows [item] in the row; null leaves the row empty. */
    fun setItem(item: Any?) {
        data = item
    }

    /** Shows [item] in the row. */
    fun bind(item: Any?) {
        data = item
    }

    /** The recordings report this row shows, if it shows one. */
    var report: RecordingsReport?
        get() = data as? RecordingsReport
        set(value) {
            data = value
        }

    /** The channel (or other account entry) this row shows. */
    var channel: Any?
        get() = data
        set(value) {
            // channel returns data untyped, whatever it holds, a report included.
            data = value
        }
}
