package callbacks

import android.view.View
import ui.callbacks.CardSelectionCallback

/**
 * The focus listener a full-width preview presenter puts on its card: [FullWidthCardView]
 * [app.tv.cards.FullWidthCardView] reads the card and the presenter's view holder from it to
 * start or stop the preview.
 */
class PreviewInfoRunnable(cardView: View, holder: Any) : CardSelectionCallback(cardView, holder)
