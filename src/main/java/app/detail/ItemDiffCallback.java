/*
 * Lets RecyclerView's DiffUtil compare list entries through one shared instance. Two entries of
 * the same runtime class count as the same item, and their contents match when they are equal.
 */
package app.detail;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.home.model.ListEntry;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    public static final ItemDiffCallback instance = new ItemDiffCallback();

    /**
     * Content equality uses equals. A same-class pair that is not equal is reported as a change of
     * that item.
     */
    @Override
    public final boolean areContentsTheSame(Object listEntry, Object listEntry2) {
        ListEntry oldItem = (ListEntry) listEntry;
        ListEntry newItem = (ListEntry) listEntry2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    /**
     * Identity is the Kotlin class alone. Any two entries of one class count as the same item,
     * whatever their data.
     */
    @Override
    public final boolean areItemsTheSame(Object listEntry, Object listEntry2) {
        ListEntry oldItem = (ListEntry) listEntry;
        ListEntry newItem = (ListEntry) listEntry2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(oldItem.getClass()), Reflection.getOrCreateKotlinClass(newItem.getClass()));
    }
}
