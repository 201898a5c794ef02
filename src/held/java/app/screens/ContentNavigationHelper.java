package app.screens;

import app.account.AnalyticsEvent;
import content.ItemType;
import content.RowType;
import app.detail.ItemClickHandler;

/**
 * Item click handler that sends each opened item to the owning fragment's select_content logging.
 */
public final class ContentNavigationHelper extends ItemClickHandler {
    public final BaseAnalyticsFragment baseFragment;
    public final boolean enabled;
    /**
     * The provider is called on every getNavigator call rather than cached, so it always yields
     * the provider's current controller.
     */
    public final je.a_2<u1.j_2> navControllerProvider;

    @Override
    public final boolean isTransparent() {
        return this.enabled;
    }

    @Override
    public final String getRowTitle() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public ContentNavigationHelper(boolean transparent, je.a_2<? extends u1.j_2> navControllerProvider, BaseAnalyticsFragment fragment) {
        super();
        this.enabled = transparent;
        // Unchecked cast; it is fine because the provider is only read from, never given a value.
        this.navControllerProvider = (je.a_2<u1.j_2>) navControllerProvider;
        this.baseFragment = fragment;
    }

    @Override
    public final u1.j_2 getNavigator() {
        return this.navControllerProvider.d();
    }

    @Override
    public final void dispatchOpen(ItemType contentType, String contentId, AnalyticsEvent selectionType, String searchTerm, RowType rowType) {
        a9.f_2.f(contentType, "contentType");
        a9.f_2.f(contentId, "id");
        baseFragment.logContentSelect(contentType, contentId, selectionType, searchTerm, rowType);
    }
}
