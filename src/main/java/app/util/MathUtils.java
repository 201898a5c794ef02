/*
 * Every freshness check goes through isFresh(long, long). The other names wrap it or negate it, so
 * fresh and stale are exact opposites for the same inputs.
 */
package app.util;

import java.util.Date;

/**
 * Time-window checks for cached values (a time stored in epoch milliseconds or as a Date against
 * a time to live in milliseconds, measured from now) and the rounding of percentages.
 */
public final class MathUtils {
    /**
     * No instances; the class holds static methods only.
     */
    private MathUtils() {
    }

    /** True while less than ttlMillis have passed since timestamp. */
    public static boolean isFresh(long timestamp, long ttlMillis) {
        // The boundary counts as stale: a value stored 1000 ms ago with ttlMillis 1000 gives 1000
        // < 1000, which is false. A timestamp in the future gives a negative difference and counts
        // as fresh.
        return System.currentTimeMillis() - timestamp < ttlMillis;
    }

    /** True while less than ttlMillis have passed since date. */
    public static boolean isFresh(Date date, long ttlMillis) {
        return isFresh(date.getTime(), ttlMillis);
    }

    /** The same as isFresh. */
    public static boolean isWithin(long timestamp, long ttlMillis) {
        return isFresh(timestamp, ttlMillis);
    }

    /** True once ttlMillis or more have passed since timestamp. */
    public static boolean isStale(long timestamp, long ttlMillis) {
        return !isFresh(timestamp, ttlMillis);
    }

    /** True once ttlMillis or more have passed since date. */
    public static boolean isStale(Date date, long ttlMillis) {
        return !isFresh(date, ttlMillis);
    }

    /** The same as isStale. */
    public static boolean isOlderThan(long timestamp, long ttlMillis) {
        return isStale(timestamp, ttlMillis);
    }

    /** The same as isStale. */
    public static boolean isOlderThan(Date date, long ttlMillis) {
        return isStale(date, ttlMillis);
    }

    /** The percentage rounded to the nearest whole number, halves up (37.5 gives 38). */
    public static int roundPercent(float percent) {
        // Math.round on a float gives an int, with halves going toward positive infinity, so -2.5
        // gives -2.
        return Math.round(percent);
    }
}
