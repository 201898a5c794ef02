/*
 * Builds detail poster models and home list rows through top-level functions named like the types
 * they return. It also gives the poster view a model setter and home rows an items list. Each one
 * forwards its arguments unchanged to the app.tv.cards and app.home.model types.
 */
package app.screens

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ArrayObjectAdapter
import app.home.model.HomeCardModel
import app.home.model.HomeRowModel
import app.tv.cards.DetailPosterModel
import content.RowType
import eu.obvano.tv.views.DetailPosterView

/**
 * The detail's poster model, named as the screens' binders name it: [isHidden] marks a poster whose
 * landscape background is not shown (the transparent detail), so only the portrait poster shows.
 */
fun DetailPosterModel(image: String?, imageHeight: Int?, imageWidth: Int?, isHidden: Boolean): DetailPosterModel =
    app.tv.cards.DetailPosterModel(image, imageHeight, imageWidth, isHidden)

/** Shows [model] in this poster view, or nothing for null. */
fun DetailPosterView.setModel(model: DetailPosterModel?) {
    // A plain assignment to the view's model property, so whatever that setter does on a change
    // also runs here.
    this.model = model
}

/** A [app.home.model.HomeListRow] of the cards of [adapter], built with the argument names the screens' binders use. */
fun HomeListRow(rowType: RowType?, header: HeaderItem, adapter: ArrayObjectAdapter): app.home.model.HomeListRow =
    app.home.model.HomeListRow(rowType, header, adapter)

/** The cards of this row. */
val HomeRowModel.items: List<HomeCardModel>
    get() = cardModels
