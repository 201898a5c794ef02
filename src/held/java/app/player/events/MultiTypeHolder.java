/*
 * Holds two untyped slots, source and extra, whose contents depend on the constructor used, and
 * offers methods that cast the slots to the types they need, so a method called on a holder whose
 * slots hold other types fails at its cast. One group walks a zxing BitMatrix in source:
 * findFinderPattern scans rows of a search window for white-black-white runs, measureLineSize and
 * measureDimension measure black-white-black runs along a line, averageDistance combines two
 * measureDimension results, and countTransitions and isInsideImage also read the matrix. Other
 * methods look up string resources, read a hex keyset from shared preferences, copy a builder,
 * send binder transactions, forward sink events and process an upload's network response. The kind
 * field, fixed at construction, selects branches in the BitMatrix constructor, accept and
 * toString.
 */
package app.player.events;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.View;

import br.yplay.yplaytv.R;

import com.google.zxing.NotFoundException;

import geometry.DecodeHints;
import geometry.ProgramRow;

import java.util.concurrent.ConcurrentHashMap;

import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;

import support.Builder;
import support.BuilderFactory;
import support.Hex;
import support.Parameters;

import analytics.AppComponent;
import analytics.Database;
import analytics.UploadManager;
import analytics.VendorRepository;

import cast.EventSink;
import cast.RequestHolder;
import cast.ResultCallback;
import cast.ServiceClient;
import cast.ServiceStub;
import cast.TaskClient;
import cast.TaskStub;

import api.ResponseListener;

import session.TaskState;

import client.ServiceHolder;

import tasks.Completer;

import lang.IBinderProxy;
import lang.ParcelUtil;

import com.google.zxing.common.BitMatrix;

import finder.FinderResult;
import finder.FinderScanner;

import kotlin.jvm.internal.Intrinsics;

import di.Container;

import config.Config;

import detector.Region;

import com.google.android.gms.common.util.Clock;

/**
 * Holds a pair of objects whose roles depend on {@link #kind}.
 */
public class MultiTypeHolder implements EventSink, ResponseListener, BuilderFactory, VendorRepository {
    /**
     * Fixed at construction: 0 for the no-argument constructor, and 14, 15, 6, 2 and 10 for the
     * View, Container, Context, Config and Context-with-name constructors; the other constructors
     * take it from the caller.
     */
    public final int kind;
    /**
     * Both slots are public and mutable, and reset sets both to null.
     */
    public Object source;
    public Object extra;

    /**
     * Leaves kind 0 and both slots null; the slots can be filled afterwards because they are
     * public.
     */
    public MultiTypeHolder() {
        this.kind = 0;
    }

    /**
     * Kind 13 keeps extra null; any other kind also builds a Region from the matrix, the constant
     * 10 and the integer-halved size, e.g. a 101 by 60 matrix gives a center of (50, 30).
     */
    public MultiTypeHolder(BitMatrix matrix, int kind) throws NotFoundException {
        this.kind = kind;
        switch (kind) {
            case 13: {
                this.source = matrix;
                break;
            }
            default: {
                this.source = matrix;
                this.extra = new Region(matrix, 10,
                        matrix.width / 2, matrix.height / 2);
                break;
            }
        }
    }

    /**
     * Moves each coordinate one unit away from the reference (x, y); a coordinate equal to the
     * reference moves up by one. Example: point (5, 5) against (10, 2) gives (4, 6).
     */
    public static ProgramRow expandPoint(ProgramRow point, float x, float y) {
        var px = point.x;
        var py = point.y;
        px = (px < x) ? px - 1f : px + 1f;
        py = (py < y) ? py - 1f : py + 1f;
        return new ProgramRow(px, py);
    }

