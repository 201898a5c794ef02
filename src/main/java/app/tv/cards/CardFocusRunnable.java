/*
 * Deferred focus check for a FullWidthCardView. The card posts it so that it runs after the
 * pending focus change has landed.
 */
package app.tv.cards;

public final class CardFocusRunnable implements Runnable {
    public final int mode;
    public final FullWidthCardView card;

    public CardFocusRunnable(FullWidthCardView card, int mode) {
        this.mode = mode;
        this.card = card;
    }

    @Override
    public final void run() {
        // Mode 0 runs one static check, and every other mode runs the other.
        switch (mode) {
            case 0:
                FullWidthCardView.checkFocusAfterRequestChild(card);
                return;
            default:
                FullWidthCardView.checkFocusAfterFocusSearch(card);
                return;
        }
    }
}
