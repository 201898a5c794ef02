/*
 * Produces a date formatter that shows the full month name and the day of month, in the order the
 * default locale uses.
 */
package eu.obvano.tv.fragments;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocalizedDateFormatProvider extends Lambda implements Function0 {
    public static final LocalizedDateFormatProvider INSTANCE = new LocalizedDateFormatProvider();

    public LocalizedDateFormatProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The "MMMMd" skeleton becomes a locale pattern; for US English it is "MMMM d", which
        // formats a date as "March 5".
        String bestDateTimePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMMd");
        return new SimpleDateFormat(bestDateTimePattern, Locale.getDefault());
    }
}
