/*
 * Routes leanback item clicks for five screens, picked by the kind given at construction, and
 * casts the held fragment to that screen's type, so a kind paired with the wrong fragment throws
 * ClassCastException. TV event cards log analytics and open a detail route. Channel category cards
 * update the grid's shared selection holder, notify its listener on a real change, refresh two
 * cells and forward the click. Favorite items start an add or remove coroutine, playback actions
 * open a track selection route, and app items launch that app's main activity.
 */
package app.screens;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.PlaybackControlsRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.account.AnalyticsEvent;
import app.home.model.CardModel;
import app.home.model.TvChannelCategoryCardModel;
import model.AppItem;
import app.model.ItemType;
import app.playback.ChangeAudioAction;
import app.viewmodel.AddToFavoritesLambda;
import app.viewmodel.FavoriteChannelsRemoveContinuation;
import app.viewmodel.FavoriteChannelsViewModel;
import app.viewmodel.FavoriteItem;
import eu.obvano.tv.fragments.AppsFragment;
import eu.obvano.tv.fragments.FavoriteChannelsFragment;
import eu.obvano.tv.fragments.PlaybackFragment;
import eu.obvano.tv.fragments.TvChannelCategoriesFragment;
import eu.obvano.tv.fragments.TvEventsFragment;
import app.util.LanguageCodes;
import app.player.PlaybackTarget;
import app.player.PlayerController;
import app.player.TrackType;

