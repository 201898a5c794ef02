package ui

import app.screens.BaseAnalyticsFragment

/** A screen that reports its views to analytics and can take focus as a whole. */
abstract class BaseFragment : BaseAnalyticsFragment() {

    /** Moves focus into this screen's view; false while there is no view or nothing in it takes focus. */
    fun requestFocus(): Boolean = view?.requestFocus() ?: false
}
