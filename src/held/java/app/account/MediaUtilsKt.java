package app.account;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import app.detail.Revisioned;
import app.home.model.CardModel;
import cf.z_2;
import com.google.android.exoplayer2.q_2;
import eu.obvano.data.model.Stream;
import model.StreamType;
import q7.d1_2;
import ue.b0_2;
import ue.c1_2;
import ue.e1_2;
import ue.f0_2;
import ue.i0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

public class MediaUtilsKt {
    public static final MediaUtilsKt INSTANCE = new MediaUtilsKt();

    public static final void checkJobActive(be.f_2 coroutineContext) {
        int i = c1_2.p0;
        c1_2 job = coroutineContext.b(c1_2.b_2.a);
        if (job != null) {
            ensureActive(job);
        }
    }

    public static ue.q_2 createJob() {
        return new e1_2(null);
    }

    public static final void addSuppressedSafe(Throwable th, Throwable exception) {
        a9.f_2.f(th, "<this>");
        a9.f_2.f(exception, "exception");
        // Adding an exception as suppressed to itself is not allowed, so that case is skipped.
        if (th != exception) {
            ee.b_2.a.a(th, exception);
        }
    }

    public static final boolean isLive(final Stream stream) {
        a9.f_2.f(stream, "<this>");
        return stream.type == StreamType.Live;
    }

    /**
     * Builds a media item with the stream as its tag; only live streams get a live target offset.
     */
    public static final q_2 toMediaItem(final Stream stream) {
        a9.f_2.f(stream, "<this>");

        final Long nn_durationSeconds;
        if (stream.durationSeconds != null) {
            // Duration and catchup are widened through intValue, so values outside int range are
            // truncated first.
            nn_durationSeconds = Long.valueOf(stream.durationSeconds.intValue());
        }
        else {
            nn_durationSeconds = null;
        }

        final String str_subtitleUrl = stream.subtitleUrl;

        final Long nn_catchupSeconds;
        if (stream.catchupSeconds != null) {
            nn_catchupSeconds = Long.valueOf(stream.catchupSeconds.intValue());
        }
        else {
            nn_catchupSeconds = null;
        }

        final q_2.c_2 builder = new q_2.c_2();

        final q_2.b_2 lc;
        if (stream.url != null) {
            final q_2.b_2.a_2 lcb = new q_2.b_2.a_2(Uri.parse(stream.url));
            lc = new q_2.b_2(lcb);
        }
        else {
            lc = null;
        }

        builder.i = lc;

        q_2.f_2 sc = null;
        if (str_subtitleUrl != null) {
            final q_2.f_2.a_2 scb = new q_2.f_2.a_2(k4.c_2.d);
            scb.b = Uri.parse(str_subtitleUrl);
            scb.d = true;
            sc = new q_2.f_2(scb);
        }

        builder.b(sc);

        final q_2.g_2 mic;
        if (isLive(stream)) {
            final q_2.g_2.a_2 licb = new q_2.g_2.a_2();

            long targetOffsetMs;
            // Duration wins over catchup; for example a 90 second duration gives a 90,000 ms
            // target offset.
            if (isLive(stream) && nn_durationSeconds != null) {
                targetOffsetMs = TimeUnit.SECONDS.toMillis(nn_durationSeconds.longValue());
            }
            else {
                if (isLive(stream) && nn_catchupSeconds != null) {
                    targetOffsetMs = TimeUnit.SECONDS.toMillis(nn_catchupSeconds.longValue());
                }
                else {
                    // unset offset
                    targetOffsetMs = -9223372036854775807L;
                }
            }

            licb.a = targetOffsetMs;
            mic = new q_2.g_2(licb);
        }
        else {
            mic = q_2.g_2.g;
        }

        builder.c(mic);

        builder.d(stream.mediaId);
        builder.j = stream;

        return builder.a();
    }

