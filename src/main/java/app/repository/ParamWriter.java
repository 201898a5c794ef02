/*
 * Boxes a long and stores it under the given key, replacing any earlier value.
 */
package app.repository;

import java.util.HashMap;

public final class ParamWriter {

    public static void putLong(long j, HashMap map, String str) {
        map.put(str, new Long(j));
    }
}
