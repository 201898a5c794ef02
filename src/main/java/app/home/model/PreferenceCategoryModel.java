/*
 * Value type for a group of preferences: a list of PreferenceModel entries, a title, and an
 * optional title resource id. This constructor always leaves title null. equals, hashCode and
 * toString cover all three fields.
 */
package app.home.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PreferenceCategoryModel {
  public final List<PreferenceModel> preferenceModels;
  public final String title;
  public final Integer titleResId;

  /**
   * The list is a raw List, so its element type is not checked at compile time. title is always
   * null for objects built here, and titleResId may be null.
   */
  public PreferenceCategoryModel(List list, Integer titleResId) {
    this.preferenceModels = list;
    this.title = null;
    this.titleResId = titleResId;
  }

  public final String toString() {
    StringBuilder builder = new StringBuilder("PreferenceCategoryModel(preferenceModels=");
    builder.append(this.preferenceModels);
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
    if (!(other instanceof PreferenceCategoryModel)) {
      return false;
    }
    PreferenceCategoryModel preferenceCategoryModel = (PreferenceCategoryModel) other;
    if (!Intrinsics.areEqual(this.preferenceModels, preferenceCategoryModel.preferenceModels)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.title, preferenceCategoryModel.title)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.titleResId, preferenceCategoryModel.titleResId)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    // preferenceModels is hashed without a null test, so a null list makes this throw while equals
    // still works. A null title or titleResId adds 0.
    int result = this.preferenceModels.hashCode() * 31;
    String title = this.title;
    int derived = 0;
    int result2 = (result + (title == null ? 0 : title.hashCode())) * 31;
    Integer resId = this.titleResId;
    if (resId != null) {
      derived = resId.hashCode();
    }
    return result2 + derived;
  }
}
