/*
 * Value type for one settings entry. The main constructor takes values plus a bit mask whose set
 * bits replace inputs with defaults. The no-argument constructor passes 255. equals, hashCode and
 * toString cover all eight fields.
 */
package app.home.model;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceModel {
  public final Integer iconResId;
  public final boolean isSelectable;
  public final String key;
  public final int order;
  public final String summary;
  public final Integer summaryResId;
  public final String title;
  public final Integer titleResId;

  /**
   * Mask bits: 1 sets iconResId to null, 4 key, 16 summary, 64 title, 128 titleResId. Bit 2 makes
   * isSelectable true and bit 8 makes order Integer.MAX_VALUE; when those bits are clear, the
   * values are false and 0. For example, mask 10 (2+8) keeps every passed value and gives a
   * selectable entry with order MAX_VALUE.
   */
  public PreferenceModel(Integer iconResId, String key, String summary, String title, Integer titleResId, int defaultsMask) {
    Integer iconResId2 = (defaultsMask & 1) != 0 ? null : iconResId;
    boolean isSelectable = (defaultsMask & 2) != 0;
    String key2 = (defaultsMask & 4) != 0 ? null : key;
    int order = (defaultsMask & 8) != 0 ? Integer.MAX_VALUE : 0;
    String summary2 = (defaultsMask & 16) != 0 ? null : summary;
    String title2 = (defaultsMask & 64) != 0 ? null : title;
    Integer titleResId2 = (defaultsMask & 128) != 0 ? null : titleResId;
    this.iconResId = iconResId2;
    this.isSelectable = isSelectable;
    this.key = key2;
    this.order = order;
    this.summary = summary2;
    // summaryResId has no parameter and is always null.
    this.summaryResId = null;
    this.title = title2;
    this.titleResId = titleResId2;
  }

  public PreferenceModel() {
    // 255 sets every bit, so all nullable fields are null, isSelectable is true and order is
    // Integer.MAX_VALUE.
    this(null, null, null, null, null, 255);
  }

  public final String toString() {
    StringBuilder builder = new StringBuilder("PreferenceModel(iconResId=");
    builder.append(this.iconResId);
    builder.append(", isSelectable=");
    builder.append(this.isSelectable);
    builder.append(", key=");
    builder.append(this.key);
    builder.append(", order=");
    builder.append(this.order);
    builder.append(", summary=");
    builder.append(this.summary);
    builder.append(", summaryResId=");
    builder.append(this.summaryResId);
    builder.append(", title=");
    builder.append(this.title);
    builder.append(", titleResId=");
    builder.append(this.titleResId);
    builder.append(')');
    return builder.toString();
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PreferenceModel)) {
      return false;
    }
    PreferenceModel preferenceModel = (PreferenceModel) other;
    if (!Intrinsics.areEqual(this.iconResId, preferenceModel.iconResId)) {
      return false;
    }
    if (this.isSelectable != preferenceModel.isSelectable) {
      return false;
    }
    if (!Intrinsics.areEqual(this.key, preferenceModel.key)) {
      return false;
    }
    if (this.order != preferenceModel.order) {
      return false;
    }
    if (!Intrinsics.areEqual(this.summary, preferenceModel.summary)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.summaryResId, preferenceModel.summaryResId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.title, preferenceModel.title)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.titleResId, preferenceModel.titleResId)) {
      return false;
    }
    return true;
  }

  /**
   * Same base-31 scheme as the other models. Nulls add 0, isSelectable adds 1 or 0, and order is
   * added as is, so MAX_VALUE simply wraps in int arithmetic.
   */
  public final int hashCode() {
    int result;
    Integer icon = this.iconResId;
    int derived = 0;
    if (icon == null) {
      result = 0;
    } else {
      result = icon.hashCode();
    }
    int result2 = result * 31;
    int selectable = this.isSelectable ? 1 : 0;
    int result3 = (result2 + selectable) * 31;
    String key = this.key;
    int result4 = (((result3 + (key == null ? 0 : key.hashCode())) * 31) + this.order) * 31;
    int result5 = (result4 + (this.summary == null ? 0 : this.summary.hashCode())) * 31;
    int result6 = (result5 + (this.summaryResId == null ? 0 : this.summaryResId.hashCode())) * 31;
    int result7 = (result6 + (this.title == null ? 0 : this.title.hashCode())) * 31;
    Integer resId = this.titleResId;
    if (resId != null) {
      derived = resId.hashCode();
    }
    return result7 + derived;
  }
}