    /**
     * Returns the point a fraction 1/(interpolants + 1) of the way from from to to. Example: from
     * (0, 0) to (10, 20) with 1 interpolant gives (5, 10), and with 4 it gives (2, 4).
     */
    public static ProgramRow interpolatePoint(
            ProgramRow from, ProgramRow to, int interpolants) {
        var x = (to.x - from.x) / ((float) (interpolants + 1)) + from.x;
        var y = (to.y - from.y) / ((float) (interpolants + 1)) + from.y;
        return new ProgramRow(x, y);
    }

    /**
     * Coordinates are truncated to int, and each direction is measured with measureDimension. Each
     * result is divided by 7; when both exist their mean is taken, so forward 70 and backward 84
     * give 154 / 14 = 11. If forward is NaN the backward value alone is used, which is also NaN
     * when both failed.
     */
    public final float averageDistance(ProgramRow from, ProgramRow to) {
        var forward = measureDimension((int) from.x, (int) from.y, (int) to.x, (int) to.y);
        var backward = measureDimension((int) to.x, (int) to.y, (int) from.x, (int) from.y);
        if (Float.isNaN(forward)) {
            return (backward / 7f);
        }
        if (Float.isNaN(backward)) {
            return (forward / 7f);
        }
        return (((forward + backward) / 14f));
    }

    /**
     * Searches a window around (centerX, centerY) reaching allowanceFactor * moduleSize each way,
     * clipped to the image, and throws NotFoundException.d if either side is under 3 * moduleSize.
     * Example: moduleSize 4 and factor 2.5 give allowance 10; with centerX 5 the window starts at
     * 0 and is min(width - 1, 15) - 0 = 15 wide, above the minimum 12.
     */
    public final FinderResult findFinderPattern(float moduleSize, int centerX, int centerY, float allowanceFactor)
            throws NotFoundException {
        var image = (BitMatrix) source;
        var allowance = (int) (allowanceFactor * moduleSize);
        var left = Math.max(0, centerX - allowance);
        var searchWidth = Math.min(image.width - 1, centerX + allowance) - left;
        var minSize = 3.0f * moduleSize;
        if (searchWidth < minSize) {
            throw NotFoundException.d;
        }
        var top = Math.max(0, centerY - allowance);
        var searchHeight = Math.min(image.height - 1, centerY + allowance) - top;
        if (searchHeight < minSize) {
            throw NotFoundException.d;
        }
        // extra is read as DecodeHints here, and the loop below uses the bounds the scanner
        // reports rather than the locals just computed.
        var scanner = new FinderScanner(image,
                left, top, searchWidth, searchHeight,
                moduleSize, (DecodeHints) extra);
        var startX = scanner.startX;
        var height = scanner.height;
        var endX = scanner.width + startX;
        var middleY = height / 2 + scanner.startY;
        var stateCount = new int[3];
        var row = 0;
        // Rows are scanned alternately below and above the middle row.
        while (row < height) {
            // Offsets for rows 0, 1, 2, 3, 4 are 0, -1, +1, -2, +2, so the rows nearest the middle
            // are tried first.
            var offset = ((row & 1) == 0) ? ((row + 1) / 2) : (-((row + 1) / 2));
            var y = offset + middleY;
            // stateCount holds the run lengths white-before, black, white-after, and it is cleared
            // for every row.
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            // Leading white pixels are skipped, so the first candidate of each row has a
            // zero-length white run before it.
            var x = startX;
            while ((!(x >= endX)) &&
                    (!(scanner.image.get(x, y)))) {
                ++x;
            }
            var state = 0;
            while (x < endX) {
                if (scanner.image.get(x, y)) {
                    if (state == 1) {
                        ++stateCount[1];
                    } else if (state == 2) {
                        // A black pixel after the trailing white run closes a candidate; if the
                        // ratios pass and checkCenter returns a result, the scan ends at once.
                        if (scanner.matchesRatios(stateCount)) {
                            var result = scanner.checkCenter(stateCount, y, x);
                            if (result != null) {
                                return result;
                            }
                        }
                        // On rejection the trailing white run becomes the leading one and this
                        // black pixel starts the next black run, so overlapping candidates are
                        // still tested.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        state = 1;
                    } else {
                        // Only reached in state 0, on the row's first black pixel, which moves the
                        // scan to state 1.
                        ++state;
                        ++stateCount[state];
                    }
                } else {
                    // A white pixel after the black run moves to state 2, and further white pixels
                    // lengthen that run.
                    if (state == 1) {
                        ++state;
                    }
                    ++stateCount[state];
                }
                ++x;
            }
            // A candidate whose trailing white run reaches the window edge is checked with endX as
            // its right end.
            if (scanner.matchesRatios(stateCount)) {
                var result = scanner.checkCenter(stateCount, y, endX);
                if (result != null) {
                    return result;
                }
            }
            ++row;
        }
        // When no row produced a confirmed center, the first entry kept in the scanner's
        // candidates is returned, and only an empty list ends in NotFoundException.d.
        if (!scanner.candidates.isEmpty()) {
            return (FinderResult) scanner.candidates.get(0);
        }
        throw NotFoundException.d;
    }

