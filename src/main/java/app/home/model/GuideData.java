/*
 * Bundles one guide window: the channel rows, their programme cards by channel id, the time span,
 * and optional paging and focus hints. The constructor only null-checks and stores; getDate is the
 * one computed value, and the other getters return the index or time fields under further names.
 * Equality, hash and text cover all ten fields.
 */
package app.home.model;

import eu.obvano.data.model.Channel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * One loaded window of the TV guide: the channels from {@link #firstIndex} (inclusive) to
 * {@link #lastIndex} (exclusive) of the full channel list, and their programmes between
 * {@link #startTime} and {@link #endTime}, keyed by channel id.
 * hasNextDay/hasPreviousDay are null when the loader did not tell.
 */
public final class GuideData {
  /**
   * The constructor does not check that channels has lastIndex - firstIndex entries or that
   * programs has a key for each of them.
   */
  public final List<Channel> channels;
  /**
   * A channel id absent from the map gives null from get, not an empty list.
   */
  public final Map<Long, List<CardModel>> programs;
  public final int firstIndex;
  public final Date startTime;
  /**
   * Boxed so that null can mean untold, separate from false.
   */
  public final Boolean hasNextDay;
  public final Boolean hasPreviousDay;
  public final int lastIndex;
  public final Date endTime;
  /**
   * Row (within {@link #channels}) of the channel the guide was opened on, or null when it was not
   * asked for or is not in this window.
   */
  public final Integer channelIndex;
  /** Index of that channel's programme on air at the asked time, or null when it has none. */
  public final Integer programIndex;

  /**
   * Leaves channelIndex and programIndex null: no opened-on channel and no on-air programme.
   */
  public GuideData(List<Channel> channels, Map<Long, List<CardModel>> programs, int firstIndex, Date startTime,
      Boolean hasNextDay, Boolean hasPreviousDay, int lastIndex, Date endTime) {
    this(channels, programs, firstIndex, startTime, hasNextDay, hasPreviousDay, lastIndex, endTime, null, null);
  }

  public GuideData(List<Channel> channels, Map<Long, List<CardModel>> programs, int firstIndex, Date startTime,
      Boolean hasNextDay, Boolean hasPreviousDay, int lastIndex, Date endTime, Integer channelIndex,
      Integer programIndex) {
    // Only these four are checked; the Boolean and Integer fields may be null.
    Intrinsics.checkNotNullParameter(channels, "channels");
    Intrinsics.checkNotNullParameter(programs, "programs");
    Intrinsics.checkNotNullParameter(startTime, "startTime");
    Intrinsics.checkNotNullParameter(endTime, "endTime");
    // The list, map and dates are stored by reference, so later changes by the caller show through
    // this object.
    this.channels = channels;
    this.programs = programs;
    this.firstIndex = firstIndex;
    this.startTime = startTime;
    this.hasNextDay = hasNextDay;
    this.hasPreviousDay = hasPreviousDay;
    this.lastIndex = lastIndex;
    this.endTime = endTime;
    this.channelIndex = channelIndex;
    this.programIndex = programIndex;
  }

  /** The middle of the time window, e.g. 12:00 for a window from 00:00 to 24:00. */
  public final Date getDate() {
    // Example: start 0 ms and end 86,400,000 ms give 43,200,000 ms; long division truncates, so 0
    // and 3 ms give 1 ms.
    return new Date(startTime.getTime() + (endTime.getTime() - startTime.getTime()) / 2L);
  }

  /** Index of the first loaded channel in the full channel list: the same as {@link #firstIndex}. */
  public final int getChannelOffset() {
    return firstIndex;
  }

  /** The same as {@link #startTime}. */
  public final Date getStartDate() {
    return startTime;
  }

  /** The same as {@link #endTime}. */
  public final Date getEndDate() {
    return endTime;
  }

  /** The same as {@link #firstIndex}. */
  public final int getFromIndex() {
    // firstIndex and lastIndex form a half-open range: 20 and 30 cover channels 20 to 29 of the
    // full list, ten rows.
    return firstIndex;
  }

  /** The same as {@link #lastIndex}. */
  public final int getToIndex() {
    return lastIndex;
  }

  /** The same as {@link #startTime}. */
  public final Date getFromTime() {
    return startTime;
  }

  /** The same as {@link #endTime}. */
  public final Date getToTime() {
    return endTime;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof GuideData)) {
      return false;
    }
    GuideData data = (GuideData) other;
    // Lists and maps compare element by element through their equals, and two windows differing
    // only in channelIndex are unequal.
    return Intrinsics.areEqual(channels, data.channels) && Intrinsics.areEqual(programs, data.programs)
        && firstIndex == data.firstIndex && Intrinsics.areEqual(startTime, data.startTime)
        && Intrinsics.areEqual(hasNextDay, data.hasNextDay) && Intrinsics.areEqual(hasPreviousDay, data.hasPreviousDay)
        && lastIndex == data.lastIndex && Intrinsics.areEqual(endTime, data.endTime)
        && Intrinsics.areEqual(channelIndex, data.channelIndex) && Intrinsics.areEqual(programIndex, data.programIndex);
  }

  @Override
  public final int hashCode() {
    // Uses the same ten fields in the same order as equals, each step multiplying by 31, so equal
    // windows hash alike.
    int result = channels.hashCode();
    result = result * 31 + programs.hashCode();
    result = result * 31 + firstIndex;
    result = result * 31 + startTime.hashCode();
    // Null maps to 0, which neither Boolean.TRUE (1231) nor Boolean.FALSE (1237) gives, so null,
    // true and false stay apart in the hash.
    result = result * 31 + (hasNextDay == null ? 0 : hasNextDay.hashCode());
    result = result * 31 + (hasPreviousDay == null ? 0 : hasPreviousDay.hashCode());
    result = result * 31 + lastIndex;
    result = result * 31 + endTime.hashCode();
    result = result * 31 + (channelIndex == null ? 0 : channelIndex.hashCode());
    return result * 31 + (programIndex == null ? 0 : programIndex.hashCode());
  }

  @Override
  public final String toString() {
    return "GuideData(channels=" + channels + ", programs=" + programs + ", firstIndex=" + firstIndex
        + ", startTime=" + startTime + ", hasNextDay=" + hasNextDay + ", hasPreviousDay=" + hasPreviousDay
        + ", lastIndex=" + lastIndex + ", endTime=" + endTime + ", channelIndex=" + channelIndex
        + ", programIndex=" + programIndex + ")";
  }
}
