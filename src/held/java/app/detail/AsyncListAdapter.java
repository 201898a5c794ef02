package app.detail;

import androidx.leanback.widget.h1_2;
import androidx.leanback.widget.i1_2;
import androidx.leanback.widget.q0_2;

import java.util.Collections;
import java.util.List;

/**
 * A leanback object adapter backed by a list differ; reads and sizes come from the differ's
 * current list.
 */
public final class AsyncListAdapter<T> extends q0_2 {
    public final androidx.recyclerview.widget.e_2<T> differ;

    /**
     * Forwards the differ's change, insert, remove and move events to this adapter's
     * notifications.
     */
    public final class DifferCallback implements a2.e_2 {
        @Override
        public final void d(int position, int count, Object payload) {
            AsyncListAdapter.this.a.d(position, count, payload);
        }
        @Override
        public final void a(int position, int count) {
            AsyncListAdapter.this.a.b(position, count);
        }
        @Override
        public final void b(int position, int count) {
            AsyncListAdapter.this.c(position, count);
        }
        @Override
        public final void c(int s, int d) {
            AsyncListAdapter.this.d(s, d);
        }
    }

    public AsyncListAdapter(i1_2 presenterSelector, androidx.recyclerview.widget.m_2.e_2<T> itemCallback) {
        super(presenterSelector);
        a9.f_2.f(presenterSelector, "presenterSelector");
        // Diffs are computed through a config built from the item callback, so equality rules live
        // in that callback.
        differ = new androidx.recyclerview.widget.e_2<>(new DifferCallback(), new androidx.recyclerview.widget.c_2.a_2<>(itemCallback).a());
    }

    public AsyncListAdapter(h1_2 presenter, androidx.recyclerview.widget.m_2.e_2<T> itemCallback) {
        super(presenter);
        a9.f_2.f(presenter, "presenter");
        differ = new androidx.recyclerview.widget.e_2<>(new DifferCallback(), new androidx.recyclerview.widget.c_2.a_2<>(itemCallback).a());
    }

    @Override
    public final T a(int index) {
        return this.differ.f.get(index);
    }

    @Override
    public final int g() {
        return this.differ.f.size();
    }

    /**
     * Returns the differ's current list, which is the unmodifiable view set on submit.
     */
    public final List<T> getCurrentList() {
        List<T> currentList = differ.f;
        a9.f_2.e(currentList, "differ.currentList");
        return currentList;
    }

    @SuppressWarnings("unchecked")
    public final void submitList(List<? extends T> list, Runnable callback) {
        androidx.recyclerview.widget.e_2<T> differ = this.differ;
        // Each submit bumps the generation, so a diff result from an older submit can be told
        // apart from the latest one.
        int generation = ++differ.g;
        List<T> oldList = differ.e;
        // Submitting the same list instance skips diffing and only runs the callback.
        if (list != oldList) {
            List<T> previousList = differ.f;
            if (oldList == null) {
                // With no previous list there is nothing to diff: the new list is stored and
                // reported as one insert of its full size.
                differ.e = (List<T>) list;
                differ.f = Collections.unmodifiableList(list);
                differ.a.b(0, list.size());
                differ.a(previousList, callback);
                return;
            }
            // Otherwise the diff runs on the differ's background executor with the captured
            // generation.
            differ.b.a.execute(new androidx.recyclerview.widget.d_2(differ, oldList, list, generation, callback));
            return;
        }
        if (callback != null) {
            callback.run();
        }
    }
}