    /**
     * Looks up the string by name in the package held in extra; getIdentifier returns 0 for an
     * unknown name, which yields null here. Pairs with the Context constructor, which fills both
     * slots.
     */
    public final String getStringResource(String name) {
        var identifier = ((Resources) source).getIdentifier(
                name, "string", (String) extra);
        return (identifier == 0)
                ? null
                : ((Resources) source).getString(identifier);
    }

    /**
     * extra is the key in the SharedPreferences held in source, as stored by the (Context, String)
     * constructor. A missing key throws FileNotFoundException, which the catch below does not
     * intercept; a stored value that is not a String, for which getString throws
     * ClassCastException, or an IllegalArgumentException from Hex.decode becomes
     * CharConversionException.
     */
    public final byte[] readKeyset() throws CharConversionException, FileNotFoundException {
        try {
            var value = ((SharedPreferences) source).getString(
                    (String) extra, null);
            if (value == null) {
                throw new FileNotFoundException(
                        String.format(
                                "can't read keyset; the pref value %s does not exist",
                                (String) extra));
            }
            return Hex.decode(value);
        } catch (ClassCastException | IllegalArgumentException e) {
            throw new CharConversionException(
                    String.format(
                            "can't read keyset; the pref value %s is not a valid hex string",
                            (String) extra));
        }
    }

