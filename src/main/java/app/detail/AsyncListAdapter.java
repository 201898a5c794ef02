package app.detail;

import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * A leanback object adapter backed by a list differ; reads and sizes come from the differ's
 * current list.
 */
public final class AsyncListAdapter<T> extends ObjectAdapter {
    public final AsyncListDiffer<T> differ;

    /**
     * Forwards the differ's change, insert, remove and move events to this adapter's
     * notifications.
     */
    public final class DifferCallback implements ListUpdateCallback {
        @Override
        public final void onChanged(int position, int count, Object payload) {
            AsyncListAdapter.this.notifyItemRangeChanged(position, count, payload);
        }
        @Override
        public final void onInserted(int position, int count) {
            AsyncListAdapter.this.notifyItemRangeInserted(position, count);
        }
        @Override
        public final void onRemoved(int position, int count) {
            AsyncListAdapter.this.notifyItemRangeRemoved(position, count);
        }
        @Override
        public final void onMoved(int s, int d) {
            AsyncListAdapter.this.notifyItemMoved(s, d);
        }
    }

    public AsyncListAdapter(PresenterSelector presenterSelector, DiffUtil.ItemCallback<T> itemCallback) {
        super(presenterSelector);
        Intrinsics.checkNotNullParameter(presenterSelector, "presenterSelector");
        // Diffs are computed through a config built from the item callback, so equality rules live
        // in that callback.
        differ = new AsyncListDiffer<>(new DifferCallback(), new AsyncDifferConfig.Builder<>(itemCallback).build());
    }

    public AsyncListAdapter(Presenter presenter, DiffUtil.ItemCallback<T> itemCallback) {
        super(presenter);
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        differ = new AsyncListDiffer<>(new DifferCallback(), new AsyncDifferConfig.Builder<>(itemCallback).build());
    }

    @Override
    public final T get(int index) {
        return this.differ.getCurrentList().get(index);
    }

    @Override
    public final int size() {
        return this.differ.getCurrentList().size();
    }

    /**
     * Returns the differ's current list, which is the unmodifiable view set on submit.
     */
    public final List<T> getCurrentList() {
        List<T> currentList = differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "differ.currentList");
        return currentList;
    }

    @SuppressWarnings("unchecked")
    public final void submitList(List<? extends T> list, Runnable callback) {
        // Each submit bumps the differ's generation, so a diff result from an older submit can be
        // told apart from the latest one. Submitting the same list instance skips diffing and only
        // runs the callback; with no previous list the new list is reported as one insert of its
        // full size; otherwise the diff runs on the differ's background executor.
        this.differ.submitList((List<T>) list, callback);
    }

    /** The same as {@link #submitList(List, Runnable)} with no callback. */
    public final void submitList(List<? extends T> list) {
        submitList(list, null);
    }
}
