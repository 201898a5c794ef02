/*
 * A Robolectric shadow of android.text.format.DateFormat whose getBestDateTimePattern calls the
 * real method, then turns every c into E and every L into M.
 */
package eu.obvano.tv

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Static
import org.robolectric.util.reflector.Reflector.reflector
import java.util.Locale

/**
 * The TV's date patterns as its `java.text.SimpleDateFormat` reads them: Android's best pattern for a skeleton
 * (ICU's) may hold the stand-alone letters `c` and `L`, which Android's SimpleDateFormat takes and the JVM's, under
 * Robolectric, refuses; they stand for the same day and month as `E` and `M`.
 */
@Implements(android.text.format.DateFormat::class)
class TvDatePatterns {
    companion object {
        @JvmStatic
        @Implementation
        fun getBestDateTimePattern(locale: Locale, skeleton: String): String =
            reflector(Patterns::class.java).getBestDateTimePattern(locale, skeleton).replace('c', 'E').replace('L', 'M')
    }

    @ForType(android.text.format.DateFormat::class)
    interface Patterns {
        @Static
        @Direct
        fun getBestDateTimePattern(locale: Locale, skeleton: String): String
    }
}