    /**
     * Walks the Bresenham line from (x1, y1) to (x2, y2), swapping axes for steep lines so x
     * advances one pixel per step. It returns the distance from the start to the third color
     * change: a white pixel ends the first run, a black pixel ends the white run, and the next
     * white pixel ends the black run. If the line ends during that black run the distance to one
     * step past the end is returned, and if it ends earlier the result is NaN.
     */
    public final float measureLineSize(int x1, int y1, int x2, int y2) {
        int steep;
        if (Math.abs(y2 - y1) > Math.abs(x2 - x1)) {
            steep = 1;
        } else {
            steep = 0;
        }

        int fromX;
        if (steep != 0) {
            fromX = y1;
        } else {
            fromX = x1;
        }

        int fromY;
        if (steep != 0) {
            fromY = x1;
        } else {
            fromY = y1;
        }

        int toX;
        if (steep != 0) {
            toX = y2;
        } else {
            toX = x2;
        }

        int toY;
        if (steep != 0) {
            toY = x2;
        } else {
            toY = y2;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // error starts at -dx / 2 and gains dy each step; when positive, y advances and error
        // drops by dx. Example: dx 4 and dy 2 give error 0, then 2 (y steps, error back to -2),
        // then 0, then 2 again, so y rises once every two x steps.
        int error = -dx / 2;
        int xstep;
        if (fromX < toX) {
            xstep = 1;
        } else {
            xstep = -1;
        }

        int ystep;
        if (fromY < toY) {
            ystep = 1;
        } else {
            ystep = -1;
        }

        int state = 0;
        int y = fromY;

        // xLimit is one past toX, so the end pixel itself is tested.
        for (int x = fromX, xLimit = toX + xstep; x != xLimit; x += xstep) {
            int realX;
            if (steep != 0) {
                realX = y;
            } else {
                realX = x;
            }

            int realY;
            if (steep != 0) {
                realY = x;
            } else {
                realY = y;
            }

            // The middle (second) run is black, the outer ones white.
            boolean wantBlack;
            if (state == 1) {
                wantBlack = true;
            } else {
                wantBlack = false;
            }

            // Pixels are read with the axes restored, since x and y may be swapped.
            BitMatrix bitMatrix = (BitMatrix) this.source;
            boolean pixel = bitMatrix.get(realX, realY);
            // States 0 and 2 advance on a white pixel and state 1 on a black one; a match while in
            // state 2 returns the distance measured in the possibly swapped coordinates.
            if (wantBlack == pixel) {
                if (state == 2) {
                    return Hex.distance(x, y, fromX, fromY);
                }

                state++;
            }

            error += dy;
            if (error > 0) {
                // If y has already reached toY, the walk stops instead of stepping past the end
                // row.
                if (y == toY) {
                    break;
                }

                y += ystep;
                error -= dx;
            }
        }

        if (state == 2) {
            return Hex.distance(toX + xstep, toY, fromX, fromY);
        }

        return Float.NaN;
    }

    /**
     * Measures the run from (x1, y1) towards (x2, y2) and the run from (x1, y1) in the opposite
     * direction, the latter clipped to the image bounds.
     *
     * @param x1 start x coordinate
     * @param y1 start y coordinate
     * @param x2 target x coordinate
     * @param y2 target y coordinate
     * @return combined run length, or NaN if none was found
     */
    public final float measureDimension(int x1, int y1, int x2, int y2) {
        float result = measureLineSize(x1, y1, x2, y2);
        float xFactor;
        // The second walk heads to the mirror image of (x2, y2) through the start; when that falls
        // left of 0 the line is shortened by xFactor and clamped. Example: x1 10 and x2 30 give
        // otherX -10, xFactor 10 / 20 = 0.5, then otherX 0.
        var otherX = x1 - (x2 - x1);
        if (otherX < 0) {
            xFactor = (float) x1 / (x1 - otherX);
            otherX = 0;
        } else {
            var bitMatrix = (BitMatrix) this.source;
            if (otherX >= bitMatrix.width) {
                // Mirror past the right edge: width 100, x1 80 and x2 50 give otherX 110, xFactor
                // 19 / 30, then otherX 99.
                xFactor = (bitMatrix.width - 1 - x1) / (float) (otherX - x1);
                otherX = bitMatrix.width - 1;
            } else {
                xFactor = 1f;
            }
        }
        float yFactor = 1f;
        // y uses the same xFactor so the shortened line keeps its slope; continuing the first
        // example with y1 50 and y2 40, otherY is 50 + 10 * 0.5 = 55.
        int otherY = (int) (y1 - (y2 - y1) * xFactor);
        if (otherY < 0) {
            yFactor = y1 / (float) (y1 - otherY);
            otherY = 0;
        } else {
            var bitMatrix = (BitMatrix) this.source;
            if (otherY >= bitMatrix.height) {
                yFactor = (bitMatrix.height - 1 - y1) / (float) (otherY - y1);
                otherY = bitMatrix.height - 1;
            }
        }
        // If y was clamped, otherX is pulled back toward x1 by yFactor; with yFactor 1 it stays as
        // already clamped.
        otherX = (int) (x1 + (otherX - x1) * yFactor);
        // A NaN from either walk makes the sum NaN, which averageDistance then handles.
        return measureLineSize(x1, y1, otherX, otherY) + result - 1.0f;
    }

    /**
     * Count color transitions between two corners
     *
     * @param start corner
     * @param end   corner
     * @return transitions number
     */
    public final int countTransitions(ProgramRow start, ProgramRow end) {
        int x = (int) (start.x);
        int y = (int) (start.y);
        int toX = (int) end.x;
        int toY = (int) end.y;
        // Steep lines swap axes as in measureLineSize, and pixels are read with the axes swapped
        // back.
        boolean steep = Math.abs(toY - y) > Math.abs(toX - x);
        if (steep) {
            int temp = x;
            x = y;
            y = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - x);
        int dy = Math.abs(toY - y);
        int error = -dx / 2;
        int ystep = y < toY ? 1 : -1;
        int xstep = x < toX ? 1 : -1;
        int transitions = 0;
        // inBlack starts as the start pixel's color, so the first iteration compares the start
        // with itself and never counts.
        boolean inBlack = ((BitMatrix) this.source).get(
                steep ? y : x, steep ? x : y);
        // The loop stops before xx reaches toX, so the end pixel is not read. Example: colors
        // black, black, white, white, black before the end give 2 transitions.
        for (int xx = x, yy = y; xx != toX; xx += xstep) {
            boolean isBlack = ((BitMatrix) this.source).get(
                    steep ? yy : xx, steep ? xx : yy);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                // Stops early once the row has reached toY and another y step is due.
                if (yy == toY) {
                    break;
                }
                yy += ystep;
                error -= dx;
            }
        }
        return transitions;
    }

