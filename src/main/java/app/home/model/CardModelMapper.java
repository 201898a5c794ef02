/*
 * Builds a HomeCardModel from a Recommendation, the MyListItem that may go with it, and the row
 * that will show it. Most fields are copied as they are. A few are derived from the row's style
 * and from the recommendation's flags and offset. The row decides both which image set is used and
 * the style stored on the card. A null row gives the Normal style, no row id and the regular
 * image.
 */
package app.home.model;

import domain.ImageActionType;
import app.model.ItemType;
import domain.RowStyle;
import eu.obvano.data.model.MyListItem;
import eu.obvano.data.model.Recommendation;
import eu.obvano.data.model.RecommendationRow;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class CardModelMapper {
  /**
   * Only recommendation is null-checked. myListItem is passed through as is, and row is read only
   * behind null tests, so both may be null.
   */
  public static final HomeCardModel fromRecommendation(Recommendation recommendation, MyListItem myListItem, RecommendationRow row) {
    Intrinsics.checkNotNullParameter(recommendation, "recommendation");
    RowStyle style = row != null ? row.rowStyle : null;
    // The wide styles are FullWidth, NormalWide, LargeWide and SmallWide. Any other style, or no
    // row at all, keeps the regular image.
    boolean useWideImage = style == RowStyle.FullWidth || style == RowStyle.NormalWide || style == RowStyle.LargeWide || style == RowStyle.SmallWide;
    // In a wide row the wide image is used only when it is non-null. The height and width on the
    // next two lines use the same test, so the size always matches the chosen URL. For example, a
    // NormalWide row with a null wide image keeps image, imageHeight and imageWidth.
    String image = !useWideImage ? recommendation.image : recommendation.wideImage != null ? recommendation.wideImage : recommendation.image;
    Integer imageHeight = !useWideImage ? recommendation.imageHeight : recommendation.wideImage != null ? recommendation.wideImageHeight : recommendation.imageHeight;
    Integer imageWidth = !useWideImage ? recommendation.imageWidth : recommendation.wideImage != null ? recommendation.wideImageWidth : recommendation.imageWidth;
    Long channelId = recommendation.channelId;
    String channelLogo = recommendation.channelLogo;
    String channelName = recommendation.channelName;
    String description = recommendation.description;
    Long duration = recommendation.duration;
    Date end = recommendation.end;
    String episode = recommendation.episode;
    Date expiration = recommendation.expiration;
    String externalId = recommendation.externalId;
    Integer follow = recommendation.follow;
    String genres = recommendation.genres;
    ImageActionType imageActionType = recommendation.imageActionType;
    String imageActionUrl = recommendation.imageActionUrl;
    boolean isLocked = recommendation.isLocked;
    // Comparing against a constant makes a null flag count as off. Looping is on only for an
    // explicit true. Muting is on only for an explicit false sound flag, so a null sound flag
    // leaves the video unmuted.
    boolean isVideoLoopEnabled = Intrinsics.areEqual(recommendation.isVideoLoopEnabled, true);
    boolean isVideoMuted = Intrinsics.areEqual(recommendation.isVideoSoundEnabled, false);
    long itemId = recommendation.itemId;
    ItemType itemType = recommendation.itemType;
    Date preferredStart = recommendation.start;
    // preferredStart is start moved forward by preferredStartOffset seconds, with a null offset
    // counted as zero. For example, a start of 12:00:00 with an offset of 90 gives 12:01:30. A
    // null start stays null, and a new Date is built, so the recommendation's own start keeps its
    // value.
    if (preferredStart != null) {
      preferredStart = new Date(preferredStart.getTime() + TimeUnit.SECONDS.toMillis(recommendation.preferredStartOffset != null ? (long) recommendation.preferredStartOffset.intValue() : 0));
    }
    Integer rating = recommendation.rating;
    Long rowId = row != null ? Long.valueOf(row.id) : null;
    RowStyle style2 = row != null ? row.rowStyle : null;
    // HomeCardModel rejects a null rowStyle, so a missing row or a missing style falls back to
    // Normal here.
    if (style2 == null) {
      style2 = RowStyle.Normal;
    }
    RowStyle rowStyle = style2;
    // Arguments must follow the HomeCardModel constructor's order exactly. Many neighbours share a
    // type (String, Date, Integer), so a swap would still compile. The unshifted start is passed
    // next to preferredStart.
    return new HomeCardModel(channelId, channelLogo, channelName, description, duration, end, episode, expiration, externalId, follow, genres, image, imageActionType, imageActionUrl, imageHeight, imageWidth, isLocked, isVideoLoopEnabled, isVideoMuted, itemId, itemType, myListItem, preferredStart, rating, rowId, rowStyle, recommendation.start, recommendation.subtitle, recommendation.title, recommendation.video, recommendation.videoLabel);
  }
}
