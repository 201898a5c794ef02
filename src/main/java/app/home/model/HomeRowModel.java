/*
 * Describes one home row as a value: its cards, an optional defaultFocus, its id, style, type and
 * title. equals and hashCode cover all six fields. rowStyle is the only field checked for null at
 * construction.
 */
package app.home.model;

import domain.RowStyle;
import content.RowType;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeRowModel {
  /**
   * Compared with List.equals, so two rows match only with equal cards in the same order. hashCode
   * calls hashCode on it directly, so a null list fails there.
   */
  public final List<HomeCardModel> cardModels;
  /**
   * Nullable, and stored without any check against the size of cardModels.
   */
  public final Integer defaultFocus;
  public final long rowId;
  public final RowStyle rowStyle;
  public final RowType rowType;
  public final String title;

  public HomeRowModel(List<HomeCardModel> cardModels, Integer defaultFocus, long rowId, RowStyle rowStyle, RowType rowType, String title) {
    Intrinsics.checkNotNullParameter(rowStyle, "rowStyle");
    this.cardModels = cardModels;
    this.defaultFocus = defaultFocus;
    this.rowId = rowId;
    this.rowStyle = rowStyle;
    this.rowType = rowType;
    this.title = title;
  }

  public final String toString() {
    StringBuilder builder = new StringBuilder("HomeRowModel(cardModels=");
    builder.append(cardModels);
    builder.append(", defaultFocus=");
    builder.append(defaultFocus);
    builder.append(", rowId=");
    builder.append(rowId);
    builder.append(", rowStyle=");
    builder.append(rowStyle);
    builder.append(", rowType=");
    builder.append(rowType);
    builder.append(", title=");
    return builder.append(title).append(')').toString();
  }

  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HomeRowModel)) {
      return false;
    }
    HomeRowModel other = (HomeRowModel) o;
    if (!Intrinsics.areEqual(this.cardModels, other.cardModels)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.defaultFocus, other.defaultFocus)) {
      return false;
    }
    if (this.rowId != other.rowId) {
      return false;
    }
    if (this.rowStyle != other.rowStyle) {
      return false;
    }
    // rowType goes through areEqual rather than identity, so a null rowType equals only another
    // null.
    if (!Intrinsics.areEqual(this.rowType, other.rowType)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.title, other.title)) {
      return false;
    }
    return true;
  }

  /**
   * Uses the same base-31 scheme as HomeCardModel.hashCode. A null defaultFocus, rowType or title
   * adds 0, and rowId is folded from 64 to 32 bits by XOR of its two halves.
   */
  public final int hashCode() {
    int result;
    int result2 = 0;
    int result3 = this.cardModels.hashCode() * 31;
    Integer focus = this.defaultFocus;
    if (focus != null) {
      result2 = focus.hashCode();
    }
    int result4 = (result3 + result2) * 31;
    long id = this.rowId;
    int result5 = (((result4 + ((int) (id ^ (id >>> 32)))) * 31) + this.rowStyle.hashCode()) * 31;
    RowType rowType = this.rowType;
    int result6 = (result5 + (rowType == null ? 0 : rowType.hashCode())) * 31;
    String title = this.title;
    if (title == null) {
      result = 0;
    } else {
      result = title.hashCode();
    }
    return result6 + result;
  }
}