    /**
     * Clears both slots; onSent then skips forwarding because it checks source for null.
     */
    public final void reset() {
        source = null;
        extra = null;
    }

    @Override
    public final Builder create(Parameters parameters) {
        var builder = ((Builder) source).copy();
        builder.put((String) extra, parameters);
        return builder;
    }

    @Override
    public final void accept(Object o, Object o1) {
        switch (kind) {
            case 4: {
                var values = (String[]) extra;
                ServiceHolder client = (ServiceClient) o;
                var completer = (Completer) o1;
                var callback = new ResultCallback(completer);
                IBinderProxy service = (ServiceStub) client.getService();
                Parcel parcel = service.obtainData();
                ParcelUtil.writeBinder(parcel, callback);
                parcel.writeStringArray(values);
                service.transact(7, parcel);
                break;
            }
            default: {
                var state = (TaskState) source;
                var value = (String) extra;
                ServiceHolder client = (TaskClient) o;
                var completer = (Completer) o1;
                state.checkConnected();
                synchronized (state.lock) {
                    // Only one pending task is allowed per state. A second completer fails with
                    // errorFor(2001), and the first stays registered. The break also releases the
                    // lock.
                    // The completer is registered before the request is sent, so a quick reply
                    // finds it, and the break leaves a refused request unsent.
                    if (state.pendingTask != null) {
                        completer.setException(TaskState.errorFor(2001));
                        break;
                    }
                    state.pendingTask = completer;
                }
                // Runs after the synchronized block, so the transaction is sent without holding
                // state.lock.
                IBinderProxy service = (TaskStub) client.getService();
                Parcel parcel = service.obtainData();
                parcel.writeString(value);
                service.transact(5, parcel);
            }
        }
    }

    /**
     * pending in the RequestHolder held in extra is cleared before the sink in source, if any, is
     * called, so the sink already sees it cleared.
     */
    @Override
    public final void onCompleted(long id, int status, Object result) {
        ((RequestHolder) extra).pending = null;
        var sink = (EventSink) source;
        if (sink != null) {
            sink.onCompleted(id, status, result);
        }
    }