    /**
     * Catchup items start at startPosition when it is positive and only carry a live offset when
     * targetOffsetMs is positive.
     */
    public static final q_2 toCatchupMediaItem(final Stream stream) {
        a9.f_2.f(stream, "<this>");
        final String str_subtitleUrl = stream.subtitleUrl;
        final Long l_startPosition = stream.startPosition;

        final q_2.c_2 builder = new q_2.c_2();

        final q_2.f_2 sc;
        if (str_subtitleUrl != null) {
            final q_2.f_2.a_2 scb = new q_2.f_2.a_2(k4.c_2.d);
            scb.b = Uri.parse(str_subtitleUrl);
            scb.d = true;
            sc = new q_2.f_2(scb);
        }
        else {
            sc = null;
        }

        builder.b(sc);

        final q_2.e_2 cc;
        if (l_startPosition != null && l_startPosition.longValue() > 0) {
            final q_2.d_2.a_2 ccb = new q_2.d_2.a_2();
            ccb.b(l_startPosition.longValue());
            cc = new q_2.e_2(ccb);
        }
        else {
            cc = q_2.d_2.g;
        }

        builder.d = new q_2.d_2.a_2(cc);

        final long targetOffsetMs;
        final q_2.g_2 mic;
        if (isLive(stream) && (targetOffsetMs = stream.targetOffsetMs) > 0) {
            final q_2.g_2.a_2 licb = new q_2.g_2.a_2();
            licb.a = targetOffsetMs;
            mic = new q_2.g_2(licb);
        }
        else {
            mic = q_2.g_2.g;
        }

        builder.c(mic);

        builder.d(stream.mediaId);
        builder.j = stream;

        return builder.a();
    }

    /**
     * Wraps the new value with the revision one above the previous one, so observers can tell
     * successive values apart.
     */
    public static final Revisioned nextIndexed(final Revisioned revisioned, final Object obj) {
        a9.f_2.f(revisioned, "<this>");
        return new Revisioned<>(revisioned.revision + 1, obj);
    }

    /**
     * For a value with a slash, returns the part after the first slash, or the only part when
     * splitting leaves one; values without a slash come back unchanged.
     */
    public static final String lastPathSegment(final com.google.android.exoplayer2.n_2 source) {
        String string = source.a;
        if (string != null) {
            if (se.o_2.b0(string, "/", false)) {
                final List parts = se.o_2.r0(string, new String[]{"/"});
                if (parts.size() > 1) {
                    string = (String) parts.get(1);
                }
                else {
                    string = (String) parts.get(0);
                }
            }
        }

        return string;
    }

    public static final Object unwrapFailure(final Object obj) {
        ue.s_2 completedExceptionally;
        if (obj instanceof ue.s_2) {
            completedExceptionally = (ue.s_2) obj;
        }
        else {
            completedExceptionally = null;
        }

        if (completedExceptionally != null) {
            return ic.a_2.j(completedExceptionally.a);
        }

        return obj;
    }

