/*
 * Handles leanback row selection for five screens, picking the behaviour from the type given at
 * construction and casting the fragment to match. Type 0 drives a DetailFragment's preview and
 * fades, 1 and 4 page a home or VOD list, 2 and the default branch restore a saved item position
 * inside a playback screen's row, and 3 shows a card's date. The paging branches read the view
 * model's current screen state, launch a fetch coroutine on its viewModelScope and then refresh
 * the fragment's loading indicators. Properties that are still unset throw
 * UninitializedPropertyAccessException instead of returning.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.lifecycle.ViewModelKt;

import com.google.android.exoplayer2.Player;

import app.account.AsyncState;
import app.detail.DateFormatting;
import app.home.model.CardModel;
import app.home.model.ItemRow;
import app.vod2.HomeScreenState;
import app.vod2.VodsScreenState;
import app.viewmodel.FetchNextCoroutine;
import app.viewmodel.FetchPreviousJob;
import app.viewmodel.HomeFetchPreviousAction;
import app.viewmodel.HomeViewModel;
import app.viewmodel.VodFetchNextCoroutine;
import app.viewmodel.VodListViewModel;

import eu.obvano.tv.fragments.DetailFragment;
import eu.obvano.tv.fragments.HomeFragment;
import eu.obvano.tv.fragments.PlaybackFragment;
import eu.obvano.tv.fragments.TvEventsFragment;
import eu.obvano.tv.fragments.VodsFragment;
import eu.obvano.tv.fragments.YouTubePlayerFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.text.DateFormat;
import java.util.Map;

public final class ItemSelectedListener implements OnItemViewSelectedListener {
    public final Fragment fragment;
    public final int type;

    @Override // androidx.leanback.widget.OnItemViewSelectedListener
    public final void onItemSelected(final Presenter.ViewHolder itemViewHolder, Object item, final RowPresenter.ViewHolder rowViewHolder, final Row row) {
        switch (this.type) {
            case 0: {
                final var target = this.fragment;
                final DetailFragment detailFragment = (DetailFragment) target;
                var selectedRow = (Row) row;
                boolean isItemRow = selectedRow instanceof ItemRow;
                // Selecting an item row resumes the preview; any other row pauses it.
                if (isItemRow) {
                    var previewPlayer = detailFragment.previewPlayer;
                    if (previewPlayer != null) {
                        previewPlayer.play();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("previewPlayer");
                        throw null;
                    }
                } else {
                    var previewPlayer = detailFragment.previewPlayer;
                    if (previewPlayer != null) {
                        previewPlayer.pause();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("previewPlayer");
                        throw null;
                    }
                }
                // The backdrop overlay clears on item rows and dims to 0.8 alpha elsewhere,
                // animated over 200 ms.
                detailFragment.getViewBinding().backgroundOverlay.animate().setDuration(200L).alpha(isItemRow ? 0.0f : 0.8f);
                Player player = detailFragment.previewPlayer;
                if (player != null) {
                    // The header fades out only while the player reports true from isPlaying(), and the
                    // summary shows only on item rows.
                    detailFragment.getViewBinding().headerView.animate().setDuration(200L).alpha(player.isPlaying() ? 0.0f : 1.0f);
                    detailFragment.getViewBinding().headerView.getBinding().summary.animate().setDuration(200L).alpha(isItemRow ? 1.0f : 0.0f);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("previewPlayer");
                    throw null;
                }
            }
            case 1: {
                final var target = this.fragment;
                final HomeFragment homeFragment = (HomeFragment) target;
                // rowsFragment must be set before rows can be selected; otherwise this throws.
                RowsSupportFragment rowsFragment = homeFragment.rowsFragment;
                if (rowsFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rowsFragment");
                    throw null;
                }
                ObjectAdapter adapter = rowsFragment.getAdapter();
                // Positions 0 to 2 count as near the top and the last three as near the bottom, so
                // with 20 rows positions 17 to 19 ask for the next page. The top check wins: with
                // 4 rows, position 2 fetches the previous page when previousPage is set, and
                // reaches the next-page check only when previousPage is null.
                int selectedPosition = rowsFragment.getSelectedPosition();
                // Load an earlier or later page when the selection nears either end of the list.
                if (selectedPosition <= 2 && ((HomeScreenState) homeFragment.getViewModel().listStore.homeState.getValue()).previousPage != null) {
                    HomeViewModel viewModel = homeFragment.getViewModel();
                    HomeScreenState state = (HomeScreenState) viewModel.listStore.homeState.getValue();
                    Integer previousPage = state.previousPage;
                    // The fetch is skipped while the status is Loading, so repeated selection
                    // events near an edge do not launch overlapping page requests.
                    boolean canFetch = !(state.status instanceof AsyncState.Loading) && previousPage != null;
                    if (canFetch) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.defaultDispatcher, CoroutineStart.DEFAULT, new HomeFetchPreviousAction(viewModel, null));
                    }
                } else if (selectedPosition >= adapter.size() - 3 && ((HomeScreenState) homeFragment.getViewModel().listStore.homeState.getValue()).nextPage != null) {
                    HomeViewModel viewModel = homeFragment.getViewModel();
                    HomeScreenState state = (HomeScreenState) viewModel.listStore.homeState.getValue();
                    Integer nextPage = state.nextPage;
                    boolean canFetch = !(state.status instanceof AsyncState.Loading) && nextPage != null;
                    if (canFetch) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.defaultDispatcher, CoroutineStart.DEFAULT, new FetchNextCoroutine(viewModel, null));
                    }
                }
                // The indicators are refreshed after every selection, whether or not a fetch
                // started.
                homeFragment.updateTopIndicator();
                homeFragment.updateBottomIndicator();
                return;
            }
            case 2: {
                final var target = this.fragment;
                final PlaybackFragment playbackFragment = (PlaybackFragment) target;
                var selectedRow = (Row) row;
                // adapterMap maps row ids to the item position to restore in that row; remove
                // consumes the entry, so each saved position is restored once.
                Map<Long, Integer> map = playbackFragment.adapterMap;
                if (map != null) {
                    Integer savedPosition = map.remove(selectedRow.getId());
                    // Position 0 and rows not shown by a ListRowPresenter are skipped, though
                    // their entry is still consumed.
                    if (savedPosition != null && savedPosition.intValue() > 0 && rowViewHolder != null && (rowViewHolder instanceof ListRowPresenter.ViewHolder)) {
                        final HorizontalGridView gridView = ((ListRowPresenter.ViewHolder) rowViewHolder).getGridView();
                        // The scroll is posted to the grid so it runs after this selection
                        // callback returns; the last argument is 0 here and 1 in the default
                        // branch.
                        gridView.post(new GridScrollRunnable(gridView, savedPosition, 0));
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                final var target = this.fragment;
                final TvEventsFragment eventsFragment = (TvEventsFragment) target;
                // Only CardModel items carry a date; other items leave the date text as it was.
                if (item instanceof CardModel) {
                    var formatter = DateFormatting.formatter;
                    var requireContext = eventsFragment.requireContext();
                    var value = eventsFragment.dateFormat.getValue();
                    // The card's date is formatted with the fragment's current DateFormat and its
                    // context.
                    String formattedDate = formatter.format(requireContext, (DateFormat) value, ((CardModel) item).date);
                    eventsFragment.getViewBinding().textViewDate.setText(formattedDate);
                    return;
                }
                return;
            }
            case 4: {
                final var target = this.fragment;
                final VodsFragment vodsFragment = (VodsFragment) target;
                // rowsFragment must be set before rows can be selected; otherwise this throws.
                RowsSupportFragment rowsFragment = vodsFragment.rowsFragment;
                if (rowsFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rowsFragment");
                    throw null;
                }
                ObjectAdapter adapter = rowsFragment.getAdapter();
                // The same edge thresholds and top-first order as the home branch apply, read from
                // the VOD state holder.
                int selectedPosition = rowsFragment.getSelectedPosition();
                // Load an earlier or later page when the selection nears either end of the list.
                if (selectedPosition <= 2 && ((VodsScreenState) vodsFragment.getViewModel().stateHolder.vodsState.getValue()).previousPage != null) {
                    VodListViewModel viewModel = vodsFragment.getViewModel();
                    VodsScreenState state = (VodsScreenState) viewModel.stateHolder.vodsState.getValue();
                    Integer previousPage = state.previousPage;
                    // Fetching is skipped while the status is Loading, so repeated selection
                    // events near an edge do not start parallel fetches.
                    boolean canFetch = !(state.status instanceof AsyncState.Loading) && previousPage != null;
                    if (canFetch) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.defaultDispatcher, CoroutineStart.DEFAULT, new FetchPreviousJob(viewModel, null));
                    }
                } else if (selectedPosition >= adapter.size() - 3 && ((VodsScreenState) vodsFragment.getViewModel().stateHolder.vodsState.getValue()).nextPage != null) {
                    VodListViewModel viewModel = vodsFragment.getViewModel();
                    VodsScreenState state = (VodsScreenState) viewModel.stateHolder.vodsState.getValue();
                    Integer nextPage = state.nextPage;
                    boolean canFetch = !(state.status instanceof AsyncState.Loading) && nextPage != null;
                    if (canFetch) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.defaultDispatcher, CoroutineStart.DEFAULT, new VodFetchNextCoroutine(viewModel, null));
                    }
                }
                // Both indicators are refreshed after every selection.
                vodsFragment.updateLoadingPreviousIndicator();
                vodsFragment.updateLoadingMoreIndicator();
                return;
            }
            default: {
                // Does the same once-only restore as case 2, for the YouTube player's playback
                // fragment and its itemPositions map.
                final YouTubePlayerFragment.PlaybackFragment playbackFragment = (YouTubePlayerFragment.PlaybackFragment) this.fragment;
                var selectedRow = (Row) row;
                Map<Long, Integer> positions = playbackFragment.itemPositions;
                if (positions != null) {
                    Integer savedPosition = positions.remove(selectedRow.getId());
                    if (savedPosition != null && savedPosition.intValue() > 0 && rowViewHolder != null && (rowViewHolder instanceof ListRowPresenter.ViewHolder)) {
                        final HorizontalGridView gridView = ((ListRowPresenter.ViewHolder) rowViewHolder).getGridView();
                        gridView.post(new GridScrollRunnable(gridView, savedPosition, 1));
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    public ItemSelectedListener(Fragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }
}
