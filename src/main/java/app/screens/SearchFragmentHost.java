/*
 * Adapts SearchFragment to ContentSelectionHandler. It supplies the activity's nav host controller
 * and the current query from the search view model's state, and it forwards each content selection
 * to the fragment's analytics logging.
 */
package app.screens;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.account.AnalyticsEvent;
import app.detail.ContentSelectionHandler;
import app.model.ItemType;
import content.RowType;
import app.viewmodel.SearchViewModel;
import br.yplay.yplaytv.R;
import eu.obvano.tv.fragments.SearchFragment;

public final class SearchFragmentHost extends ContentSelectionHandler {
    public final SearchFragment fragment;

    public SearchFragmentHost(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final NavController getNavController() {
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity() is null while the fragment is not attached. The method then returns null,
        // and callers must handle that.
        if (activity != null) {
            return Navigation.findNavController(activity, R.id.nav_host_fragment_container_view);

        }
        return null;
    }

    @Override
    public final String getQuery() {
        // Reads the view model's current state each call, so the query reflects the latest input.
        return ((SearchViewModel.State) SearchFragment.getViewModel(this.fragment).getState()).getQuery();
    }

    @Override
    public final void onContentSelected(ItemType itemType, String str, AnalyticsEvent analyticsEvent, String str2, RowType rowType) {
        // Passes every argument through unchanged to the fragment's logging.
        this.fragment.logContentSelect(itemType, str, analyticsEvent, str2, rowType);
    }
}
