/*
 * Item click handler built on ItemClickHandler: it reports the transparent flag given at
 * construction, has no row title, gets its NavController from a provider, and turns each open into
 * a select_content event on the owning fragment.
 */
package app.screens;

import app.account.AnalyticsEvent;
import app.model.ItemType;
import content.RowType;
import app.detail.ItemClickHandler;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ContentNavigationHelper extends ItemClickHandler {
    public final BaseAnalyticsFragment baseFragment;
    public final boolean enabled;
    public final Function0<NavController> navControllerProvider;

    @Override
    public final boolean isTransparent() {
        return this.enabled;
    }

    @Override
    public final String getRowTitle() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public ContentNavigationHelper(boolean transparent, Function0<? extends NavController> navControllerProvider, BaseAnalyticsFragment fragment) {
        super();
        this.enabled = transparent;
        this.navControllerProvider = (Function0<NavController>) navControllerProvider;
        this.baseFragment = fragment;
    }

    @Override
    public final NavController getNavigator() {
        // Invokes the provider on every call, so the controller is resolved at use time.
        return this.navControllerProvider.invoke();
    }

    @Override
    public final void dispatchOpen(ItemType contentType, String contentId, AnalyticsEvent selectionType, String searchTerm, RowType rowType) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(contentId, "id");
        // Only logs; this method does not navigate itself.
        baseFragment.logContentSelect(contentType, contentId, selectionType, searchTerm, rowType);
    }
}
