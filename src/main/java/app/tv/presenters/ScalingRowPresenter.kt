/*
 * Shows one SingleItemRow's data through a child presenter's card inside a row, dimming and
 * shrinking rows that are not selected. Each row holder creates one child holder up front. Binding
 * pushes the row's data into that child and registers the holder's listener on the row through a
 * WeakReference, so later data changes rebind the child without a full row rebind. Unbinding
 * removes that listener before the base class detaches the row.
 */
package app.tv.presenters

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import app.home.model.SingleItemRow
import java.lang.ref.WeakReference

class ScalingRowPresenter(private val childPresenter: Presenter) : RowPresenter() {
    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val context = parent.context
        val cardView = FrameLayout(context)
        return RowViewHolder(childPresenter, cardView)
    }

    /**
     * selectLevel runs from 0 to 1. At 0 the row gets alpha 0.5 and scale 0.98, and at 1 it gets
     * alpha 1 and scale 1; a level of 0.5 gives 0.75 and 0.99.
     */
    override fun onSelectLevelChanged(holder: RowPresenter.ViewHolder) {
        super.onSelectLevelChanged(holder)
        if (holder is RowViewHolder) {
            holder.view.setAlpha(0.5F + 0.5F * holder.selectLevel)
            val scale = 0.98F + 0.02F * holder.selectLevel
            holder.view.scaleX = scale
            holder.view.scaleY = scale
        }
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any?) {
        super.onBindRowViewHolder(holder, item)
        if (holder is RowViewHolder) {
            val rowItem = holder.row
            // Rows of other types get only the base binding. Null data unbinds the child instead
            // of binding it.
            if (rowItem is SingleItemRow) {
                val data = rowItem.data

                if (data != null) {
                    holder.childPresenter.onBindViewHolder(holder.childViewHolder, data)
                } else {
                    holder.childPresenter.onUnbindViewHolder(holder.childViewHolder)
                }

                // The row holds the listener weakly, so it does not keep the holder alive; the
                // holder's own listener field keeps the listener alive for as long as the holder
                // exists.
                rowItem.listener = holder.listener?.let { WeakReference(it) }
            }
        }
    }

    override fun onUnbindRowViewHolder(holder: RowPresenter.ViewHolder) {
        // The listener is cleared so later data changes no longer rebind a holder that has been
        // recycled to another row.
        // The base unbind clears the holder's row, so it runs after.
        if (holder is RowViewHolder) {
            (holder.row as? SingleItemRow)?.listener = null
        }
        super.onUnbindRowViewHolder(holder)
    }

    private class RowViewHolder(
        val childPresenter: Presenter,
        parent: ViewGroup
    ) : RowPresenter.ViewHolder(parent) {
        val childViewHolder: Presenter.ViewHolder
        val listener: RowListener

        /**
         * Invoked by the row when its data changes, and applies the same bind-or-unbind rule as
         * onBindRowViewHolder.
         */
        inner class RowListener : SingleItemRow.ItemRowListener {
            override fun onRowDataChanged(row: SingleItemRow) {
                val data = row.data

                if (data != null) {
                    childPresenter.onBindViewHolder(childViewHolder, data)
                } else {
                    childPresenter.onUnbindViewHolder(childViewHolder)
                }
            }
        }

        /**
         * The child holder is created once per row holder and placed inside the FrameLayout passed
         * as parent, which also serves as this row's view.
         */
        init {
            childViewHolder = childPresenter.onCreateViewHolder(parent)
            listener = RowListener()
            parent.addView(childViewHolder.view)
        }
    }
}
