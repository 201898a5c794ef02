/*
 * Maps a date group number to its label: 1 System, 2 Today, 3 Yesterday, 4 Before, and any other
 * value the text "null".
 */
package app.home.model;

public final class DateGroupLabels {
  public static String label(int i) {
    if (i == 1) {
      return "System";
    }
    if (i == 2) {
      return "Today";
    }
    if (i == 3) {
      return "Yesterday";
    }
    if (i == 4) {
      return "Before";
    }
    return "null";
  }
}
