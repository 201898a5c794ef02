/*
 * Holds one home-screen card as an immutable value: 31 public final fields, set once by the
 * constructor. equals, hashCode and toString are value-based over all of them. CardModelMapper
 * fills a card from a recommendation and its row. withMyListItem copies a card with only the My
 * List entry replaced, so a card changes that entry without being mutated. Only itemType and
 * rowStyle must be non-null; every other reference field may be null, and equals and hashCode
 * treat null as a value in its own right.
 */
package app.home.model;

import domain.ImageActionType;
import app.model.ItemType;
import domain.RowStyle;
import eu.obvano.data.model.MyListItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class HomeCardModel {
  public final Long channelId;
  public final String channelLogo;
  public final String channelName;
  public final String description;
  public final Long duration;
  public final Date end;
  public final String episode;
  public final Date expiration;
  public final String externalId;
  public final Integer follow;
  public final String genres;
  /**
   * URL chosen by CardModelMapper: the wide image in a wide row when one exists, otherwise the
   * regular one. imageHeight and imageWidth describe this same image.
   */
  public final String image;
  public final ImageActionType imageActionType;
  public final String imageActionUrl;
  public final Integer imageHeight;
  public final Integer imageWidth;
  public final boolean isLocked;
  /**
   * True only when the source flag was explicitly true.
   */
  public final boolean isVideoLoopEnabled;
  /**
   * True only when the source sound flag was explicitly false.
   */
  public final boolean isVideoMuted;
  public final long itemId;
  /**
   * May be null. It is the only field that withMyListItem replaces.
   */
  public final MyListItem myListItem;
  /**
   * start moved forward by the preferred offset in seconds; null whenever start is null.
   */
  public final Date preferredStart;
  public final Integer rating;
  /**
   * Id of the row the card was built for, or null when no row was given.
   */
  public final Long rowId;
  /**
   * Never null. CardModelMapper sets Normal when there is no row or no row style.
   */
  public final RowStyle rowStyle;
  /**
   * Unshifted start time, kept beside preferredStart.
   */
  public final Date start;
  public final String subtitle;
  public final String title;
  public final ItemType itemType;
  public final String video;
  public final String videoLabel;

  /**
   * The parameter order differs from the field order. itemType comes right after itemId here but
   * is declared near the end, so positional callers must follow this list, not the fields.
   */
  public HomeCardModel(
      Long channelId,
      String channelLogo,
      String channelName,
      String description,
      Long duration,
      Date end,
      String episode,
      Date expiration,
      String externalId,
      Integer follow,
      String genres,
      String image,
      ImageActionType imageActionType,
      String imageActionUrl,
      Integer imageHeight,
      Integer imageWidth,
      boolean isLocked,
      boolean isVideoLoopEnabled,
      boolean isVideoMuted,
      long itemId,
      ItemType itemType,
      MyListItem myListItem,
      Date preferredStart,
      Integer rating,
      Long rowId,
      RowStyle rowStyle,
      Date start,
      String subtitle,
      String title,
      String video,
      String videoLabel) {
    // Only these two are checked. hashCode calls hashCode on both without a null test, so these
    // checks are what keep it from failing later.
    Intrinsics.checkNotNullParameter(itemType, "itemType");
    Intrinsics.checkNotNullParameter(rowStyle, "rowStyle");
    this.channelId = channelId;
    this.channelLogo = channelLogo;
    this.channelName = channelName;
    this.description = description;
    this.duration = duration;
    this.end = end;
    this.episode = episode;
    this.expiration = expiration;
    this.externalId = externalId;
    this.follow = follow;
    this.genres = genres;
    this.image = image;
    this.imageActionType = imageActionType;
    this.imageActionUrl = imageActionUrl;
    this.imageHeight = imageHeight;
    this.imageWidth = imageWidth;
    this.isLocked = isLocked;
    this.isVideoLoopEnabled = isVideoLoopEnabled;
    this.isVideoMuted = isVideoMuted;
    this.itemId = itemId;
    this.itemType = itemType;
    this.myListItem = myListItem;
    this.preferredStart = preferredStart;
    this.rating = rating;
    this.rowId = rowId;
    this.rowStyle = rowStyle;
    this.start = start;
    this.subtitle = subtitle;
    this.title = title;
    this.video = video;
    this.videoLabel = videoLabel;
  }

  /**
   * Returns a new card equal to model in every field except myListItem, which may be null to clear
   * the entry. model itself is left as it was. A null model fails on the first field read.
   */
  public static HomeCardModel withMyListItem(HomeCardModel model, MyListItem myListItem) {
    Long channelId = model.channelId;
    String channelLogo = model.channelLogo;
    String channelName = model.channelName;
    String description = model.description;
    Long duration = model.duration;
    Date end = model.end;
    String episode = model.episode;
    Date expiration = model.expiration;
    String externalId = model.externalId;
    Integer follow = model.follow;
    String genres = model.genres;
    String image = model.image;
    ImageActionType imageActionType = model.imageActionType;
    String imageActionUrl = model.imageActionUrl;
    Integer imageHeight = model.imageHeight;
    Integer imageWidth = model.imageWidth;
    boolean isLocked = model.isLocked;
    boolean isVideoLoopEnabled = model.isVideoLoopEnabled;
    boolean isVideoMuted = model.isVideoMuted;
    long itemId = model.itemId;
    ItemType itemType = model.itemType;
    Date preferredStart = model.preferredStart;
    Integer rating = model.rating;
    Long rowId = model.rowId;
    RowStyle rowStyle = model.rowStyle;
    Date start = model.start;
    String subtitle = model.subtitle;
    String title = model.title;
    String video = model.video;
    String videoLabel = model.videoLabel;
    // Goes through the constructor again, so the itemType and rowStyle checks rerun. They pass,
    // because the values come from a card that already passed them.
    return new HomeCardModel(
        channelId,
        channelLogo,
        channelName,
        description,
        duration,
        end,
        episode,
        expiration,
        externalId,
        follow,
        genres,
        image,
        imageActionType,
        imageActionUrl,
        imageHeight,
        imageWidth,
        isLocked,
        isVideoLoopEnabled,
        isVideoMuted,
        itemId,
        itemType,
        myListItem,
        preferredStart,
        rating,
        rowId,
        rowStyle,
        start,
        subtitle,
        title,
        video,
        videoLabel);
  }

  /**
   * Lists all 31 fields in declaration order. The last one is closed with ')'.
   */
  public final String toString() {
    // Each value goes through String.valueOf, so null fields print as null and Dates print in
    // Date.toString form.
    StringBuilder builder = new StringBuilder("HomeCardModel(channelId=");
    builder.append(channelId);
    builder.append(", channelLogo=");
    builder.append(channelLogo);
    builder.append(", channelName=");
    builder.append(channelName);
    builder.append(", description=");
    builder.append(description);
    builder.append(", duration=");
    builder.append(duration);
    builder.append(", end=");
    builder.append(end);
    builder.append(", episode=");
    builder.append(episode);
    builder.append(", expiration=");
    builder.append(expiration);
    builder.append(", externalId=");
    builder.append(externalId);
    builder.append(", follow=");
    builder.append(follow);
    builder.append(", genres=");
    builder.append(genres);
    builder.append(", image=");
    builder.append(image);
    builder.append(", imageActionType=");
    builder.append(imageActionType);
    builder.append(", imageActionUrl=");
    builder.append(imageActionUrl);
    builder.append(", imageHeight=");
    builder.append(imageHeight);
    builder.append(", imageWidth=");
    builder.append(imageWidth);
    builder.append(", isLocked=");
    builder.append(isLocked);
    builder.append(", isVideoLoopEnabled=");
    builder.append(isVideoLoopEnabled);
    builder.append(", isVideoMuted=");
    builder.append(isVideoMuted);
    builder.append(", itemId=");
    builder.append(itemId);
    builder.append(", itemType=");
    builder.append(itemType);
    builder.append(", myListItem=");
    builder.append(myListItem);
    builder.append(", preferredStart=");
    builder.append(preferredStart);
    builder.append(", rating=");
    builder.append(rating);
    builder.append(", rowId=");
    builder.append(rowId);
    builder.append(", rowStyle=");
    builder.append(rowStyle);
    builder.append(", start=");
    builder.append(start);
    builder.append(", subtitle=");
    builder.append(subtitle);
    builder.append(", title=");
    builder.append(title);
    builder.append(", video=");
    builder.append(video);
    builder.append(", videoLabel=");
    return builder.append(videoLabel).append(')').toString();
  }

  /**
   * Compares all 31 fields. Enums are compared by identity; other references go through areEqual,
   * which counts two nulls as equal and otherwise calls equals. myListItem takes part, so two
   * cards for the same item stop being equal once only one has a My List entry.
   */
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HomeCardModel)) {
      return false;
    }
    HomeCardModel other = (HomeCardModel) o;
    if (!Intrinsics.areEqual(this.channelId, other.channelId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.channelLogo, other.channelLogo)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.channelName, other.channelName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.description, other.description)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.duration, other.duration)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.end, other.end)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.episode, other.episode)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.expiration, other.expiration)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.externalId, other.externalId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.follow, other.follow)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.genres, other.genres)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.image, other.image)) {
      return false;
    }
    if (this.imageActionType != other.imageActionType) {
      return false;
    }
    if (!Intrinsics.areEqual(this.imageActionUrl, other.imageActionUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.imageHeight, other.imageHeight)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.imageWidth, other.imageWidth)) {
      return false;
    }
    if (this.isLocked != other.isLocked) {
      return false;
    }
    if (this.isVideoLoopEnabled != other.isVideoLoopEnabled) {
      return false;
    }
    if (this.isVideoMuted != other.isVideoMuted) {
      return false;
    }
    // itemId is a primitive long and is compared by value.
    if (this.itemId != other.itemId) {
      return false;
    }
    if (this.itemType != other.itemType) {
      return false;
    }
    if (!Intrinsics.areEqual(this.myListItem, other.myListItem)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.preferredStart, other.preferredStart)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.rating, other.rating)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.rowId, other.rowId)) {
      return false;
    }
    if (this.rowStyle != other.rowStyle) {
      return false;
    }
    if (!Intrinsics.areEqual(this.start, other.start)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.title, other.title)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.video, other.video)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.videoLabel, other.videoLabel)) {
      return false;
    }
    return true;
  }

  /**
   * Folds every field that equals compares into a base-31 polynomial: add the field's hash (0 for
   * null), then multiply by 31 before the next field. Equal cards therefore always hash alike. If
   * a field is added to equals, it must also be added here.
   */
  public final int hashCode() {
    int result = this.channelId == null ? 0 : this.channelId.hashCode();
    int result3 = result * 31;
    int result4 = (result3 + (this.channelLogo == null ? 0 : this.channelLogo.hashCode())) * 31;
    int result5 = (result4 + (this.channelName == null ? 0 : this.channelName.hashCode())) * 31;
    int result6 = (result5 + (this.description == null ? 0 : this.description.hashCode())) * 31;
    int result7 = (result6 + (this.duration == null ? 0 : this.duration.hashCode())) * 31;
    int result8 = (result7 + (this.end == null ? 0 : this.end.hashCode())) * 31;
    int result9 = (result8 + (this.episode == null ? 0 : this.episode.hashCode())) * 31;
    int result10 = (result9 + (this.expiration == null ? 0 : this.expiration.hashCode())) * 31;
    int result11 = (result10 + (this.externalId == null ? 0 : this.externalId.hashCode())) * 31;
    int result12 = (result11 + (this.follow == null ? 0 : this.follow.hashCode())) * 31;
    int result13 = (result12 + (this.genres == null ? 0 : this.genres.hashCode())) * 31;
    int hashCode = (result13 + (this.image == null ? 0 : this.image.hashCode())) * 31;
    int result14 = (hashCode + (this.imageActionType == null ? 0 : this.imageActionType.hashCode())) * 31;
    int result15 = (result14 + (this.imageActionUrl == null ? 0 : this.imageActionUrl.hashCode())) * 31;
    int result16 = (result15 + (this.imageHeight == null ? 0 : this.imageHeight.hashCode())) * 31;
    int result17 = (result16 + (this.imageWidth == null ? 0 : this.imageWidth.hashCode())) * 31;
    // Each boolean adds 1 or 0.
    int result19 = (result17 + (this.isLocked ? 1 : 0)) * 31;
    int result21 = (result19 + (this.isVideoLoopEnabled ? 1 : 0)) * 31;
    int derived = (result21 + (this.isVideoMuted ? 1 : 0)) * 31;
    // itemId is folded to an int by XOR of its high and low 32 bits, as Long.hashCode does. For
    // example, 5 gives 5, and 1L<<32 gives 1.
    long id = this.itemId;
    // itemType is hashed with no null test, relying on the constructor check. rowStyle is handled
    // the same way below.
    int result22 = (((derived + ((int) (id ^ (id >>> 32)))) * 31) + this.itemType.hashCode()) * 31;
    int result23 = (result22 + (this.myListItem == null ? 0 : this.myListItem.hashCode())) * 31;
    int result24 = (result23 + (this.preferredStart == null ? 0 : this.preferredStart.hashCode())) * 31;
    int result25 = (result24 + (this.rating == null ? 0 : this.rating.hashCode())) * 31;
    int result2 = this.rowId == null ? 0 : this.rowId.hashCode();
    int result26 = (((result25 + result2) * 31) + this.rowStyle.hashCode()) * 31;
    int result27 = (result26 + (this.start == null ? 0 : this.start.hashCode())) * 31;
    int result28 = (result27 + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31;
    int result29 = (result28 + (this.title == null ? 0 : this.title.hashCode())) * 31;
    int result30 = (result29 + (this.video == null ? 0 : this.video.hashCode())) * 31;
    // The last field is added without a final multiply. Overflow anywhere in the chain just wraps
    // in int arithmetic.
    return result30 + (this.videoLabel != null ? this.videoLabel.hashCode() : 0);
  }
}
