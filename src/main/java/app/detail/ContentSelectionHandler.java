/*
 * Adapts ItemClickHandler's three hooks to the abstract methods a host implements: navigation, row
 * title and opening each forward to their counterpart with no change. The bridges are final, so a
 * subclass shapes behaviour only through getNavController, getQuery and onContentSelected.
 */
package app.detail;

import androidx.navigation.NavController;

import app.account.AnalyticsEvent;
import app.model.ItemType;
import content.RowType;

/**
 * An {@link ItemClickHandler} whose host names its parts in its own words: the navigation
 * controller to open items with, the query that found them (sent as the search term), and where
 * each opened item is reported.
 */
public abstract class ContentSelectionHandler extends ItemClickHandler {

    /** The controller that opens items, or null while the host has none. */
    public abstract NavController getNavController();

    /** The query that the items answer, or null. */
    public abstract String getQuery();

    /** Reports an item that opens. */
    public abstract void onContentSelected(ItemType itemType, String itemId, AnalyticsEvent analyticsEvent, String searchTerm, RowType rowType);

    @Override
    public final NavController getNavigator() {
        return getNavController();
    }

    @Override
    public final String getRowTitle() {
        // The row title is the query itself, so a host whose getQuery returns null yields a null
        // title.
        return getQuery();
    }

    @Override
    public final void dispatchOpen(ItemType itemType, String itemId, AnalyticsEvent analyticsEvent, String searchTerm, RowType rowType) {
        // All five arguments pass through in the same order; searchTerm comes from the caller, not
        // from getQuery.
        onContentSelected(itemType, itemId, analyticsEvent, searchTerm, rowType);
    }
}