    public static final void setIconDrawable(final androidx.leanback.widget.b_2 iconHolder, final Context context, int drawableResId) {
        a9.f_2.f(iconHolder, "<this>");
        final Drawable d = b0.b_2.b_3.b(context, drawableResId);
        if (d != null) {
            d.setColorFilter(d0.a_2.a(b0.b_2.b(context, android.R.color.white)));
            d.setAlpha(218);
        }
        iconHolder.b = d;
    }
    /**
     * Orders null before any non-null value; two nulls, or the same reference, compare equal.
     */
    public static final int compareNullable(final Comparable a, final Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    public static final String appendSize96(String path) {
        a9.f_2.f(path, "<this>");
        return path + '/' + "96";
    }

    public static final String appendSize160(String path) {
        a9.f_2.f(path, "<this>");
        return path + '/' + "160";
    }

    public static final String appendSize320(String path) {
        return j.f_2.a(path, "/320");
    }

    public static final String appendSize720(String path) {
        return j.f_2.a(path, "/720");
    }

    public static final String encodeBase64(String stringToEncode) {
        a9.f_2.f(stringToEncode, "<this>");
        final byte[] bytes = stringToEncode.getBytes(se.a_2.b);
        a9.f_2.e(bytes, "this as java.lang.String).getBytes(charset)");
        // Flag 2 is NO_WRAP, so the output has no line breaks.
        final String encodeToString = Base64.encodeToString(bytes, 2);
        a9.f_2.e(encodeToString, "encodeToString(toByteArray(), Base64.NO_WRAP)");
        return encodeToString;
    }

    public static final b0_2 createScope(final be.f_2 coroutineContext) {
        // Adds a fresh job when the context has none, so the scope can always be cancelled.
        return new ze.c_2(coroutineContext.b(c1_2.b_2.a) == null ? coroutineContext.q0(createJob()) : coroutineContext);
    }

    public static final void cancelJob(final be.f_2 coroutineContext, final CancellationException ex) {
        final int key = c1_2.p0;
        final c1_2 job = coroutineContext.b(c1_2.b_2.a);
        if (job != null) {
            job.d(ex);
        }
    }

    public static final z_2.a_2 withInterceptor(final z_2.a_2 builder, final cf.w_2 interceptor) {
        a9.f_2.f(interceptor, "interceptor");
        return builder;
    }

    public static final Object transformResult(final Object obj, final je.l_2 function1) {
        final Throwable exceptionOrNull = xd.e_2.a(obj);
        final Object success = (exceptionOrNull == null) ? ((function1 == null) ? obj : new ue.t_2(obj, function1)) : new ue.s_2(exceptionOrNull);
        return success;
    }

    public static final Collection asCollectionForSize(final Iterable<?> iterable, final Iterable<?> iterable2) {
        Collection list;
        if (iterable instanceof Set) {
            list = (Collection)iterable;
        }
        else if (((Collection)iterable2).size() < 2) {
            list = (Collection)iterable;
        }
        else {
            final Collection collection = (Collection)iterable;
            // A large ArrayList may be converted to a set first so repeated contains checks stay
            // cheap.
            list = (Collection)((yd.i_2.a && collection.size() > 2 && iterable instanceof ArrayList) ? yd.m_2.n0((Iterable)iterable) : collection);
        }
        return list;
    }

    public static final Object coroutineScope(final je.p_2 block, final be.d_2 continuation) {
        final ze.q_2 scopeCoroutine = new ze.q_2<>(continuation.e(), continuation);
        return d1_2.h(scopeCoroutine, scopeCoroutine, block);
    }

    public static final be.d_2 createCoroutineUnintercepted(final je.p_2 block, final Object receiver, final be.d_2 completion) {
        a9.f_2.f(block, "<this>");
        a9.f_2.f(completion, "completion");
        be.d_2 continuation;
        if (block instanceof de.a_2) {
            continuation = ((de.a_2) block).o(receiver, completion);
        }
        else {
            final be.f_2 context = completion.e();
            continuation = context == be.h_2.a ? new ce.b_2(completion, block, receiver) : new ce.c_2(completion, context, block, receiver);
        }
        return continuation;
    }

    // Pads the time before each key's first card with hourly placeholder cards
    public static final Map fillHourlySlots(final Map map, final Date date, final Date end) {
        a9.f_2.f(date, "from");
        a9.f_2.f(end, "to");
        final long n = 3600000L;
        final Map result = new LinkedHashMap(ic.a_2.w(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            final Object key = entry.getKey();
            final CardModel cardModel = (CardModel) yd.m_2.a0((List)entry.getValue());
            final Date startDate;
            if (cardModel != null) {
                startDate = cardModel.startDate;
            }
            else {
                startDate = null;
            }

            List builder;
            if (startDate == null) {
                final zd.a_2 list = new zd.a_2();
                for (Date slotStart = date; slotStart.compareTo(end) < 0; slotStart = new Date(slotStart.getTime() + n)) {
                    // Placeholder cards have an empty title and Long.MAX_VALUE in that field.
                    list.add(new CardModel(((Number)entry.getKey()).longValue(), new Date(slotStart.getTime() + n), Long.MAX_VALUE, slotStart, "", false, false));
                }
                builder = ic.a_2.d(list);
            }
            else if (startDate.compareTo(date) <= 0) {
                builder = (List)entry.getValue();
            }
            else {
                final zd.a_2 list2 = new zd.a_2();
                // The last slot is clipped to the first card's start; for example 10:00 to 11:30
                // gives 10:00–11:00 and 11:00–11:30.
                for (Date slotStart = date; slotStart.compareTo(startDate) < 0; slotStart = new Date(Math.min(slotStart.getTime() + n, startDate.getTime()))) {
                    list2.add(new CardModel(((Number)entry.getKey()).longValue(), new Date(Math.min(slotStart.getTime() + n, startDate.getTime())), Long.MAX_VALUE, slotStart, "", false, false));
                }

                builder = yd.m_2.h0(ic.a_2.d(list2), (Iterable<?>)entry.getValue());
            }

            result.put(key, builder);
        }

        return result;
    }

    public static final boolean isPartnerLauncherDefault(final Context context) {
        final Intent action = new Intent("android.intent.action.MAIN");
        action.addCategory("android.intent.category.HOME");
        // 65536 is MATCH_DEFAULT_ONLY, so only the default home activity is resolved.
        final ResolveInfo resolveActivity = context.getPackageManager().resolveActivity(action, 65536);

        final String nn_str_packageName;
        if (resolveActivity != null) {
            final ActivityInfo activityInfo = resolveActivity.activityInfo;
            if (activityInfo != null) {
                nn_str_packageName = activityInfo.packageName;
            }
            else {
                nn_str_packageName = null;
            }
        }
        else {
            nn_str_packageName = null;
        }

        return a9.f_2.a("br.yplay.yplaytv", nn_str_packageName);
    }

    public static final be.d_2 interceptedContinuation(final be.d_2 continuation) {
        a9.f_2.f(continuation, "<this>");

        final de.c_2 continuationImpl;
        if (continuation instanceof de.c_2) {
            continuationImpl = (de.c_2)continuation;
        }
        else {
            continuationImpl = null;
        }

        be.d_2 continuation2 = continuation;
        if (continuationImpl != null) {
            // The intercepted continuation is cached on the continuation, so the interceptor is
            // asked only once.
            continuation2 = continuationImpl.d_4;
            if (continuation2 == null) {
                final int key = be.e_2.a0;
                final be.e_2 continuationInterceptor = continuationImpl.e().b(be.e_2.a_2.a);
                if (continuationInterceptor != null) {
                    continuation2 = continuationInterceptor.f(continuationImpl);
                }
                if (continuation2 == null) {
                    continuation2 = continuationImpl;
                }

                continuationImpl.d_4 = continuation2;
            }
        }

        return continuation2;
    }

    public static final Object delay(long timeMillis, be.d_2 continuation) {
        // Zero or negative delays return right away without suspending.
        if (timeMillis <= 0L) {
            return xd.j_2.a;
        }
        ue.k_2 cancellableContinuationImpl = new ue.k_2<>(interceptedContinuation(continuation), 1);
        cancellableContinuationImpl.x();
        // A delay of Long.MAX_VALUE is never scheduled, so it suspends until cancelled.
        if (timeMillis < Long.MAX_VALUE) {
            be.f_2 coroutineContext = cancellableContinuationImpl.e();
            int key = be.e_2.a0;
            be.f_2.a_2 element = coroutineContext.b(be.e_2.a_2.a);

            i0_2 delay;
            if (element instanceof i0_2) {
                delay = (i0_2) element;
            }
            else {
                delay = null;
            }

            (delay == null ? f0_2.a : delay).X(timeMillis, cancellableContinuationImpl);
        }

        Object object = cancellableContinuationImpl.v();
        if (object == ce.a_2.COROUTINE_SUSPENDED) {
            return object;
        }

        return xd.j_2.a;
    }

    public static final void checkToIndex(final int n, final int n2) {
        if (n <= n2) {
            return;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("toIndex (");
        sb.append(n);
        sb.append(") is greater than size (");
        sb.append(n2);
        sb.append(").");
        throw new IndexOutOfBoundsException(sb.toString());
    }


    public static final void ensureActive(final c1_2 job) {
        if (job.a()) {
            return;
        }
        else {
            throw job.p();
        }
    }


}
