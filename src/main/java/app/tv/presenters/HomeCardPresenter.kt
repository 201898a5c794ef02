/*
 * Creates plain home card holders and leaves binding to the base presenter.
 */
package app.tv.presenters

import android.view.ViewGroup
import app.tv.cards.HomeCardView

/**
 * The content card of a home row without a preview: the card as [BaseCardPresenter] binds it.
 */
class HomeCardPresenter : BaseCardPresenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The formats exist before any holder is bound.
        ensureFormats(parent.context)
        return BaseViewHolder(HomeCardView(parent.context))
    }
}