    /**
     * Handles an upload's network response on the manager's worker thread. Only code 200 or 204
     * with a null error counts as success: the batch's queue rows are deleted in one transaction,
     * upload times are updated and another upload may start. Any other outcome records a failure
     * time and raises the batch's retry counts. The finally block resets uploading and calls
     * afterUpload on every exit, including both returns.
     */
    @Override
    public final void onResponse(String name, int code, Throwable error, byte[] response, Map headers) {
        var manager = (UploadManager) extra;
        manager.scheduler().checkOnWorkerThread();
        manager.ensureInitialized();
        try {
            // A null body becomes an empty array so response.length in the success log cannot
            // throw.
            if (response == null) {
                response = new byte[0];
            }

            // The pending row ids are taken and the field cleared for either outcome; if none were
            // pending, requireNonNull throws, but the finally block still runs.
            ArrayList rowIds = manager.pendingRowIds;
            Objects.requireNonNull(rowIds, "null reference");
            manager.pendingRowIds = null;
            // Breaking out of this block goes to the failure path: a code other than 200 or 204
            // breaks out, and a success code with a non-null error skips the inner branch and
            // falls through to the same path. Example: 500 fails, 204 with no error succeeds.
            uploadResult:
            {
                if (code != 200) {
                    if (code != 204) {
                        break uploadResult;
                    }
                    code = 204;
                }

                if (error == null) {
                    try {
                        var lastUploadTime = manager.settings.lastUploadTime;
                        // clock() is only checked for null; the stored times come from
                        // System.currentTimeMillis.
                        Objects.requireNonNull((Clock) manager.clock());
                        lastUploadTime.set(System.currentTimeMillis());
                        // A success resets the failed-upload time to 0.
                        manager.settings.lastFailedUploadTime.set(0L);
                        manager.updateSchedule();
                        manager.logger().verbose.logPair(
                                "Successful upload. Got network response. code, size",
                                code, response.length);
                        Database database = manager.database;
                        UploadManager.checkComponent(database);
                        // All deletions share one transaction; an exception skips
                        // setTransactionSuccessful while the finally block still calls
                        // endTransaction.
                        database.beginTransaction();
                        try {
                            for (Long rowId : (ArrayList<Long>) rowIds) {
                                try {
                                    Database store = manager.database;
                                    UploadManager.checkComponent(store);
                                    long id = rowId;
                                    store.checkThread();
                                    store.checkInitialized();
                                    SQLiteDatabase db = store.getWritableDatabase();
                                    String[] args = {String.valueOf(id)};
                                    try {
                                        // Each row must delete exactly one queue entry; any other
                                        // count becomes an SQLiteException, which is logged and
                                        // rethrown.
                                        if (db.delete("queue", "rowid=?", args) != 1) {
                                            throw new SQLiteException("Deleted fewer rows from queue than expected");
                                        }
                                    } catch (SQLiteException e) {
                                        ((AppComponent) store.component).logger().error.log("Failed to delete a bundle in a queue table", e);
                                        throw e;
                                    }
                                } catch (SQLiteException e) {
                                    // A failed delete is tolerated only for ids listed in
                                    // ignoredRowIds; any other failure leaves the loop and reaches
                                    // the catch that disables uploads.
                                    ArrayList ignored = manager.ignoredRowIds;
                                    if (ignored == null || !ignored.contains(rowId)) {
                                        throw e;
                                    }
                                }
                            }
                            Database store = manager.database;
                            UploadManager.checkComponent(store);
                            store.setTransactionSuccessful();
                        } finally {
                            Database store = manager.database;
                            UploadManager.checkComponent(store);
                            store.endTransaction();
                        }
                        manager.ignoredRowIds = null;
                        var network = manager.network;
                        UploadManager.checkComponent(network);
                        // With a connection and more data the next upload starts at once;
                        // otherwise nextUploadTime is set to -1 before rescheduling.
                        if (network.isConnected() && manager.hasPendingData()) {
                            manager.startUpload();
                        } else {
                            manager.nextUploadTime = -1L;
                            manager.updateSchedule();
                        }
                        // 0 clears any earlier upload disabling.
                        manager.uploadDisabledTime = 0L;
                        return;
                    } catch (SQLiteException e) {
                        manager.logger().error.log("Database error while trying to delete uploaded bundles", e);
                        Objects.requireNonNull((Clock) manager.clock());
                        // uploadDisabledTime uses SystemClock.elapsedRealtime, time since boot,
                        // unlike the wall-clock times kept in settings, so the two kinds of value
                        // must not be compared directly.
                        manager.uploadDisabledTime = SystemClock.elapsedRealtime();
                        manager.logger().verbose.log("Disable upload, time", manager.uploadDisabledTime);
                        return;
                    }
                }
            }

            manager.logger().verbose.logPair(
                    "Network upload failed. Will retry later. code, error",
                    code,
                    error);
            var lastFailedUploadTime = manager.settings.lastFailedUploadTime;
            Objects.requireNonNull((Clock) manager.clock());
            lastFailedUploadTime.set(System.currentTimeMillis());
            // 503 and 429 also record lastRetryAfterTime.
            if (code == 503 || code == 429) {
                var lastRetryAfterTime = manager.settings.lastRetryAfterTime;
                Objects.requireNonNull((Clock) manager.clock());
                lastRetryAfterTime.set(System.currentTimeMillis());
            }

            Database database = manager.database;
            UploadManager.checkComponent(database);
            // Every row of the failed batch gets its retry count raised, and no row is deleted.
            database.incrementRetryCount(rowIds);
            manager.updateSchedule();
        } finally {
            manager.uploading = false;
            manager.afterUpload();
        }
    }

