/*
 * Converts stored icon bytes into a platform Icon in one call; the class keeps no state.
 */
package icons;

import android.graphics.drawable.Icon;

/**
 * Turns the small-icon blob of a system notification row into an Icon.
 */
public final class IconConverter {

    /** The icon encoded in [data] (a compressed bitmap), or null when there is none. */
    public Icon convert(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        // The icon covers the whole array, from offset 0 to its full length.
        return Icon.createWithData(data, 0, data.length);
    }
}
