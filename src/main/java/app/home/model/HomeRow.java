/*
 * Groups the kinds of row a home list can hold. A header row wraps a recordings report, and a
 * recordings row wraps a HomeRowModel. Both are value types compared by their single field. Two
 * interfaces sit alongside: one exposes a single object, the other a section id with its ViewTyped
 * entries.
 */
package app.home.model;

import app.model.RecordingsReport;
import kotlin.jvm.internal.Intrinsics;

public abstract class HomeRow {

  public final static class HeaderRow extends HomeRow {
    public final RecordingsReport report;

    /**
     * report must be non-null; hashCode relies on this.
     */
    public HeaderRow(RecordingsReport recordingsReport) {
      Intrinsics.checkNotNullParameter(recordingsReport, "report");
      this.report = recordingsReport;
    }

    public final String toString() {
      StringBuilder builder = new StringBuilder("HeaderRow(report=");
      builder.append(this.report);
      builder.append(')');
      return builder.toString();
    }

    /**
     * Equal only to another HeaderRow with an equal report, so a HeaderRow never equals a
     * RecordingsRow.
     */
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof HeaderRow)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.report, ((HeaderRow) other).report)) {
        return false;
      }
      return true;
    }

    public final int hashCode() {
      return this.report.hashCode();
    }
  }

  public final static class RecordingsRow extends HomeRow {
    public final HomeRowModel model;

    /**
     * model is not checked. With a null model, equals and toString still work, but hashCode
     * throws.
     */
    public RecordingsRow(HomeRowModel homeRowModel) {
      this.model = homeRowModel;
    }

    public final String toString() {
      StringBuilder builder = new StringBuilder("RecordingsRow(model=");
      builder.append(this.model);
      builder.append(')');
      return builder.toString();
    }

    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof RecordingsRow)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.model, ((RecordingsRow) other).model)) {
        return false;
      }
      return true;
    }

    public final int hashCode() {
      return this.model.hashCode();
    }
  }

  /** A row of the account screen that shows one item, the profile card: {@link #getChannel()}. */
  public interface Item {
    Object getChannel();
  }

  /** A row of the account screen that lists menu entries ({@link #getItems()}) under the section {@link #getId()}. */
  public interface Section {
    /**
     * Together with getItems, this describes a section as an id plus an ordered list of ViewTyped
     * entries.
     */
    long getId();

    java.util.List<ViewTyped> getItems();
  }
}
