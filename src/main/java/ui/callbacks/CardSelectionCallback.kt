package ui.callbacks

import android.view.View
import app.tv.cards.FullWidthCardView
import app.tv.cards.HomeCardView
import app.tv.cards.ImageCardView

/**
 * The selection listener a preview presenter puts on a card: the card ([HomeCardView],
 * [ImageCardView], [FullWidthCardView]) reads the [cardView] and the presenter's view [holder]
 * from it to start or stop the card's preview.
 */
open class CardSelectionCallback(
    @JvmField val cardView: View,
    @JvmField val holder: Any,
) : HomeCardView.OnSelectedListener, ImageCardView.OnSelectedListener, FullWidthCardView.OnCardSelectedListener
