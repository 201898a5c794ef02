package app.screens;

import java.lang.reflect.Field;

/**
 * Base rows fragment able to move the selection without going through the normal selection path.
 */
public abstract class BaseRowsFragment extends androidx.leanback.app.p_2 {
    // The selected position and the grid view holder are private to the leanback fragment, so they are reached through reflection.
    public final void forceSelectPosition(int position) {
        try {
            // The stored position is written before the grid is moved, so the fragment's own state
            // matches even when no grid exists yet.
            rf.b_2.i(this, "mSelectedPosition", position);
            Class<?> fragmentClass = getClass();
            Field field = rf.b_2.c(fragmentClass, "mGridViewHolder");
            // Both checks fail when the field cannot be found in this class or its superclasses.
            rf.b_2.e(field != null, "Cannot locate field %s on %s", "mGridViewHolder", fragmentClass);
            rf.b_2.e(field != null, "The field must not be null");
            aa.a_2.I(field);
            Object value = field.get(this);

            androidx.leanback.widget.h2_2.b_2 viewHolder = null;
            if (value instanceof androidx.leanback.widget.h2_2.b_2) {
                viewHolder = (androidx.leanback.widget.h2_2.b_2) value;
            }

            // The grid is moved only while the view holder exists and its adapter is set;
            // otherwise only the stored position changes.
            if (viewHolder != null && viewHolder.d.getAdapter() != null) {
                viewHolder.d.setSelectedPosition(position);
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
