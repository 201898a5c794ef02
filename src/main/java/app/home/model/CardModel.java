/*
 * Keeps one schedule card as public final fields: the constructor stores the seven given values
 * and derives every other field from them once. equals, hashCode and toString use only those
 * seven, which is consistent because the aliases, endMillis and available cannot differ when the
 * seven match.
 */
package app.home.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * One programme card of a channel's schedule (TV guide cell, events list, program row). The
 * Kotlin call forms built from an EPG event are in CardModelFactory.kt.
 * A card with id {@link #PLACEHOLDER_ID} is an empty hourly slot that fills a gap before a
 * channel's first programme (see MediaUtilsKt.fillHourlySlots): it has no title and no known end,
 * so {@link #endMillis} is {@link Long#MAX_VALUE} for it.
 */
public final class CardModel {
  /**
   * Any card built with this id gets the placeholder endMillis, whatever its end date holds.
   */
  public static final long PLACEHOLDER_ID = Long.MAX_VALUE;

  public final long channelId;
  public final Date end;
  public final long id;
  public final Date start;
  public final String title;
  /** The programme can be played (from its start, or live now). */
  public final boolean isPlayable;
  /** The programme can be watched later (within the channel's catch-up window, or live now). */
  public final boolean isRecordable;

  /** The same as {@link #id}. */
  public final long itemId;
  /** The same as {@link #id}. */
  public final long eventId;
  /** The same as {@link #start}. */
  public final Date startTime;
  /** The same as {@link #start}. */
  public final Date startDate;
  /** The same as {@link #start}. */
  public final Date date;
  /** The same as {@link #end}. */
  public final Date endTime;
  /** The end in epoch milliseconds; {@link Long#MAX_VALUE} for a placeholder slot. */
  public final long endMillis;
  /** The programme can be watched in some way (playable or recordable). */
  public final boolean available;

  public CardModel(long channelId, Date end, long id, Date start, String title, boolean isPlayable, boolean isRecordable) {
    // A null end, start or title throws before any field is set; the Kotlin factories pass "" for
    // a missing title.
    Intrinsics.checkNotNullParameter(end, "end");
    Intrinsics.checkNotNullParameter(start, "start");
    Intrinsics.checkNotNullParameter(title, "title");
    this.channelId = channelId;
    this.end = end;
    this.id = id;
    this.start = start;
    this.title = title;
    this.isPlayable = isPlayable;
    this.isRecordable = isRecordable;
    // The aliases hold the same references, so each Date alias shares one mutable Date with start
    // or end.
    this.itemId = id;
    this.eventId = id;
    this.startTime = start;
    this.startDate = start;
    this.date = start;
    this.endTime = end;
    // For id 5 and an end at 1,000 ms the value is 1000; for id Long.MAX_VALUE it is
    // Long.MAX_VALUE, so comparisons on endMillis treat a placeholder as ending after every real
    // card.
    this.endMillis = id == PLACEHOLDER_ID ? Long.MAX_VALUE : end.getTime();
    // Only isPlayable and isRecordable both false give false.
    this.available = isPlayable || isRecordable;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CardModel)) {
      return false;
    }
    CardModel card = (CardModel) other;
    // Dates and title are compared by equals through Intrinsics.areEqual, so two Dates with the
    // same millisecond value match.
    return channelId == card.channelId && Intrinsics.areEqual(end, card.end) && id == card.id
        && Intrinsics.areEqual(start, card.start) && Intrinsics.areEqual(title, card.title)
        && isPlayable == card.isPlayable && isRecordable == card.isRecordable;
  }

  public final int hashCode() {
    // Uses the same seven fields in the same order as equals, folded with a factor of 31, so equal
    // cards hash alike.
    int result = Long.hashCode(channelId);
    result = result * 31 + end.hashCode();
    result = result * 31 + Long.hashCode(id);
    result = result * 31 + start.hashCode();
    result = result * 31 + title.hashCode();
    result = result * 31 + Boolean.hashCode(isPlayable);
    return result * 31 + Boolean.hashCode(isRecordable);
  }

  public final String toString() {
    return "CardModel(channelId=" + channelId + ", end=" + end + ", id=" + id + ", start=" + start
        + ", title=" + title + ", isPlayable=" + isPlayable + ", isRecordable=" + isRecordable + ")";
  }
}
