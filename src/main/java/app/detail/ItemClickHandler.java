/*
 * Turns a click on a Leanback card into an analytics report plus a navigation route. Subclasses
 * supply the reporting sink, the NavController and the row title. For each card kind,
 * onItemClicked reads the clicked HomeCardModel and the row's RowType, and calls openItem before
 * it navigates. Because of that order, the event is still reported when getNavigator returns null
 * and navigation is skipped. Continue-watching rows send recordings, VOD and TV cards straight to
 * a player; in other rows those cards open a detail screen.
 */
package app.detail;

import android.net.Uri;

import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.navigation.NavController;

import app.account.AnalyticsEvent;
import domain.ImageActionType;
import app.model.ItemType;
import content.RowType;
import app.home.model.HomeCardModel;
import app.home.model.HomeListRow;
import app.navigation.LinkBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ItemClickHandler implements OnItemViewClickedListener {
    /**
     * Receives the item id already turned into a string by openItem. rowTitle may be null on the
     * deep-link and external-video paths.
     */
    public abstract void dispatchOpen(ItemType itemType, String itemId, AnalyticsEvent analyticsEvent, String rowTitle, RowType rowType);

    /**
     * May return null, and every navigation call below checks for that and then does nothing.
     */
    public abstract NavController getNavigator();

    public abstract String getRowTitle();

    /**
     * The value is appended as the is_transparent query parameter of every detail route built
     * below, so subclasses can override it to change how the detail screen is shown.
     */
    public boolean isTransparent() {
        return false;
    }

    @Override
    public final void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row rowObject) {
        Row row = (Row) rowObject;
        Intrinsics.checkNotNullParameter(itemViewHolder, "itemViewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(rowViewHolder, "rowViewHolder");
        Intrinsics.checkNotNullParameter(row, "row");
        // rowType stays null unless the row is a HomeListRow, and a null rowType never equals
        // ContinueWatchingRowType, so such rows always take the detail path.
        RowType rowType = null;
        HomeListRow homeListRow = row instanceof HomeListRow ? (HomeListRow) row : null;
        if (homeListRow != null) {
            rowType = homeListRow.rowType;
        }
        String rowTitle = getRowTitle();
        // Items that are not HomeCardModel are ignored, with no analytics and no navigation.
        if (item instanceof HomeCardModel) {
            HomeCardModel homeCardModel = (HomeCardModel) item;
            switch (homeCardModel.itemType) {
                case Category: {
                    openItem(homeCardModel.itemType, homeCardModel.itemId, AnalyticsEvent.CategoryDetailEvent.INSTANCE, rowTitle, rowType);
                    NavController navigator = getNavigator();
                    if (navigator != null) {
                        // Detail routes carry the id, the itemType's string form and the
                        // transparency flag. For example, id 42 and flag false give
                        // "detail?item_id=42&item_type=<type>&is_transparent=false".
                        navigator.navigate(new StringBuilder().append("detail?item_id=").append(homeCardModel.itemId).append("&item_type=").append(homeCardModel.itemType).append("&is_transparent=").append(isTransparent()).toString());
                    }
                    break;
                }
                case Channel: {
                    openItem(homeCardModel.itemType, homeCardModel.itemId, AnalyticsEvent.ChannelPlaybackEvent.INSTANCE, rowTitle, rowType);
                    NavController navigator = getNavigator();
                    if (navigator != null) {
                        // For channels, the route gets the card's start value along with the
                        // channel id.
                        navigator.navigate(LinkBuilder.playerRoute(homeCardModel.itemId, ItemType.Channel, homeCardModel.start, false, 8));
                    }
                    break;
                }
                case Image: {
                    // Only the Url and Enlarge action types do anything; any other action type
                    // leaves the click with no effect.
                    ImageActionType imageActionType = homeCardModel.imageActionType;
                    if (imageActionType == ImageActionType.Url) {
                        String imageActionUrl = homeCardModel.imageActionUrl;
                        if (imageActionUrl != null) {
                            NavController navigator = getNavigator();
                            // With no navigator, the link counts as not resolvable. It then falls
                            // through to the web-view branch, which still reports WebDetailEvent
                            // but skips navigation.
                            boolean resolvable = navigator != null && navigator.getGraph().hasDeepLink(Uri.parse(imageActionUrl));
                            // Links the navigator can resolve open in the app, anything else in the web view.
                            if (resolvable) {
                                ItemType itemType = homeCardModel.itemType;
                                long itemId = homeCardModel.itemId;
                                // Picks the event from the first matching substring, checked
                                // case-sensitively in this order. For example, a URL containing
                                // "recording/player" reports RecordingPlaybackEvent. A URL that
                                // matches none of them leaves this block without reporting
                                // anything, but it is still navigated. The row title is passed as
                                // null here.
                                trackEvent: {
                                    AnalyticsEvent urlEvent;
                                    if (StringsKt.contains(imageActionUrl, "category/detail", false)) {
                                        urlEvent = AnalyticsEvent.CategoryDetailEvent.INSTANCE;
                                    } else if (StringsKt.contains(imageActionUrl, "event/detail", false)) {
                                        urlEvent = AnalyticsEvent.EventDetailEvent.INSTANCE;
                                    } else if (StringsKt.contains(imageActionUrl, "recording/detail", false)) {
                                        urlEvent = AnalyticsEvent.RecordingDetailEvent.INSTANCE;
                                    } else if (StringsKt.contains(imageActionUrl, "recording/player", false)) {
                                        urlEvent = AnalyticsEvent.RecordingPlaybackEvent.INSTANCE;
                                    } else if (StringsKt.contains(imageActionUrl, "tv/player", false)) {
                                        urlEvent = AnalyticsEvent.ChannelPlaybackEvent.INSTANCE;
                                    } else if (StringsKt.contains(imageActionUrl, "vod/detail", false)) {
                                        urlEvent = AnalyticsEvent.VodDetailEvent.INSTANCE;
                                    } else {
                                        if (!StringsKt.contains(imageActionUrl, "vod/player", false)) {
                                            break trackEvent;
                                        }
                                        urlEvent = AnalyticsEvent.VodPlaybackEvent.INSTANCE;
                                    }
                                    openItem(itemType, itemId, urlEvent, null, rowType);
                                }
                                // Resolvable links are navigated as a Uri, so the navigation
                                // graph's deep-link matching picks the destination.
                                NavController linkNavigator = getNavigator();
                                if (linkNavigator != null) {
                                    linkNavigator.navigate(Uri.parse(imageActionUrl));
                                }
                                // Leaves the switch so that the web-view fallback below runs only
                                // for links the graph cannot handle.
                                break;
                            }
                            openItem(homeCardModel.itemType, homeCardModel.itemId, AnalyticsEvent.WebDetailEvent.INSTANCE, rowTitle, rowType);
                            NavController webNavigator = getNavigator();
                            if (webNavigator != null) {
                                // Uri.encode escapes slashes and query characters, so the whole
                                // URL travels as one route segment.
                                webNavigator.navigate("web_view/" + Uri.encode(imageActionUrl));
                            }
                        }
                    } else if (imageActionType == ImageActionType.Enlarge) {
                        String image = homeCardModel.image;
                        if (image != null) {
                            openItem(homeCardModel.itemType, homeCardModel.itemId, AnalyticsEvent.ImageDetailEvent.INSTANCE, rowTitle, rowType);
                            NavController navigator = getNavigator();
                            if (navigator != null) {
                                // The image reference is encoded the same way, so it fits in a
                                // single path segment.
                                navigator.navigate("image_detail/" + Uri.encode(image));
                            }
                        }
                    }
                    break;
                }
                case More: {
                    // A More card takes its id from the row, not the card. A row with no id set
                    // reports NO_ID (-1), so it does nothing, and so does an id of 0.
                    long rowId = row.getId();
                    if (rowId > 0L) {
                        // Reported as a Genre item with the row id, then routed to "vod/<rowId>".
                        openItem(ItemType.Genre, rowId, AnalyticsEvent.GenreDetailEvent.INSTANCE, rowTitle, rowType);
                        NavController navigator = getNavigator();
                        if (navigator != null) {
                            navigator.navigate("vod/" + rowId);
                        }
                    }
                    break;
                }
                case Pornhub: {
                    // This case, and XVideos below, run only when the card has an externalId. The
                    // route uses that id, and the event is reported without a row title.
                    String externalId = homeCardModel.externalId;
                    if (externalId != null) {
                        openItemWithoutTitle$default(this, homeCardModel.itemType, homeCardModel.itemId, AnalyticsEvent.PornhubPlaybackEvent.INSTANCE, null, rowType, 8, null);
                        NavController navigator = getNavigator();
                        if (navigator != null) {
                            navigator.navigate("pornhub/" + externalId);
                        }
                    }
                    break;
                }
                case Recording: {
                    // In a continue-watching row, a recording goes straight to its player;
                    // anywhere else it opens its detail screen.
                    if (Intrinsics.areEqual(rowType, RowType.ContinueWatchingRowType.INSTANCE)) {
                        openItem(homeCardModel.itemType, homeCardModel.itemId, AnalyticsEvent.RecordingPlaybackEvent.INSTANCE, rowTitle, rowType);
                        NavController navigator = getNavigator();
                        if (navigator != null) {
                            navigator.navigate(LinkBuilder.playerRoute(homeCardModel.itemId, ItemType.Recording, null, false, 12));
                        }
                        break;
                    }
                    openItem(homeCardModel.itemType, homeCardModel.itemId, AnalyticsEvent.RecordingDetailEvent.INSTANCE, rowTitle, rowType);
                    NavController navigator = getNavigator();
                    if (navigator != null) {
                        navigator.navigate(new StringBuilder().append("detail?item_id=").append(homeCardModel.itemId).append("&item_type=").append(homeCardModel.itemType).append("&is_transparent=").append(isTransparent()).toString());
                    }
                    break;
                }
                case TV: {
                    if (Intrinsics.areEqual(rowType, RowType.ContinueWatchingRowType.INSTANCE)) {
                        // For a TV card in continue-watching, both the analytics id and the player
                        // target come from channelId, not itemId. Without a channelId, nothing
                        // happens, not even analytics.
                        Number channelId = homeCardModel.channelId;
                        if (channelId != null) {
                            long longValue = channelId.longValue();
                            openItem(homeCardModel.itemType, longValue, AnalyticsEvent.EventPlaybackEvent.INSTANCE, rowTitle, rowType);
                            NavController navigator = getNavigator();
                            if (navigator != null) {
                                navigator.navigate(LinkBuilder.playerRoute(longValue, ItemType.Channel, homeCardModel.start, false, 8));
                            }
                        }
                        break;
                    }
                    // Outside continue-watching, a TV card reports EventDetailEvent and opens the
                    // event's detail screen by its itemId.
                    openItem(homeCardModel.itemType, homeCardModel.itemId, AnalyticsEvent.EventDetailEvent.INSTANCE, rowTitle, rowType);
                    NavController navigator = getNavigator();
                    if (navigator != null) {
                        navigator.navigate(new StringBuilder().append("detail?item_id=").append(homeCardModel.itemId).append("&item_type=").append(homeCardModel.itemType).append("&is_transparent=").append(isTransparent()).toString());
                    }
                    break;
                }
                case VOD: {
                    // VOD follows the same split as Recording: player in continue-watching, detail
                    // screen elsewhere.
                    if (Intrinsics.areEqual(rowType, RowType.ContinueWatchingRowType.INSTANCE)) {
                        openItem(homeCardModel.itemType, homeCardModel.itemId, AnalyticsEvent.VodPlaybackEvent.INSTANCE, rowTitle, rowType);
                        NavController navigator = getNavigator();
                        if (navigator != null) {
                            navigator.navigate(LinkBuilder.playerRoute(homeCardModel.itemId, ItemType.VOD, null, false, 12));
                        }
                        break;
                    }
                    openItem(homeCardModel.itemType, homeCardModel.itemId, AnalyticsEvent.VodDetailEvent.INSTANCE, rowTitle, rowType);
                    NavController navigator = getNavigator();
                    if (navigator != null) {
                        navigator.navigate(new StringBuilder().append("detail?item_id=").append(homeCardModel.itemId).append("&item_type=").append(homeCardModel.itemType).append("&is_transparent=").append(isTransparent()).toString());
                    }
                    break;
                }
                case XVideos: {
                    String externalId = homeCardModel.externalId;
                    if (externalId != null) {
                        openItemWithoutTitle$default(this, homeCardModel.itemType, homeCardModel.itemId, AnalyticsEvent.XVideosPlaybackEvent.INSTANCE, null, rowType, 8, null);
                        NavController navigator = getNavigator();
                        if (navigator != null) {
                            navigator.navigate("xvideos/" + externalId);
                        }
                    }
                    break;
                }
                case Youtube: {
                    String externalId = homeCardModel.externalId;
                    // A Youtube card needs its externalId too. The route is built from the item
                    // id, that external id and the card title.
                    if (externalId != null) {
                        openItem(homeCardModel.itemType, homeCardModel.itemId, AnalyticsEvent.YouTubePlaybackEvent.INSTANCE, rowTitle, rowType);
                        NavController navigator = getNavigator();
                        if (navigator != null) {
                            navigator.navigate(LinkBuilder.youtubeRoute(homeCardModel.itemId, externalId, homeCardModel.title));
                        }
                    }
                    break;
                }
                // Any other item type is ignored.
                default:
                    break;
            }
        }
    }

    /**
     * Turns the numeric id into its decimal string for dispatchOpen, so 42L becomes "42".
     */
    public final void openItem(ItemType itemType, long itemId, AnalyticsEvent analyticsEvent, String rowTitle, RowType rowType) {
        dispatchOpen(itemType, String.valueOf(itemId), analyticsEvent, rowTitle, rowType);
    }

    /**
     * Static helper that forwards to openItem. It passes null as the row title whatever rowTitle
     * holds, and does not read mask or marker.
     */
    public static void openItemWithoutTitle$default(ItemClickHandler itemClickHandler, ItemType itemType, long itemId, AnalyticsEvent analyticsEvent, String rowTitle, RowType rowType, int mask, Object marker) {
        itemClickHandler.openItem(itemType, itemId, analyticsEvent, null, rowType);
    }
}
