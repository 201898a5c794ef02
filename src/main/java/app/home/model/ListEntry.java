/*
 * Models the entries of a list of notifications: date dividers, notifications, and an empty
 * placeholder. Each entry carries a long sortKey set by the base constructor. A divider's key is
 * its date group minus one, a notification's key is its id, and the empty entry's key is 0. The
 * static helpers run inside the super call, so argument checks happen before any field is
 * assigned.
 */
package app.home.model;

import app.model.Notification;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListEntry {
  /**
   * Fixed at construction. A divider and a notification can share a value; for example, group 2
   * and id 1 both give 1.
   */
  public final long sortKey;

  public ListEntry(long sortKey) {
    this.sortKey = sortKey;
  }

  public static final class DateDivider extends ListEntry {
    public final int dateGroup;

    /**
     * dateGroup must be non-zero. Values 1 to 4 have labels in DateGroupLabels.
     */
    public DateDivider(int dateGroup) {
      super(ordinalOf(dateGroup));
      this.dateGroup = dateGroup;
    }

    // Validates the date group before the base constructor runs; the key is the group's ordinal.
    private static long ordinalOf(int dateGroup) {
      // Zero is turned into null here so that the Intrinsics check rejects it. For example,
      // Yesterday (3) passes and yields key 2.
      Intrinsics.checkNotNullParameter(dateGroup == 0 ? null : Integer.valueOf(dateGroup), "dateGroup");
      if (dateGroup == 0) {
        throw null;
      }
      return dateGroup - 1;
    }

    public final String toString() {
      StringBuilder builder = new StringBuilder("DateDivider(dateGroup=");
      // Prints the label rather than the number; for example, group 2 prints as
      // DateDivider(dateGroup=Today).
      builder.append(DateGroupLabels.label(this.dateGroup));
      builder.append(')');
      return builder.toString();
    }

    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof DateDivider)) {
        return false;
      }
      if (this.dateGroup != ((DateDivider) other).dateGroup) {
        return false;
      }
      return true;
    }

    public final int hashCode() {
      return Integer.hashCode(this.dateGroup);
    }
  }

  public static final class EmptyEntry extends ListEntry {
    /**
     * Shared instance. The constructor is public and equals is not overridden, so any other
     * EmptyEntry compares by identity and is not equal to this one.
     */
    public static final EmptyEntry INSTANCE = new EmptyEntry();

    public EmptyEntry() {
      super(0L);
    }
  }

  public static final class NotificationEntry extends ListEntry {
    public final Notification notification;

    public NotificationEntry(Notification notification) {
      super(idOf(notification));
      this.notification = notification;
    }

    // Validates the notification before its id reaches the base constructor.
    private static long idOf(Notification notification) {
      Intrinsics.checkNotNullParameter(notification, "notification");
      return notification.id;
    }

    public final String toString() {
      // The printed prefix is Notification( rather than the class name.
      StringBuilder builder = new StringBuilder("Notification(notification=");
      builder.append(this.notification);
      builder.append(')');
      return builder.toString();
    }

    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof NotificationEntry)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.notification, ((NotificationEntry) other).notification)) {
        return false;
      }
      return true;
    }

    public final int hashCode() {
      // notification has passed the null check in idOf, so this call cannot meet null.
      return this.notification.hashCode();
    }
  }
}