import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import timber.log.Timber;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ItemClickHandler implements OnItemViewClickedListener {
    /**
     * Fixed at construction and picks the branch in onItemClicked. It must match the runtime type
     * of fragment.
     */
    public final int kind;
    /**
     * Cast on every click to the type that kind implies: AppsFragment, FavoriteChannelsFragment,
     * PlaybackFragment, the category GridFragment or TvEventsFragment.
     */
    public final Fragment fragment;

    public ItemClickHandler(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    // Kinds: 0 = apps, 1 = favorite channels, 2 = playback, 3 = channel categories, others = TV events.
    @Override
    public final void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        int i = this.kind;
        Long l = null;
        // Any kind other than 0, 1 and 2, negative values included, enters here. Inside, 3 selects
        // channel categories and everything else selects TV events.
        if (i != 0 && i != 1 && i != 2) {
            if (i != 3) {
                TvEventsFragment tvEventsFragment = (TvEventsFragment) this.fragment;
                KProperty<Object>[] delegatedProperties = TvEventsFragment.DELEGATED_PROPERTIES;
                // Only CardModel items react. Any other item is ignored with no logging and no
                // navigation.
                if (item instanceof CardModel) {
                    ItemType itemType = ItemType.TV;
                    CardModel cardModel = (CardModel) item;
                    // The $default call passes mask 24, which sets bits 3 and 4, so the last two
                    // optional parameters take their declared defaults and the two nulls here are
                    // placeholders.
                    BaseAnalyticsFragment.logContentSelect$default(tvEventsFragment, itemType, cardModel.itemId, AnalyticsEvent.EventDetailEvent.INSTANCE, null, null, 24, null);
                    NavController navController = NavHostFragment.findNavController(tvEventsFragment);
                    long itemId = cardModel.itemId;
                    // For itemId 42 this builds "detail?item_id=42&item_type=" followed by
                    // ItemType.TV's toString() and then "&is_transparent=true".
                    navController.navigate(new StringBuilder().append("detail?item_id=").append(itemId).append("&item_type=").append(itemType).append("&is_transparent=").append(true).toString(), null, null);
                    return;
                }
                return;
            }
            // Kind 3, the channel category grid.
            TvChannelCategoriesFragment.GridFragment gridFragment = (TvChannelCategoriesFragment.GridFragment) this.fragment;
            Row rowItem = (Row) row;
            int i3 = TvChannelCategoriesFragment.GridFragment.defaultIndex;
            if (item instanceof TvChannelCategoryCardModel) {
                // Read before the holder is overwritten below, because the old card has to be
                // found later to redraw it.
                Long previousCategoryId = gridFragment.getSelectionHolder().categoryId;
                TvChannelCategoriesFragment.GridFragment.CategorySelectionHolder selectionHolder = gridFragment.getSelectionHolder();
                Long categoryId = ((TvChannelCategoryCardModel) item).categoryId;
                Timber.d("currentCategoryId: %s", categoryId);
                // Objects.equals treats two null ids as equal, so the listener fires only when the
                // id really changes. Clicking the current card again notifies nobody.
                boolean z = !Objects.equals(selectionHolder.categoryId, categoryId);
                selectionHolder.categoryId = categoryId;
                if (z) {
                    TvChannelCategoriesFragment.CategorySelectionListener categorySelectionListener = selectionHolder.listener;
                    if (categorySelectionListener != null) {
                        // The listener is optional. With none set, the holder still records the
                        // new id.
                        categorySelectionListener.onCategorySelected(categoryId);
                    }
                }
                // Refresh both the previously selected card and the newly selected one.
                List list = gridFragment.getPresenterSelector().unmodifiableList();
                // Linear search for the index of the previously selected card. Every element is
                // cast to TvChannelCategoryCardModel, so a grid item of any other type throws
                // here.
                Iterator it = list.iterator();
                int i4 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        // The list ran out with no match, so the index is -1.
                        i4 = -1;
                        break;
                    } else if (Objects.equals(((TvChannelCategoryCardModel) it.next()).categoryId, previousCategoryId)) {
                        break;
                    } else {
                        i4++;
                    }
                }
                // Redraws the old card and then the new one. For example, with previous id 7 at
                // index 2 and the clicked card at index 5, cells 2 and 5 refresh. Clicking the
                // same card refreshes one index twice.
                gridFragment.getPresenterSelector().notifyArrayItemRangeChanged(i4, 1);
                int j = gridFragment.getPresenterSelector().indexOf(item);
                gridFragment.getPresenterSelector().notifyArrayItemRangeChanged(j, 1);
            }
            // Forwarded for every clicked item, whether or not it was a category card.
            BaseOnItemViewClickedListener clickListener = gridFragment.gridRowPresenter;
            if (clickListener != null) {
                clickListener.onItemClicked(itemViewHolder, item, rowViewHolder, rowItem);
                return;
            }
            return;
        }
        if (i != 0) {
            if (i == 1) {
                FavoriteChannelsFragment favoriteChannelsFragment = (FavoriteChannelsFragment) this.fragment;
                KProperty<Object>[] delegatedProperties2 = FavoriteChannelsFragment.delegatedProperties;
                // Any non-FavoriteItem item is ignored.
                if (item instanceof FavoriteItem) {
                    FavoriteItem favoriteItem = (FavoriteItem) item;
                    // The click toggles membership: a favorite is removed, and anything else is
                    // added. Both run as coroutines in the view model's scope on its dispatcher,
                    // so the click handler returns at once and the work ends with the ViewModel.
                    if (favoriteItem.isFavorite) {
                        FavoriteChannelsViewModel viewModel = favoriteChannelsFragment.getViewModel();
                        long channelId = favoriteItem.channelId;
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new FavoriteChannelsRemoveContinuation(viewModel, channelId, null));
                        return;
                    }
                    FavoriteChannelsViewModel viewModel2 = favoriteChannelsFragment.getViewModel();
                    long channelId2 = favoriteItem.channelId;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), viewModel2.dispatcher, CoroutineStart.DEFAULT, new AddToFavoritesLambda(viewModel2, channelId2, null));
                    return;
                }
                return;
            } else {
                // Kind 2, the playback controls.
                PlaybackFragment playbackFragment = (PlaybackFragment) this.fragment;
                int i5 = PlaybackFragment.INITIAL_ROW;
                PlayerController playerController = playbackFragment.playbackViewModel;
                MutableStateFlow targetFlow;
                // A missing controller or flow yields a null target instead of throwing.
                PlaybackTarget value = (playerController == null || (targetFlow = playerController.playbackTarget) == null) ? null : (PlaybackTarget) targetFlow.getValue();
                Long g = value != null ? LanguageCodes.getChannelId(value) : null;
                // The channel id falls back to 0 when there is no target or the target has no
                // channel id.
                long longValue = g != null ? g.longValue() : 0L;
                long j5 = 0;
                if (value != null) {
                    // Only a VodTarget supplies a vod id. Other targets keep 0. For example, a
                    // VodTarget with vodId 15 and no channel gives channel_id=0&vod_id=15.
                    if (value instanceof PlaybackTarget.VodTarget) {
                        l = ((PlaybackTarget.VodTarget) value).vodId;
                    }
                    if (l != null) {
                        j5 = l.longValue();
                    }
                }
                // Each of three actions opens the same route with a different track type:
                // ChangeAudioAction gives Audio, ClosedCaptioningAction gives Text, and
                // HighQualityAction gives Video.
                if (item instanceof ChangeAudioAction) {
                    NavController navController = playbackFragment.mediaController;
                    if (navController != null) {
                        navController.navigate("track_selection?track_type=" + TrackType.Audio + "&channel_id=" + longValue + "&vod_id=" + j5, null, null);
                    }
                    // The overlay is hidden even when there is no controller to navigate with.
                    playbackFragment.hideControlsOverlay(true);
                    return;
                } else if (item instanceof PlaybackControlsRow.ClosedCaptioningAction) {
                    NavController navController2 = playbackFragment.mediaController;
                    if (navController2 != null) {
                        navController2.navigate("track_selection?track_type=" + TrackType.Text + "&channel_id=" + longValue + "&vod_id=" + j5, null, null);
                    }
                    playbackFragment.hideControlsOverlay(true);
                    return;
                } else if (item instanceof PlaybackControlsRow.HighQualityAction) {
                    NavController navController3 = playbackFragment.mediaController;
                    if (navController3 != null) {
                        navController3.navigate("track_selection?track_type=" + TrackType.Video + "&channel_id=" + longValue + "&vod_id=" + j5, null, null);
                    }
                    playbackFragment.hideControlsOverlay(true);
                    return;
                } else {
                    // Any other playback action is left unhandled here.
                    return;
                }
            }
        }
        // Kind 0, the apps grid.
        AppsFragment appsFragment2 = (AppsFragment) this.fragment;
        // Apps launch only while the fragment is added (isAdded()); the analytics event is logged before
        // the launch.
        if ((item instanceof AppItem) && appsFragment2.isAdded()) {
            ItemType itemType3 = ItemType.App;
            AppItem appItem2 = (AppItem) item;
            // Analytics uses activityInfo.packageName, while the launch component below uses
            // applicationInfo.packageName.
            String packageName = appItem2.activityInfo.packageName;
            appsFragment2.logContentSelect(itemType3, packageName, AnalyticsEvent.AppLaunchEvent.INSTANCE, null, null);
            ActivityInfo activityInfo = appItem2.activityInfo;
            String packageName1 = activityInfo.applicationInfo.packageName;
            // makeMainActivity builds an explicit ACTION_MAIN intent with CATEGORY_LAUNCHER for
            // that activity.
            Intent intent = Intent.makeMainActivity(new ComponentName(packageName1, activityInfo.name));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the app starts in its own task.
            intent.addFlags(268435456);
            appsFragment2.startActivity(intent);
        }
    }
}
