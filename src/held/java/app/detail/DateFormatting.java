package app.detail;

import android.content.Context;
import android.icu.text.RelativeDateTimeFormatter;
import android.os.Build;
import android.text.format.DateUtils;

import br.yplay.yplaytv.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DateFormatting {
    public static final DateLabelFormatter Companion = new DateLabelFormatter();

    public static final class DateLabelFormatter {
        /**
         * Builds the expiry label by inserting a relative time phrase into the
         * label_expires_without_in string.
         */
        public final String formatExpiry(Context context, Date expiryDate) {
            a9.f_2.f(expiryDate, "expiryDate");
            String cancelWithString = context.getResources().getString(R.string.label_expires_without_in);
            a9.f_2.e(cancelWithString, "context.resources.getStr…label_expires_without_in)");
            if (Build.VERSION.SDK_INT >= 24) {
                String str = cancelWithString;
                // Remaining time is negative once the expiry date has passed.
                long remaining = expiryDate.getTime() - System.currentTimeMillis();
                te.c_2 millisUnit = te.c_2.MILLISECONDS;
                te.c_2 nanosUnit = te.c_2.NANOSECONDS;
                long maxMillis = millisUnit.a.convert(4611686018426999999L, nanosUnit.a);
                long duration;
                // kept in nanoseconds when in range, otherwise in milliseconds with the low bit set
                if (new pe.f_2(-maxMillis, maxMillis).a(remaining)) {
                    duration = nanosUnit.a.convert(remaining, millisUnit.a) << 1;
                } else {
                    TimeUnit millis = millisUnit.a;
                    duration = (ic.a_2.g(millis.convert(remaining, millis), -4611686018427387903L, 4611686018427387903L) << 1) + 1L;
                }
                RelativeDateTimeFormatter formatter = RelativeDateTimeFormatter.getInstance();
                Object[] args = new Object[1];
                te.c_2 days = te.c_2.DAYS;
                String relative;
                // Picks the largest unit with at least one whole unit: days, then hours, otherwise
                // minutes, so 90 minutes reads as hours.
                if (te.a_2.a(duration, days) >= 1.0) {
                    relative = formatter.format(ic.a_2.C(te.a_2.a(duration, days)), RelativeDateTimeFormatter.Direction.NEXT,
                            RelativeDateTimeFormatter.RelativeUnit.DAYS);
                } else {
                    te.c_2 hours = te.c_2.HOURS;
                    relative = te.a_2.a(duration, hours) >= 1.0
                            ? formatter.format(ic.a_2.C(te.a_2.a(duration, hours)), RelativeDateTimeFormatter.Direction.NEXT,
                            RelativeDateTimeFormatter.RelativeUnit.HOURS)
                            : formatter.format(ic.a_2.C(te.a_2.a(duration, te.c_2.MINUTES)),
                            RelativeDateTimeFormatter.Direction.NEXT, RelativeDateTimeFormatter.RelativeUnit.MINUTES);
                }
                args[0] = relative;
                return androidx.fragment.app.a_2.b(args, 1, str, "format(this, *args)");
            }
            // Older platforms fall back to DateUtils with a resolution chosen from the absolute
            // gap.
            long limit = expiryDate.getTime();
            long n1 = System.currentTimeMillis();
            long u = Math.abs(limit - n1);
            long limitForResolution = TimeUnit.DAYS.toMillis(7L);
            // The gap picks the resolution: 7 days or more keeps 7 days, 1 day or more uses days,
            // 1 hour or more uses hours, otherwise minutes.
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
            a9.f_2.e(currentLocale, "getDefault()");

            // Lowercased with the default locale so the phrase sits inside the label sentence.
            String lowerCase = (str2.toLowerCase(currentLocale));
            a9.f_2.e(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            String str3 = cancelWithString;
            return androidx.fragment.app.a_2.b(new Object[]{lowerCase}, 1, str3, "format(this, *args)");
        }

        public final String formatDay(Context context, DateFormat dateFormat, Date date) {
            a9.f_2.f(dateFormat, "dateFormat");
            a9.f_2.f(date, "date");
            // Today, yesterday and tomorrow are checked in that order before falling back to the
            // given date format.
            if (DateUtils.isToday(date.getTime())) {
                String string = context.getString(R.string.label_today);
                a9.f_2.e(string, "context.getString(R.string.label_today)");
                return string;
            }
            long time = date.getTime();
            TimeUnit msToMillis = TimeUnit.DAYS;
            // Adding one day landing on today means the date was yesterday.
            if (DateUtils.isToday(msToMillis.toMillis(1L) + time)) {
                String string2 = context.getString(R.string.label_yesterday);
                a9.f_2.e(string2, "context.getString(R.string.label_yesterday)");
                return string2;
            }
            // Subtracting one day landing on today means the date is tomorrow.
            if (DateUtils.isToday(date.getTime() - msToMillis.toMillis(1L))) {
                String string3 = context.getString(R.string.label_tomorrow);
                a9.f_2.e(string3, "context.getString(R.string.label_tomorrow)");
                return string3;
            }
            String format = dateFormat.format(date);
            a9.f_2.e(format, "dateFormat.format(date)");
            return format;
        }
    }
}
