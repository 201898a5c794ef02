package ui

import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.OnItemViewClickedListener

/** A vertical grid whose items the user picks by clicking them. */
open class BaseGridFragment : VerticalGridSupportFragment() {

    /** Told of the item the user picks (clicks). */
    fun setOnSelectedListener(listener: OnItemViewClickedListener) = setOnItemViewClickedListener(listener)
}
