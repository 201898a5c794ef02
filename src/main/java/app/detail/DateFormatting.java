/*
 * Builds short localized date labels. formatDay gives today, yesterday or tomorrow, or falls back
 * to the caller's DateFormat. formatExpiry fills the expiry template with the relative time left
 * until a date. Every static entry point forwards to one shared DateLabelFormatter. On API 24 and
 * later the expiry path packs a duration by hand and reads it back through durationToDouble; older
 * devices use DateUtils relative spans instead.
 */
package app.detail;

import android.content.Context;
import android.icu.text.RelativeDateTimeFormatter;
import android.os.Build;
import android.text.format.DateUtils;

import br.yplay.yplaytv.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

public final class DateFormatting {
    public static final DateLabelFormatter Companion = new DateLabelFormatter();
    /** The same formatter as {@link #Companion}. */
    public static final DateLabelFormatter formatter = Companion;

    /** The same as {@link DateLabelFormatter#formatDay}, called on this class (the hover cards). */
    public static String formatDay(Context context, java.text.DateFormat dateFormat, Date date) {
        return formatter.formatDay(context, dateFormat, date);
    }

    /**
     * The same as {@link #formatDay}, for a caller that holds the date format in an untyped lazy (the
     * player screen's glue subtitle): {@code dateFormat} must be a {@link java.text.DateFormat}.
     */
    public static String format(Context context, Object dateFormat, Date date) {
        return formatDay(context, (java.text.DateFormat) dateFormat, date);
    }

    /** The same as {@link DateLabelFormatter#formatExpiry}, called on this class (the hover cards). */
    public static String formatExpiry(Context context, Date expiryDate) {
        return formatter.formatExpiry(context, expiryDate);
    }

    public static final class DateLabelFormatter {
        public final String formatExpiry(Context context, Date expiryDate) {
            Intrinsics.checkNotNullParameter(expiryDate, "expiryDate");
            // The template takes one format argument, which receives the relative text on both
            // paths.
            String cancelWithString = context.getResources().getString(R.string.label_expires_without_in);
            Intrinsics.checkNotNullExpressionValue(cancelWithString, "context.resources.getStr…label_expires_without_in)");
            if (Build.VERSION.SDK_INT >= 24) {
                String str = cancelWithString;
                // Remaining milliseconds until expiry; this is negative once the expiry has
                // passed.
                long remaining = expiryDate.getTime() - System.currentTimeMillis();
                DurationUnit millisUnit = DurationUnit.MILLISECONDS;
                DurationUnit nanosUnit = DurationUnit.NANOSECONDS;
                // 4611686018426999999 ns truncates to 4611686018426 ms, about 146 years; gaps
                // within that range are stored in nanoseconds, larger ones in milliseconds.
                long maxMillis = DurationUnitKt.toTimeUnit(millisUnit).convert(4611686018426999999L, DurationUnitKt.toTimeUnit(nanosUnit));
                long duration;
                // kept in nanoseconds when in range, otherwise in milliseconds with the low bit set
                if (new LongRange(-maxMillis, maxMillis).contains(remaining)) {
                    // Example: 90,000 ms (1.5 minutes) becomes 90,000,000,000 ns, which shifts
                    // left to 180,000,000,000 with the low bit 0.
                    duration = DurationUnitKt.toTimeUnit(nanosUnit).convert(remaining, DurationUnitKt.toTimeUnit(millisUnit)) << 1;
                } else {
                    TimeUnit millis = DurationUnitKt.toTimeUnit(millisUnit);
                    // Clamped first so that the left shift cannot overflow; the added 1 marks
                    // millisecond storage.
                    duration = (RangesKt.coerceIn(millis.convert(remaining, millis), -4611686018427387903L, 4611686018427387903L) << 1) + 1L;
                }
                RelativeDateTimeFormatter formatter = RelativeDateTimeFormatter.getInstance();
                Object[] args = new Object[1];
                DurationUnit days = DurationUnit.DAYS;
                String relative;
                // Picks the largest unit that reaches 1 and rounds it. Example: 36 hours is 1.5
                // days, so the days branch rounds it to 2.
                if (durationToDouble(duration, days) >= 1.0) {
                    relative = formatter.format(MathKt.roundToInt(durationToDouble(duration, days)), RelativeDateTimeFormatter.Direction.NEXT,
                            RelativeDateTimeFormatter.RelativeUnit.DAYS);
                } else {
                    DurationUnit hours = DurationUnit.HOURS;
                    // Example: 50 minutes is about 0.83 hours, so the minutes branch gives 50; 90
                    // minutes is 1.5 hours, which rounds to 2 hours.
                    relative = durationToDouble(duration, hours) >= 1.0
                            ? formatter.format(MathKt.roundToInt(durationToDouble(duration, hours)), RelativeDateTimeFormatter.Direction.NEXT,
                            RelativeDateTimeFormatter.RelativeUnit.HOURS)
                            : formatter.format(MathKt.roundToInt(durationToDouble(duration, DurationUnit.MINUTES)),
                            RelativeDateTimeFormatter.Direction.NEXT, RelativeDateTimeFormatter.RelativeUnit.MINUTES);
                }
                args[0] = relative;
                return String.format(str, Arrays.copyOf(args, 1));
            }
            // Below API 24 the resolution passed to DateUtils comes from the absolute gap: a week
            // or more keeps 7 days, a day or more uses 1 day, an hour or more uses 1 hour, and
            // anything shorter uses 1 minute.
            long limit = expiryDate.getTime();
            long n1 = System.currentTimeMillis();
            long u = Math.abs(limit - n1);
            long limitForResolution = TimeUnit.DAYS.toMillis(7L);
            // Example: a gap of 3 hours fails the week and day checks and passes the hour check,
            // so the resolution is one hour.
            if (!(u >= limitForResolution)) {
                long limitForResolution2 = TimeUnit.DAYS.toMillis(1L);
                if (!(u >= limitForResolution2)) {
                    long limitForResolution3 = TimeUnit.HOURS.toMillis(1L);
                    limitForResolution = TimeUnit.MINUTES.toMillis(1L);
                    if (u >= limitForResolution3) {
                        limitForResolution = TimeUnit.HOURS.toMillis(1L);
                    }
                } else {
                    limitForResolution = TimeUnit.DAYS.toMillis(1L);
                }
            }
            CharSequence text = DateUtils.getRelativeTimeSpanString(limit, System.currentTimeMillis(), limitForResolution);
            String str2 = text.toString();
            Locale currentLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(currentLocale, "getDefault()");

            // The span text is lowercased with the default locale before it goes into the
            // template.
            String lowerCase = (str2.toLowerCase(currentLocale));
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            String str3 = cancelWithString;
            return String.format(str3, Arrays.copyOf(new Object[]{lowerCase}, 1));
        }

