package app.detail;

import home.ListEntry;
import kotlin.jvm.internal.Intrinsics;

/**
 * Entries are matched by class and sort key; content changes are found through equality.
 */
public final class KeyedDiffCallback extends androidx.recyclerview.widget.m_2.e_2 {
    public static final KeyedDiffCallback instance = new KeyedDiffCallback();

    @Override
    public final boolean a(Object listEntry, Object listEntry2) {
        return Intrinsics.areEqual((ListEntry) listEntry, (ListEntry) listEntry2);
    }

    @Override
    public final boolean b(Object listEntry, Object listEntry2) {
        ListEntry oldItem = (ListEntry) listEntry;
        ListEntry newItem = (ListEntry) listEntry2;
        // Two entries of one class with equal sort keys are treated as the same row.
        return Intrinsics.areEqual(oldItem.getClass(), newItem.getClass()) && oldItem.sortKey == newItem.sortKey;
    }
}