    /**
     * x may equal 0 but y must be strictly above 0, and both must be below the matrix size; for a
     * 10 by 10 matrix, (0, 5) is inside while (5, 0) and (10, 5) are not. NaN coordinates fail
     * every comparison and give false.
     */
    public final boolean isInsideImage(ProgramRow point) {
        var x = point.x;
        if (x >= 0f) {
            var matrix = (BitMatrix) this.source;
            if (x < matrix.width) {
                var y = point.y;
                if (y > 0f && y < matrix.height) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Forwards to the sink in source only when one is set; a null source makes this a no-op.
     */
    @Override
    public final void onSent(long id) {
        var sink = (EventSink) source;
        if (sink != null) {
            sink.onSent(id);
        }
    }

    /**
     * Kind 1 joins the two String slots, e.g. "a, b", with a null slot printed as null; every
     * other kind uses Object.toString.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 1: {
                return (String) source + ", " + (String) extra;
            }
            default: return super.toString();
        }
    }

    /**
     * Kind 14: source is the non-null View, and extra starts as an empty insertion-ordered set
     * that drops duplicates.
     */
    public MultiTypeHolder(View targetView) {
        this.kind = 14;
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        this.source = targetView;
        this.extra = new LinkedHashSet<>();
    }

    /**
     * Kind 15: source is the non-null Container, and extra starts as an empty ConcurrentHashMap.
     */
    public MultiTypeHolder(Container koin) {
        this.kind = 15;
        Intrinsics.checkNotNullParameter(koin, "_koin");
        this.source = koin;
        this.extra = new ConcurrentHashMap<>();
    }

    public MultiTypeHolder(Object source, Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    /**
     * Same as the (source, extra, kind) constructor but with the first two parameters in the other
     * order; marker is never read and only selects this overload.
     */
    public MultiTypeHolder(Object extra, Object source, int kind, android.support.v4.media.a_2 marker) {
        this.kind = kind;
        this.extra = extra;
        this.source = source;
    }

    /**
     * Kind 6: source is the context's Resources and extra the package name that owns one of the
     * app's string resources, which getStringResource uses as its lookup package.
     */
    public MultiTypeHolder(Context context) {
        this.kind = 6;
        Objects.requireNonNull(context, "null reference");
        var resources = context.getResources();
        this.source = resources;
        this.extra = resources.getResourcePackageName(
                R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Kind 2: source is config.data, or null for a null config; extra stays null.
     */
    public MultiTypeHolder(Config config) {
        kind = 2;
        source = config == null ? null : config.data;
    }

    /**
     * Kind 10: source is the application context's "secure_preferences" file opened with mode 0
     * (private), and extra is the key readKeyset reads.
     */
    public MultiTypeHolder(Context context, String name) {
        this.kind = 10;
        this.extra = (String) name;
        source = context.getApplicationContext().getSharedPreferences("secure_preferences", 0);
    }
}
