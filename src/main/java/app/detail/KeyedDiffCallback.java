/*
 * Compares list entries for DiffUtil. Items match by runtime class plus sort key, and contents
 * match by equality.
 */
package app.detail;

import app.home.model.ListEntry;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

public final class KeyedDiffCallback extends DiffUtil.ItemCallback {
    public static final KeyedDiffCallback instance = new KeyedDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object listEntry, Object listEntry2) {
        return Intrinsics.areEqual((ListEntry) listEntry, (ListEntry) listEntry2);
    }

    /**
     * Both the class and the sortKey, compared with ==, must match. Entries of one class with
     * different keys are treated as separate items.
     */
    @Override
    public final boolean areItemsTheSame(Object listEntry, Object listEntry2) {
        ListEntry oldItem = (ListEntry) listEntry;
        ListEntry newItem = (ListEntry) listEntry2;
        return Intrinsics.areEqual(oldItem.getClass(), newItem.getClass()) && oldItem.sortKey == newItem.sortKey;
    }
}
