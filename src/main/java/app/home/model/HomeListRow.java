/*
 * A Leanback ListRow with a header and an item adapter, extended with the RowType it was built
 * for. rowType is not null-checked and may be null.
 */
package app.home.model;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import content.RowType;

public final class HomeListRow extends ListRow {
  public final RowType rowType;

  public HomeListRow(RowType rowType, HeaderItem headerItem, ObjectAdapter adapter) {
    super(headerItem, adapter);
    this.rowType = rowType;
  }
}
