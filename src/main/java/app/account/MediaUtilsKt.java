/*
 * Static helpers with no state of their own; INSTANCE is an empty holder. They cover coroutine
 * plumbing, building ExoPlayer MediaItems from Stream objects, image-size path and Base64 string
 * helpers, a home-screen check, icon tinting, and filling hourly gaps in card lists. Several
 * helpers build on each other: delay uses interceptedContinuation, checkJobActive uses
 * ensureActive and createScope uses createJob. ExpiringIdTracker relies on asCollectionForSize.
 */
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
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.leanback.widget.Action;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import eu.obvano.data.model.Stream;
import kotlin.ExceptionsKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;
import model.StreamType;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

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

    /**
     * Throws the context Job's cancellation exception when that job is no longer active; a context
     * without a Job passes silently.
     */
    public static final void checkJobActive(CoroutineContext coroutineContext) {
        Job.Key i = Job.Key;
        Job job = coroutineContext.get(Job.Key);
        if (job != null) {
            ensureActive(job);
        }
    }

    public static CompletableJob createJob() {
        // A null parent makes this a root job, so cancelling it reaches no other job.
        return new JobImpl(null);
    }

    public static final void addSuppressedSafe(Throwable th, Throwable exception) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed rejects a throwable suppressing itself with
        // IllegalArgumentException, so the self case is skipped.
        if (th != exception) {
            ExceptionsKt.addSuppressed(th, exception);
        }
    }

    public static final boolean isLive(final Stream stream) {
        Intrinsics.checkNotNullParameter(stream, "<this>");
        return stream.type == StreamType.Live;
    }

    /**
     * Builds a playable MediaItem from a Stream. url becomes the item URI and the ads
     * configuration URI, and subtitleUrl, when present, becomes a multi-session Widevine license
     * URI. The media id and the Stream itself are set as id and tag. Live streams take their
     * target offset from durationSeconds, or else from catchupSeconds, in milliseconds:
     * durationSeconds 30 gives 30000 ms.
     */
    public static final MediaItem toMediaItem(final Stream stream) {
        Intrinsics.checkNotNullParameter(stream, "<this>");

        final Long nn_durationSeconds;
        if (stream.durationSeconds != null) {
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

        final MediaItem.Builder builder = new MediaItem.Builder();

        final MediaItem.AdsConfiguration lc;
        if (stream.url != null) {
            final MediaItem.AdsConfiguration.Builder lcb = new MediaItem.AdsConfiguration.Builder(Uri.parse(stream.url));
            lc = lcb.build();
        }
        else {
            lc = null;
        }

        builder.setAdsConfiguration(lc);

        MediaItem.DrmConfiguration sc = null;
        if (str_subtitleUrl != null) {
            final MediaItem.DrmConfiguration.Builder scb = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID);
            scb.setLicenseUri(Uri.parse(str_subtitleUrl));
            scb.setMultiSession(true);
            sc = scb.build();
        }

        builder.setDrmConfiguration(sc);

        final MediaItem.LiveConfiguration mic;
        if (isLive(stream)) {
            final MediaItem.LiveConfiguration.Builder licb = new MediaItem.LiveConfiguration.Builder();

            long targetOffsetMs;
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

            licb.setTargetOffsetMs(targetOffsetMs);
            mic = licb.build();
        }
        else {
            mic = MediaItem.LiveConfiguration.UNSET;
        }

        builder.setLiveConfiguration(mic);

        // The stream's address is the item's URI, as MediaPlayerEngine's data source.
        builder.setUri(stream.url);
        builder.setMediaId(stream.mediaId);
        // The Stream travels as the tag, so code holding the MediaItem can get its source Stream
        // back.
        builder.setTag(stream);

        return builder.build();
    }

    /**
     * Like toMediaItem, but for catch-up playback. There is no ads configuration, the clip start
     * comes from startPosition, and the live offset is read straight from targetOffsetMs.
     */
    public static final MediaItem toCatchupMediaItem(final Stream stream) {
        Intrinsics.checkNotNullParameter(stream, "<this>");
        final String str_subtitleUrl = stream.subtitleUrl;
        final Long l_startPosition = stream.startPosition;

        final MediaItem.Builder builder = new MediaItem.Builder();

        final MediaItem.DrmConfiguration sc;
        if (str_subtitleUrl != null) {
            final MediaItem.DrmConfiguration.Builder scb = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID);
            scb.setLicenseUri(Uri.parse(str_subtitleUrl));
            scb.setMultiSession(true);
            sc = scb.build();
        }
        else {
            sc = null;
        }

        builder.setDrmConfiguration(sc);

        final MediaItem.ClippingConfiguration cc;
        // Only a positive start clips; null, 0 or a negative value play from the beginning. The
        // builder takes milliseconds, so startPosition 90000 skips the first 90 seconds.
        if (l_startPosition != null && l_startPosition.longValue() > 0) {
            final MediaItem.ClippingConfiguration.Builder ccb = new MediaItem.ClippingConfiguration.Builder();
            ccb.setStartPositionMs(l_startPosition.longValue());
            cc = ccb.buildClippingProperties();
        }
        else {
            cc = MediaItem.ClippingConfiguration.UNSET;
        }

        builder.setClippingConfiguration(cc);

        final long targetOffsetMs;
        final MediaItem.LiveConfiguration mic;
        // The offset is assigned inside the condition, so it is read only for live streams; a
        // value of 0 or below leaves live settings unset.
        if (isLive(stream) && (targetOffsetMs = stream.targetOffsetMs) > 0) {
            final MediaItem.LiveConfiguration.Builder licb = new MediaItem.LiveConfiguration.Builder();
            licb.setTargetOffsetMs(targetOffsetMs);
            mic = licb.build();
        }
        else {
            mic = MediaItem.LiveConfiguration.UNSET;
        }

        builder.setLiveConfiguration(mic);

        builder.setUri(stream.url);
        builder.setMediaId(stream.mediaId);
        builder.setTag(stream);

        return builder.build();
    }

    /**
     * Returns a new wrapper holding the given value with the revision one higher, so revision 4
     * becomes 5; the receiver is not modified here.
     */
    public static final Revisioned nextIndexed(final Revisioned revisioned, final Object obj) {
        Intrinsics.checkNotNullParameter(revisioned, "<this>");
        return new Revisioned<>(revisioned.revision + 1, obj);
    }

    /**
     * Returns the Format id unchanged unless it contains a slash; then it returns the text between
     * the first and second slash. So "en/main" gives "main", "a/b/c" gives "b" and "x/" gives an
     * empty string. A null id gives null.
     */
    public static final String lastPathSegment(final Format source) {
        String string = source.id;
        if (string != null) {
            if (StringsKt.contains(string, "/", false)) {
                final List parts = StringsKt.split(string, new String[]{"/"}, false, 0);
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

    /**
     * Turns a coroutine's exceptional completion marker into a Kotlin Result failure carrying its
     * cause. Any other value is returned as is, which makes it a successful Result value.
     */
    public static final Object unwrapFailure(final Object obj) {
        CompletedExceptionally completedExceptionally;
        if (obj instanceof CompletedExceptionally) {
            completedExceptionally = (CompletedExceptionally) obj;
        }
        else {
            completedExceptionally = null;
        }

        if (completedExceptionally != null) {
            return ResultKt.createFailure(completedExceptionally.cause);
        }

        return obj;
    }

    /**
     * Loads the drawable, tints it white with SRC_IN so only its shape remains, and lowers its
     * alpha to 218 of 255 before setting it on the action. If no drawable is found, null is set as
     * the icon.
     */
    public static final void setIconDrawable(final Action iconHolder, final Context context, int drawableResId) {
        Intrinsics.checkNotNullParameter(iconHolder, "<this>");
        final Drawable d = ContextCompat.getDrawable(context, drawableResId);
        if (d != null) {
            d.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, android.R.color.white), BlendModeCompat.SRC_IN));
            d.setAlpha(218);
        }
        iconHolder.setIcon(d);
    }
    /**
     * Orders nulls before any value, and the same reference, including two nulls, compares equal.
     * So (null, 3) gives -1 and (3, null) gives 1; otherwise the first argument's compareTo
     * decides.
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

    /**
     * Appends a size segment, so "img/a" becomes "img/a/96"; only the 96 and 160 variants
     * null-check the path first.
     */
    public static final String appendSize96(String path) {
        Intrinsics.checkNotNullParameter(path, "<this>");
        return path + '/' + "96";
    }

    public static final String appendSize160(String path) {
        Intrinsics.checkNotNullParameter(path, "<this>");
        return path + '/' + "160";
    }

    public static final String appendSize320(String path) {
        return path + "/320";
    }

    public static final String appendSize720(String path) {
        return path + "/720";
    }

    public static final String encodeBase64(String stringToEncode) {
        Intrinsics.checkNotNullParameter(stringToEncode, "<this>");
        final byte[] bytes = stringToEncode.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        // As the check message says, flag 2 is Base64.NO_WRAP, so the output has no line breaks;
        // "ab" encodes to "YWI=".
        final String encodeToString = Base64.encodeToString(bytes, 2);
        Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(toByteArray(), Base64.NO_WRAP)");
        return encodeToString;
    }

    /**
     * Adds a fresh root job when the context has none, so the returned scope can be cancelled as a
     * whole; an existing Job is kept.
     */
    public static final CoroutineScope createScope(final CoroutineContext coroutineContext) {
        return CoroutineScopeKt.CoroutineScope(coroutineContext.get(Job.Key) == null ? coroutineContext.plus(createJob()) : coroutineContext);
    }

    /**
     * Cancels the context's Job with the given cause; with no Job nothing happens.
     */
    public static final void cancelJob(final CoroutineContext coroutineContext, final CancellationException ex) {
        final Job.Key key = Job.Key;
        final Job job = coroutineContext.get(Job.Key);
        if (job != null) {
            job.cancel(ex);
        }
    }

    public static final OkHttpClient.Builder withInterceptor(final OkHttpClient.Builder builder, final Interceptor interceptor) {
        Intrinsics.checkNotNullParameter(interceptor, "interceptor");
        return builder;
    }

    /**
     * The reverse of unwrapFailure. A Result failure becomes a CompletedExceptionally holding its
     * exception. A success stays the plain value, or is wrapped in CompletedWithCancellation
     * together with the handler when one is given.
     */
    public static final Object transformResult(final Object obj, final Function1 function1) {
        final Throwable exceptionOrNull = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        final Object success = (exceptionOrNull == null) ? ((function1 == null) ? obj : new CompletedWithCancellation(obj, function1)) : new CompletedExceptionally(exceptionOrNull, false);
        return success;
    }

    /**
     * Picks the collection to test membership against when removing the first argument's elements
     * from the second. A Set is used directly, and so is the first argument when the second has
     * fewer than 2 elements. Otherwise an ArrayList of more than 2 elements becomes a HashSet, but
     * only if the kotlin.collections.convert_arg_to_set_in_removeAll property is true. Unless the
     * first argument is a Set, both arguments must be Collections or the casts throw.
     */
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
            list = (Collection)((Boolean.parseBoolean(System.getProperty("kotlin.collections.convert_arg_to_set_in_removeAll")) && collection.size() > 2 && iterable instanceof ArrayList) ? CollectionsKt.toHashSet((Iterable)iterable) : collection);
        }
        return list;
    }

    /**
     * Runs block in a scope that shares the caller's context, starting it undispatched on the
     * current thread. It returns the result if nothing suspends, else COROUTINE_SUSPENDED, and the
     * caller resumes once the block and its children finish.
     */
    public static final Object coroutineScope(final Function2 block, final Continuation continuation) {
        final ScopeCoroutine scopeCoroutine = new ScopeCoroutine<>(continuation.getContext(), continuation);
        return UndispatchedKt.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, block);
    }

    /**
     * Creates but does not start a coroutine for block with the given receiver and completion.
     * Compiled lambdas that are BaseContinuationImpl are created directly; other functions go
     * through the Kotlin intrinsic. The result is not yet intercepted.
     */
    public static final Continuation createCoroutineUnintercepted(final Function2 block, final Object receiver, final Continuation completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation continuation;
        if (block instanceof BaseContinuationImpl) {
            continuation = ((BaseContinuationImpl) block).create(receiver, completion);
        }
        else {
            continuation = IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
        }
        return continuation;
    }

    // Pads the time before each key's first card with hourly placeholder cards
    public static final Map fillHourlySlots(final Map map, final Date date, final Date end) {
        Intrinsics.checkNotNullParameter(date, "from");
        Intrinsics.checkNotNullParameter(end, "to");
        final long n = 3600000L;
        // Keeps the input map's iteration order and replaces each value with its filled list. Keys
        // must be Numbers, because each is passed to CardModel as a long.
        final Map result = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            final Object key = entry.getKey();
            final CardModel cardModel = (CardModel) CollectionsKt.firstOrNull((List)entry.getValue());
            final Date startDate;
            if (cardModel != null) {
                startDate = cardModel.startDate;
            }
            else {
                startDate = null;
            }

            List builder;
            // An empty list, or a first card with no start date, is replaced entirely by hourly
            // placeholders from "from" until "to". The last slot is not trimmed, so 10:00 to 11:30
            // gives 10:00-11:00 and 11:00-12:00.
            if (startDate == null) {
                final List list = CollectionsKt.createListBuilder();
                for (Date slotStart = date; slotStart.compareTo(end) < 0; slotStart = new Date(slotStart.getTime() + n)) {
                    list.add(new CardModel(((Number)entry.getKey()).longValue(), new Date(slotStart.getTime() + n), Long.MAX_VALUE, slotStart, "", false, false));
                }
                builder = CollectionsKt.build(list);
            }
            else if (startDate.compareTo(date) <= 0) {
                builder = (List)entry.getValue();
            }
            else {
                final List list2 = CollectionsKt.createListBuilder();
                // Slots stop at the first card's start, so the last one is shortened. From 10:00,
                // with a card at 12:30, this gives 10:00-11:00, 11:00-12:00 and 12:00-12:30,
                // followed by the original cards.
                for (Date slotStart = date; slotStart.compareTo(startDate) < 0; slotStart = new Date(Math.min(slotStart.getTime() + n, startDate.getTime()))) {
                    list2.add(new CardModel(((Number)entry.getKey()).longValue(), new Date(Math.min(slotStart.getTime() + n, startDate.getTime())), Long.MAX_VALUE, slotStart, "", false, false));
                }

                builder = CollectionsKt.plus(CollectionsKt.build(list2), (Iterable<?>)entry.getValue());
            }

            result.put(key, builder);
        }

        return result;
    }

    /** True when this app is the device's default home screen (the name the back handlers call). */
    public static final boolean isDefaultLauncher(final Context context) {
        return isPartnerLauncherDefault(context);
    }

    /**
     * Resolves the activity that handles the HOME intent and compares its package with one fixed
     * package name. No match, no resolved activity or no activity info all give false.
     */
    public static final boolean isPartnerLauncherDefault(final Context context) {
        final Intent action = new Intent("android.intent.action.MAIN");
        action.addCategory("android.intent.category.HOME");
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

        return Intrinsics.areEqual("br.yplay.yplaytv", nn_str_packageName);
    }

    /**
     * Wraps a compiled continuation with its context's interceptor, such as a dispatcher, so it
     * resumes there; any other continuation is returned unchanged.
     */
    public static final Continuation interceptedContinuation(final Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");

        final ContinuationImpl continuationImpl;
        if (continuation instanceof ContinuationImpl) {
            continuationImpl = (ContinuationImpl)continuation;
        }
        else {
            continuationImpl = null;
        }

        Continuation continuation2 = continuation;
        if (continuationImpl != null) {
            continuation2 = continuationImpl.intercepted();
        }

        return continuation2;
    }

    /**
     * Suspends for timeMillis without blocking a thread, and 0 or less returns at once.
     * Long.MAX_VALUE is never scheduled, so it suspends until the coroutine is cancelled. The
     * wake-up is scheduled on the interceptor when that implements Delay, and otherwise on the
     * default delay executor.
     */
    public static final Object delay(long timeMillis, Continuation continuation) {
        if (timeMillis <= 0L) {
            return Unit.INSTANCE;
        }
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl<>(interceptedContinuation(continuation), 1);
        // Cancellability is set up before scheduling, so a cancel during the wait resumes the
        // caller with a CancellationException.
        cancellableContinuationImpl.initCancellability();
        if (timeMillis < Long.MAX_VALUE) {
            CoroutineContext coroutineContext = cancellableContinuationImpl.getContext();
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            CoroutineContext.Element element = coroutineContext.get(ContinuationInterceptor.Key);

            Delay delay;
            if (element instanceof Delay) {
                delay = (Delay) element;
            }
            else {
                delay = null;
            }

            (delay == null ? DefaultExecutorKt.getDefaultDelay() : delay).scheduleResumeAfterDelay(timeMillis, cancellableContinuationImpl);
        }

        // A result of COROUTINE_SUSPENDED means the timer is still pending; any other result means
        // it has already resumed.
        Object object = cancellableContinuationImpl.getResult();
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }

        return Unit.INSTANCE;
    }

    /**
     * A toIndex equal to size is allowed; a larger one throws, so (6, 5) fails with "toIndex (6)
     * is greater than size (5).".
     */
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


    /**
     * Once the job is cancelled or completed, this throws the job's own CancellationException, so
     * the caller stops at this point.
     */
    public static final void ensureActive(final Job job) {
        if (job.isActive()) {
            return;
        }
        else {
            throw job.getCancellationException();
        }
    }


}
