/*
 * Each write of data notifies the listener, even when the value is equal to the old one.
 */
package app.home.model

import androidx.leanback.widget.Row
import java.lang.ref.WeakReference

/**
 * A row that holds one item. Setting [data] tells the bound row view (through the weakly held
 * [listener]) to rebind its child in place.
 */
open class SingleItemRow(data: Any? = null) : Row() {

    fun interface ItemRowListener {
        fun onRowDataChanged(row: SingleItemRow)
    }

    /**
     * Held weakly, so the row never keeps its listener alive; once the listener is collected,
     * writes notify no one.
     */
    var listener: WeakReference<ItemRowListener>? = null

    /**
     * The initializer bypasses the setter, so the constructor's value notifies no one.
     */
    var data: Any? = data
        set(value) {
            field = value
            listener?.get()?.onRowDataChanged(this)
        }
}
