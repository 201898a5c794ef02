/*
 * Compares leanback Rows for a list differ. Two rows are the same item when they share a runtime
 * class and an id. Their contents match when the header names are equal; when both are ListRows
 * over ArrayObjectAdapters, the adapters' item lists decide instead.
 */
package app.detail;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Row;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Reflection;

public final class RowDiffCallback extends DiffUtil.ItemCallback {
    public static final RowDiffCallback INSTANCE = new RowDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        boolean same = false;
        Row n1 = (Row)oldItem;
        Row n2 = (Row)newItem;
        HeaderItem oldHeader = n1.getHeaderItem();
        HeaderItem headerItem;
        // A missing header on either row makes this first result false.
        if (oldHeader != null && (headerItem = n2.getHeaderItem()) != null && Intrinsics.areEqual((String)oldHeader.getName(), (String)headerItem.getName())) {
            same = true;
        }
        else {
            same = false;
        }
        // When both rows are ListRows over ArrayObjectAdapters, list equality replaces the header
        // result entirely, so rows with equal items and different header names still count as
        // unchanged.
        if (n1 instanceof ListRow && n2 instanceof ListRow) {
            ObjectAdapter adapter = ((ListRow)n1).getAdapter();
            ObjectAdapter adapter2 = ((ListRow)n2).getAdapter();
            if (adapter instanceof ArrayObjectAdapter && adapter2 instanceof ArrayObjectAdapter) {
                same = Intrinsics.areEqual(((ArrayObjectAdapter)adapter).unmodifiableList(), ((ArrayObjectAdapter)adapter2).unmodifiableList());
            }
        }
        return same;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Row n1 = (Row)oldItem;
        Row n2 = (Row)newItem;
        // Rows of different classes never match, even when their ids are equal.
        return Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(n1.getClass()), Reflection.getOrCreateKotlinClass(n2.getClass())) && n1.getId() == n2.getId();
    }
}
