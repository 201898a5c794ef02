package app.tv.presenters

import androidx.leanback.widget.Presenter
import app.tv.cards.HomeCardView

/**
 * The view holder of a [BaseCardPresenter]: a [HomeCardView].
 */
open class BaseViewHolder(val cardView: HomeCardView) : Presenter.ViewHolder(cardView)