        /** The same as {@link #formatDay(Context, DateFormat, Date)} (the events screen's date label). */
        public final String format(Context context, DateFormat dateFormat, Date date) {
            return formatDay(context, dateFormat, date);
        }

        public final String formatDay(Context context, DateFormat dateFormat, Date date) {
            Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
            Intrinsics.checkNotNullParameter(date, "date");
            // Today is checked first; then the date is shifted by one day each way to test for
            // yesterday and tomorrow.
            if (DateUtils.isToday(date.getTime())) {
                String string = context.getString(R.string.label_today);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.label_today)");
                return string;
            }
            long time = date.getTime();
            TimeUnit msToMillis = TimeUnit.DAYS;
            // Only a date on yesterday lands on today after one day is added.
            if (DateUtils.isToday(msToMillis.toMillis(1L) + time)) {
                String string2 = context.getString(R.string.label_yesterday);
                Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.label_yesterday)");
                return string2;
            }
            // Only a date on tomorrow lands on today after one day is subtracted.
            if (DateUtils.isToday(date.getTime() - msToMillis.toMillis(1L))) {
                String string3 = context.getString(R.string.label_tomorrow);
                Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.label_tomorrow)");
                return string3;
            }
            // Any other date, including two days away, uses the caller's DateFormat.
            String format = dateFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(date)");
            return format;
        }

        // Duration.toDouble(unit) on a raw duration value: the low bit picks nanoseconds (0) or
        // milliseconds (1) as the storage unit, the other bits hold the value, and the two
        // extremes stand for the infinite durations.
        private static double durationToDouble(long duration, DurationUnit unit) {
            if (duration == Long.MAX_VALUE) {
                return Double.POSITIVE_INFINITY;
            }
            if (duration == -9223372036854775805L) {
                return Double.NEGATIVE_INFINITY;
            }
            // The arithmetic shift restores the signed count. Example: 180,000,000,000 >> 1 gives
            // 90,000,000,000 ns, which converts to 1.5 minutes.
            return DurationUnitKt.convertDurationUnit((double) (duration >> 1), (duration & 1L) == 0L ? DurationUnit.NANOSECONDS : DurationUnit.MILLISECONDS, unit);
        }
    }
}
