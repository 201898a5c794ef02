/*
 * A static helper that returns a new tint filter on each call; the private constructor keeps the
 * holder from being instantiated.
 */
package drawing;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Colour filters that tint a drawable in one colour.
 */
public final class TintFilters {
    private TintFilters() {
    }

    /** A filter that paints the drawable's opaque pixels in color (PorterDuff SRC_IN). */
    public static PorterDuffColorFilter porterDuffFor(int color) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
