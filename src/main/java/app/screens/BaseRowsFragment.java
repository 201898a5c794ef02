/*
 * Vertical grid fragment that can move its selection to a given position even though the leanback
 * fragment keeps that position private. It writes the field reflectively, then moves the live grid
 * when one exists.
 */
package app.screens;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.VerticalGridPresenter;

import org.apache.commons.lang3.Validate;
import org.apache.commons.lang3.reflect.FieldUtils;

import java.lang.reflect.Field;

public abstract class BaseRowsFragment extends VerticalGridSupportFragment {
    // The selected position and the grid view holder are private to the leanback fragment, so they are reached through reflection.
    public final void forceSelectPosition(int position) {
        try {
            FieldUtils.writeField(this, "mSelectedPosition", position, true);
            Class<?> fragmentClass = getClass();
            // getClass() is a subclass, so the search climbs superclasses with access forced; if
            // the field is not found, Validate throws IllegalArgumentException.
            Field field = FieldUtils.getField(fragmentClass, "mGridViewHolder", true);
            Validate.isTrue(field != null, "Cannot locate field %s on %s", "mGridViewHolder", fragmentClass);
            Validate.isTrue(field != null, "The field must not be null");
            Object value = field.get(this);

            VerticalGridPresenter.ViewHolder viewHolder = null;
            if (value instanceof VerticalGridPresenter.ViewHolder) {
                viewHolder = (VerticalGridPresenter.ViewHolder) value;
            }

            // Before the view holder exists or its grid has an adapter, only the stored field
            // changes.
            if (viewHolder != null && viewHolder.getGridView().getAdapter() != null) {
                viewHolder.getGridView().setSelectedPosition(position);
            }
        } catch (IllegalAccessException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
