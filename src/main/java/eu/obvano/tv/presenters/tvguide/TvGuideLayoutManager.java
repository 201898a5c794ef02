/*
 * Places the guide's cells from two scroll offsets instead of from child positions. Each cell is a
 * (row, item) pair mapped to an adapter position by GuideAdapter.getPosition. Rows below
 * HEADER_ROWS hold the time labels, the strip and the "now" line. In a channel row, item 0 is the
 * channel cell and item n is program n−1. scrollToCell and scrollToCellInRow only store a request
 * and ask for a layout. onLayoutChildren applies that request, clamps the offsets and calls fill,
 * which redraws every visible cell; the scroll methods move the offsets and fill again. Focus
 * moves choose their target in onInterceptFocusSearch and pass the move's direction through
 * lastMoveHorizontal to requestChildRectangleOnScreen.
 */
package eu.obvano.tv.presenters.tvguide;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.yplay.yplaytv.R;

import eu.obvano.tv.views.TvGuideRecyclerView;
import eu.obvano.tv.views.TvGuideRecyclerView.GuideAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the cells of a {@link TvGuideRecyclerView} out as a time grid. The time row stays at the top
 * and the channel column at the start; the programs scroll under them both ways, each as wide as
 * its share of the guide's time window (one half hour is {@link #slotWidth} wide). The "now"
 * marker is a line at the current time over the channel rows.
 *
 * D-pad moves between programs follow the guide rather than the screen: left and right go to the
 * previous and next program of the row, up and down to the program of the nearest row with
 * programs that runs at the time the focused program is seen from. A move past the first or last
 * program, above the first or below the last channel keeps the focus and tells
 * {@link #scrollListener}.
 */
public final class TvGuideLayoutManager extends RecyclerView.LayoutManager {

    /** Told when a D-pad move runs past an edge of the guide. */
    public interface OnReachedListener {
        void onTopReached();

        void onBottomReached();

        void onLeftReached();

        void onRightReached();
    }

    /**
     * The value of pendingRow that means no scroll request is waiting.
     */
    private static final int NONE = -1;

    /**
     * May be null. Every callback site checks for null, so without a listener a move past an edge
     * simply keeps the focus.
     */
    public OnReachedListener scrollListener;

    /** Focus moves scroll with an animation (true for the full-screen guide, false over the player). */
    public final boolean smoothScrolling;
    /**
     * Fixed at construction from dp sizes of 180, 56 and 150, scaled by density. At density 1.5
     * that gives a 270 px channel column, 84 px rows and 225 px per half hour.
     */
    public final int channelColumnWidth;
    public final int headerHeight;
    public final int rowHeight;
    /** Width of half an hour. */
    public final int slotWidth;
    /** Width of the "now" line when its layout gives none. */
    public final int nowMarkerWidth;

    /**
     * Held only while attached to a window. adapter() and the focus code depend on it and do
     * nothing while it is null.
     */
    private RecyclerView recyclerView;
    /** Scroll of the programs area: pixels from the window start, and from the first channel row. */
    private int scrollX;
    private int scrollY;
    /**
     * A scroll request from scrollToCell or scrollToCellInRow, held until the next layout applies
     * it. A newer request replaces an older one.
     */
    private int pendingRow = NONE;
    private int pendingItem;
    private boolean pendingInRow;
    /**
     * The adapter position to focus once the layout that applied a request is done.
     */
    private int pendingFocusPosition = RecyclerView.NO_POSITION;
    /**
     * Set by focusTarget for left and right moves. The next requestChildRectangleOnScreen reads it
     * once and clears it.
     */
    private boolean lastMoveHorizontal;
    /**
     * Reused by layoutCell for decoration insets, so no Rect is allocated per cell.
     */
    private final Rect insets = new Rect();

    public TvGuideLayoutManager(Context context, boolean smoothScrolling) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.smoothScrolling = smoothScrolling;
        float density = context.getResources().getDisplayMetrics().density;
        this.channelColumnWidth = Math.round(180.0f * density);
        this.rowHeight = Math.round(56.0f * density);
        this.slotWidth = Math.round(150.0f * density);
        // At least one pixel, so the line cannot round down to nothing on a low-density screen.
        this.nowMarkerWidth = Math.max(1, Math.round(2.0f * density));
        // The time row's height comes from a dimension resource instead of a dp constant.
        this.headerHeight = context.getResources().getDimensionPixelSize(R.dimen.tvguide_time_row_height);
    }

    // ---- requests from the view

    /** See {@link TvGuideRecyclerView#scrollToCell(int, int)}. */
    public void scrollToCell(int row, int item) {
        // item counts cells as in LayoutParams.item, where 0 is the channel cell.
        // applyPendingScroll turns out-of-range values into the first or last program.
        this.pendingRow = row;
        this.pendingItem = item;
        this.pendingInRow = false;
        requestLayout();
    }

    /** See {@link TvGuideRecyclerView#scrollToCellInRow(int)}. */
    public void scrollToCellInRow(int channelIndex) {
        // A channel index becomes a layout row by adding the header rows. item is ignored when
        // pendingInRow is set.
        this.pendingRow = channelIndex + GuideAdapter.HEADER_ROWS;
        this.pendingItem = 0;
        this.pendingInRow = true;
        requestLayout();
    }

    // ---- RecyclerView.LayoutManager

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Every cell gets GuideLayoutParams, the class checkLayoutParams requires. The overloads
        // below convert existing params and keep their margins when they have any.
        return new TvGuideRecyclerView.GuideLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, android.util.AttributeSet attrs) {
        return new TvGuideRecyclerView.GuideLayoutParams(context, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new TvGuideRecyclerView.GuideLayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new TvGuideRecyclerView.GuideLayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // RecyclerView replaces params of any other class through generateLayoutParams.
        return lp instanceof TvGuideRecyclerView.GuideLayoutParams;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Cleared only for the view this manager still holds, so a detach from an earlier view
        // does not drop the current one.
        if (this.recyclerView == view) {
            this.recyclerView = null;
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        // Both directions scroll. maxScrollX and maxScrollY set the limits.
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        GuideAdapter adapter = adapter();
        // With nothing to show, every view goes back to the pool, and any pending request waits
        // for a later layout.
        if (adapter == null || state.getItemCount() == 0 || adapter.getLayoutRowCount() == 0) {
            // The scroll is kept, so a guide that comes back after a reload stays where it was.
            removeAndRecycleAllViews(recycler);
            return;
        }
        // The pending request is applied first, so its scroll is clamped and drawn in this same
        // pass.
        applyPendingScroll(adapter);
        // Clamped on every layout, because the window, the channel count or the view size may have
        // shrunk. For example, scrollY 900 with a maximum of 600 becomes 600.
        this.scrollX = clamp(this.scrollX, 0, maxScrollX(adapter));
        this.scrollY = clamp(this.scrollY, 0, maxScrollY(adapter));
        fill(adapter, recycler, state);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        final int position = this.pendingFocusPosition;
        final RecyclerView view = this.recyclerView;
        if (position == RecyclerView.NO_POSITION || view == null) {
            return;
        }
        // Cleared before posting, so each request focuses its cell only once.
        this.pendingFocusPosition = RecyclerView.NO_POSITION;
        // Focus is not moved inside a layout pass.
        view.post(() -> {
            // The cell is looked up again when the message runs. If it is no longer laid out,
            // nothing happens.
            View cell = findViewByPosition(position);
            if (cell != null) {
                cell.requestFocus();
            }
        });
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        GuideAdapter adapter = adapter();
        if (adapter == null || state.getItemCount() == 0 || adapter.getLayoutRowCount() == 0) {
            return 0;
        }
        // With scrollX 100 and dx −300, the target is 0 and −200 is consumed. RecyclerView stops
        // the scroll at the edge from the returned amount.
        int target = clamp(this.scrollX + dx, 0, maxScrollX(adapter));
        int consumed = target - this.scrollX;
        // At an edge nothing moves, so there is no refill.
        if (consumed != 0) {
            this.scrollX = target;
            fill(adapter, recycler, state);
        }
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        GuideAdapter adapter = adapter();
        if (adapter == null || state.getItemCount() == 0 || adapter.getLayoutRowCount() == 0) {
            return 0;
        }
        int target = clamp(this.scrollY + dy, 0, maxScrollY(adapter));
        int consumed = target - this.scrollY;
        if (consumed != 0) {
            this.scrollY = target;
            fill(adapter, recycler, state);
        }
        return consumed;
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        GuideAdapter adapter = adapter();
        RecyclerView view = this.recyclerView;
        // Returning null lets RecyclerView run its default focus search.
        if (adapter == null || view == null || focused == null || adapter.getLayoutRowCount() == 0) {
            return null;
        }
        View cell = findContainingItemView(focused);
        if (cell == null || !(cell.getLayoutParams() instanceof TvGuideRecyclerView.LayoutParams)) {
            return null;
        }
        TvGuideRecyclerView.LayoutParams lp = (TvGuideRecyclerView.LayoutParams) cell.getLayoutParams();
        int row = lp.row;
        int item = lp.item;
        // Header cells are left to the default search.
        if (row < GuideAdapter.HEADER_ROWS) {
            return null;
        }
        int channel = row - GuideAdapter.HEADER_ROWS;
        int channels = adapter.getRowCount();
        switch (direction) {
            case View.FOCUS_LEFT:
                // Left from a channel cell is left to the default search.
                if (item == 0) {
                    return null;
                }
                // Item 1 is the first program. Left from it tells the listener and keeps the
                // focus.
                if (item > 1) {
                    return focusTarget(adapter, view, row, item - 1, true, focused);
                }
                if (scrollListener != null) {
                    scrollListener.onLeftReached();
                }
                return focused;
            case View.FOCUS_RIGHT:
                if (item == 0) {
                    // Right from a channel cell enters the program running at the view's left
                    // edge, or the nearest one; program + 1 turns the program index into an item
                    // index. A channel without programs keeps the focus.
                    int program = programAt(adapter, channel, visibleStartTime(adapter));
                    return program < 0 ? focused : focusTarget(adapter, view, row, program + 1, true, focused);
                }
                // getCellCount includes the channel cell, so the last program is item getCellCount
                // − 1.
                if (item < adapter.getCellCount(row) - 1) {
                    return focusTarget(adapter, view, row, item + 1, true, focused);
                }
                if (scrollListener != null) {
                    scrollListener.onRightReached();
                }
                return focused;
            case View.FOCUS_UP:
            case View.FOCUS_DOWN: {
                int step = direction == View.FOCUS_UP ? -1 : 1;
                if (item == 0) {
                    // Between channel cells, up and down move exactly one channel, with no
                    // skipping.
                    int next = channel + step;
                    if (next >= 0 && next < channels) {
                        return focusTarget(adapter, view, next + GuideAdapter.HEADER_ROWS, 0, false, focused);
                    }
                } else {
                    // If the focused program starts 10 minutes before the view's left edge, the
                    // anchor is the left edge. The row above or below then gets its program
                    // running at that edge time.
                    long anchor = anchorTime(adapter, channel, item - 1);
                    // Channels without programs are passed over.
                    for (int next = channel + step; next >= 0 && next < channels; next += step) {
                        int program = programAt(adapter, next, anchor);
                        if (program >= 0) {
                            // Passed as a vertical move, so a target already partly in view keeps
                            // the sideways scroll.
                            return focusTarget(adapter, view, next + GuideAdapter.HEADER_ROWS, program + 1, false, focused);
                        }
                    }
                }
                if (scrollListener != null) {
                    if (step < 0) {
                        scrollListener.onTopReached();
                    } else {
                        scrollListener.onBottomReached();
                    }
                }
                // Returning the focused view makes it the search's result, so the focus stays and
                // the key goes nowhere else.
                return focused;
            }
            default:
                // Other directions, such as FOCUS_FORWARD, use the default search.
                return null;
        }
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        GuideAdapter adapter = adapter();
        boolean horizontal = this.lastMoveHorizontal;
        // Read and cleared before any early return, so the flag of one move never carries over to
        // a later request.
        this.lastMoveHorizontal = false;
        if (adapter == null || !(child.getLayoutParams() instanceof TvGuideRecyclerView.LayoutParams)) {
            return false;
        }
        TvGuideRecyclerView.LayoutParams lp = (TvGuideRecyclerView.LayoutParams) child.getLayoutParams();
        int[] delta = scrollAmount(adapter, lp.row, lp.item, horizontal);
        if (delta[0] == 0 && delta[1] == 0) {
            return false;
        }
        // An immediate request, or the guide without smooth scrolling, jumps at once. Otherwise
        // the scroll is animated.
        if (immediate || !smoothScrolling) {
            parent.scrollBy(delta[0], delta[1]);
        } else {
            parent.smoothScrollBy(delta[0], delta[1]);
        }
        // True tells RecyclerView the scroll has been handled.
        return true;
    }

    // ---- focus

    /**
     * Brings the cell at {@code row}, {@code item} into view and returns it as the next focus, or
     * {@code focused} when it cannot take focus. A cell not laid out yet is scrolled to at once,
     * so that it exists when the focus search returns.
     */
    private View focusTarget(GuideAdapter adapter, RecyclerView view, int row, int item, boolean horizontal, View focused) {
        // NO_POSITION means the adapter has no such cell, and the focus stays.
        int position = adapter.getPosition(row, item);
        if (position == RecyclerView.NO_POSITION) {
            return focused;
        }
        View target = findViewByPosition(position);
        // Without smooth scrolling the scroll always happens here, even for a cell already laid
        // out. The later requestChildRectangleOnScreen then finds nothing left to scroll.
        if (target == null || !smoothScrolling) {
            int[] delta = scrollAmount(adapter, row, item, horizontal);
            if (delta[0] != 0 || delta[1] != 0) {
                // scrollBy calls scrollHorizontallyBy and scrollVerticallyBy at once, and their
                // fill adds the target cell before the lookup below.
                view.scrollBy(delta[0], delta[1]);
            }
            target = findViewByPosition(position);
        }
        // A cell that cannot take focus leaves the focus where it is.
        if (target == null || !target.hasFocusable()) {
            return focused;
        }
        // Set only when a target is returned. requestChildRectangleOnScreen uses it up.
        this.lastMoveHorizontal = horizontal;
        return target;
    }

    /** The time a vertical move keeps: the focused program's start, or the left edge of the view when it began earlier. */
    private long anchorTime(GuideAdapter adapter, int channel, int program) {
        long visibleStart = visibleStartTime(adapter);
        Pair<Long, Long> times = adapter.getProgramTimes(channel, program);
        // A program with no known start anchors to the view's left edge.
        if (times == null || times.first == null) {
            return visibleStart;
        }
        return Math.max(times.first, visibleStart);
    }

    /** The program of {@code channel} running at {@code time}, else the one nearest to it; -1 if none. */
    private int programAt(GuideAdapter adapter, int channel, long time) {
        int count = adapter.getProgramCount(channel);
        int nearest = -1;
        long nearestDistance = Long.MAX_VALUE;
        for (int program = 0; program < count; program++) {
            long[] span = programSpan(adapter, channel, program);
            if (span == null) {
                continue;
            }
            // Spans are half-open, so time t belongs to a program starting at t, not to the one
            // ending at t.
            if (time >= span[0] && time < span[1]) {
                return program;
            }
            // After the end, the distance is time − end + 1, because the end itself lies outside
            // the span. For the span [100, 200), both time 200 and time 99 are at distance 1.
            long distance = time < span[0] ? span[0] - time : time - span[1] + 1L;
            // The strict comparison keeps the earlier program on a tie.
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = program;
            }
        }
        return nearest;
    }

    // ---- geometry

    private GuideAdapter adapter() {
        RecyclerView view = this.recyclerView;
        RecyclerView.Adapter<?> adapter = view != null ? view.getAdapter() : null;
        // Any other adapter type counts as no adapter, so layout, scrolling and focus moves do
        // nothing.
        return adapter instanceof GuideAdapter ? (GuideAdapter) adapter : null;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private int eventsWidth() {
        // The area right of the channel column. It is 0, never negative, before the view has a
        // size.
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - channelColumnWidth);
    }

    private int rowsHeight() {
        return Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom() - headerHeight);
    }

    /** X of {@code time} in the programs area, 0 at the window start. */
    private int timeToX(GuideAdapter adapter, long time) {
        // With slotWidth 300, a time 45 minutes after the window start is 1.5 half hours, so 450
        // px.
        return (int) Math.round((time - adapter.getStartTime()) * (double) slotWidth / GuideAdapter.SLOT_MILLIS);
    }

    private long visibleStartTime(GuideAdapter adapter) {
        // The inverse of timeToX: scrollX 450 with slotWidth 300 is 45 minutes after the window
        // start.
        return adapter.getStartTime() + Math.round(scrollX * (double) GuideAdapter.SLOT_MILLIS / slotWidth);
    }

    private int maxScrollX(GuideAdapter adapter) {
        // Scrolling stops when the window's end meets the right edge. A window narrower than the
        // area gives 0.
        return Math.max(0, timeToX(adapter, adapter.getEndTime()) - eventsWidth());
    }

    private int maxScrollY(GuideAdapter adapter) {
        // For example, 30 channels of 84 px in a 700 px area give 2520 − 700 = 1820.
        return Math.max(0, adapter.getRowCount() * rowHeight - rowsHeight());
    }

    /** Start and end of a program cut to the time window; null when unknown or outside it. */
    private static long[] programSpan(GuideAdapter adapter, int channel, int program) {
        Pair<Long, Long> times = adapter.getProgramTimes(channel, program);
        if (times == null || times.first == null || times.second == null) {
            return null;
        }
        // A program starting before the window or ending after it is cut to the window, so it is
        // drawn from the window's edge.
        long start = Math.max(times.first, adapter.getStartTime());
        long end = Math.min(times.second, adapter.getEndTime());
        // Programs wholly outside the window, and empty spans, give null and get no cell.
        return end > start ? new long[]{start, end} : null;
    }

    private int[] programX(GuideAdapter adapter, int channel, int program) {
        long[] span = programSpan(adapter, channel, program);
        if (span == null) {
            return null;
        }
        int left = timeToX(adapter, span[0]);
        int right = timeToX(adapter, span[1]);
        // A span narrower than one pixel after rounding gets no cell.
        return right > left ? new int[]{left, right} : null;
    }

    /**
     * Scroll that shows the cell at {@code row}, {@code item} whole: its row between the time row
     * and the bottom, and a program between the channel column and the end, where a program wider
     * than the view shows its start. After a vertical move a program already partly in view does
     * not scroll sideways.
     */
    private int[] scrollAmount(GuideAdapter adapter, int row, int item, boolean horizontal) {
        int dx = 0;
        int dy = 0;
        // Header cells ask for no scroll of their own. Only the clamp below can move them.
        if (row >= GuideAdapter.HEADER_ROWS) {
            int top = (row - GuideAdapter.HEADER_ROWS) * rowHeight;
            int bottom = top + rowHeight;
            int height = rowsHeight();
            if (top < scrollY) {
                dy = top - scrollY;
            } else if (bottom > scrollY + height) {
                // Scrolls down just far enough to show the row's bottom, but never past its top.
                dy = Math.min(bottom - (scrollY + height), top - scrollY);
            }
            if (item > 0) {
                int[] x = programX(adapter, row - GuideAdapter.HEADER_ROWS, item - 1);
                if (x != null) {
                    int width = eventsWidth();
                    boolean inView = x[1] > scrollX && x[0] < scrollX + width;
                    if (horizontal || !inView) {
                        // With scrollX 600, width 900 and a program at 400–800, dx is −200, which
                        // shows its start. A program at 1300–1700 gives dx = min(200, 700) = 200,
                        // which shows its end.
                        if (x[0] < scrollX) {
                            dx = x[0] - scrollX;
                        } else if (x[1] > scrollX + width) {
                            dx = Math.min(x[1] - (scrollX + width), x[0] - scrollX);
                        }
                    }
                }
            }
        }
        // Clamped so that a cell near an edge scrolls only as far as possible. applyPendingScroll
        // adds these values to the offsets directly.
        dx = clamp(scrollX + dx, 0, maxScrollX(adapter)) - scrollX;
        dy = clamp(scrollY + dy, 0, maxScrollY(adapter)) - scrollY;
        return new int[]{dx, dy};
    }

    private void applyPendingScroll(GuideAdapter adapter) {
        if (pendingRow == NONE) {
            return;
        }
        int channels = adapter.getRowCount();
        int row = pendingRow;
        int item = pendingItem;
        boolean inRow = pendingInRow;
        // Cleared before the channel check, so a request met with no channels is dropped rather
        // than retried.
        pendingRow = NONE;
        if (channels == 0) {
            return;
        }
        // An out-of-range row goes to the first or last channel: a request for channel 40 of 30
        // lands on channel 29.
        int channel = clamp(row - GuideAdapter.HEADER_ROWS, 0, channels - 1);
        row = channel + GuideAdapter.HEADER_ROWS;
        if (inRow) {
            long start = adapter.getStartTime();
            long now = System.currentTimeMillis();
            // Now is used only when it falls inside the window. Otherwise the window start is
            // used.
            long anchor = now >= start && now < adapter.getEndTime() ? now : start;
            // Rounded down to a half-hour boundary counted from the window start. At 50 minutes
            // in, the slot at 30 minutes becomes the left edge.
            long slotStart = start + (anchor - start) / GuideAdapter.SLOT_MILLIS * GuideAdapter.SLOT_MILLIS;
            scrollX = clamp(timeToX(adapter, slotStart), 0, maxScrollX(adapter));
            // The channel's row goes to the top, as far as the maximum scroll allows.
            scrollY = clamp(channel * rowHeight, 0, maxScrollY(adapter));
            int program = programAt(adapter, channel, anchor);
            // Focus goes to the program at the anchor time, or the nearest one. A channel with no
            // programs focuses nothing.
            pendingFocusPosition = program < 0 ? RecyclerView.NO_POSITION : adapter.getPosition(row, program + 1);
            return;
        }
        int count = adapter.getProgramCount(channel);
        // A channel without programs only brings its row into view. Item 0 gives no sideways
        // scroll.
        if (count == 0) {
            int[] delta = scrollAmount(adapter, row, 0, false);
            scrollY += delta[1];
            pendingFocusPosition = RecyclerView.NO_POSITION;
            return;
        }
        // Item 0 or less becomes the first program, and anything larger than the count becomes the
        // last: item 7 on a channel with 4 programs becomes 4.
        item = item <= 0 ? 1 : Math.min(item, count);
        // Treated as a horizontal move, so the program is brought fully into view even when it is
        // already partly shown.
        int[] delta = scrollAmount(adapter, row, item, true);
        scrollX += delta[0];
        scrollY += delta[1];
        pendingFocusPosition = adapter.getPosition(row, item);
    }

    // ---- filling

    /**
     * Lays out every cell in view, in drawing order: the time row's strip, the programs, the "now"
     * line, the channel cells, the time labels and the date label last.
     */
    private void fill(GuideAdapter adapter, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every view is scrapped and only the visible ones are added again. Whatever is left in
        // the scrap is recycled at the end.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        int eventsLeft = left + channelColumnWidth;
        int rowsTop = top + headerHeight;
        int eventsWidth = eventsWidth();
        int rowsHeight = rowsHeight();
        int channels = adapter.getRowCount();
        // With scrollY 200, rowHeight 84 and a 700 px area, the first channel is 2 and the last is
        // (200 + 699) / 84 = 10.
        int firstChannel = channels == 0 ? 0 : clamp(scrollY / rowHeight, 0, channels - 1);
        // A zero-height area makes the last channel smaller than the first, so no channel row is
        // laid out.
        int lastChannel = rowsHeight == 0 ? firstChannel - 1 : Math.min(channels - 1, (scrollY + rowsHeight - 1) / rowHeight);

        // Row 1, item 0 is the strip behind the time row, across the full width.
        View strip = obtain(adapter, recycler, state, 1, 0);
        if (strip != null) {
            layoutCell(strip, left, top, right, rowsTop);
        }

        for (int channel = firstChannel; channel <= lastChannel; channel++) {
            int rowTop = rowsTop + channel * rowHeight - scrollY;
            int count = adapter.getProgramCount(channel);
            for (int program = 0; program < count; program++) {
                int[] x = programX(adapter, channel, program);
                // Programs wholly left or right of the view get no view at all.
                if (x == null || x[1] <= scrollX || x[0] >= scrollX + eventsWidth) {
                    continue;
                }
                View cell = obtain(adapter, recycler, state, channel + GuideAdapter.HEADER_ROWS, program + 1);
                if (cell != null) {
                    layoutCell(cell, eventsLeft + x[0] - scrollX, rowTop, eventsLeft + x[1] - scrollX, rowTop + rowHeight);
                }
            }
        }

        // The marker is laid out only when row 2 has a cell and the current time falls inside the
        // programs area.
        if (adapter.getCellCount(2) > 0) {
            int x = eventsLeft + timeToX(adapter, System.currentTimeMillis()) - scrollX;
            if (x >= eventsLeft && x < right) {
                View marker = obtain(adapter, recycler, state, 2, 0);
                if (marker != null) {
                    // A positive layout width wins over nowMarkerWidth. The line is centred on x:
                    // width 3 at x 500 spans 499 to 502.
                    int width = marker.getLayoutParams().width > 0 ? marker.getLayoutParams().width : nowMarkerWidth;
                    layoutCell(marker, x - width / 2, rowsTop, x - width / 2 + width, bottom);
                }
            }
        }

        // Channel cells are added after the programs and the marker, so they are drawn above
        // anything scrolled under the column.
        for (int channel = firstChannel; channel <= lastChannel; channel++) {
            int rowTop = rowsTop + channel * rowHeight - scrollY;
            View cell = obtain(adapter, recycler, state, channel + GuideAdapter.HEADER_ROWS, 0);
            if (cell != null) {
                layoutCell(cell, left, rowTop, eventsLeft, rowTop + rowHeight);
            }
        }

        int slots = adapter.getTimeSlotCount();
        long start = adapter.getStartTime();
        for (int slot = 0; slot < slots; slot++) {
            int x0 = timeToX(adapter, start + slot * GuideAdapter.SLOT_MILLIS);
            // The last label is cut at the window end, so a window that ends mid-slot gets a
            // narrower last label.
            int x1 = timeToX(adapter, Math.min(start + (slot + 1) * GuideAdapter.SLOT_MILLIS, adapter.getEndTime()));
            if (x1 <= scrollX || x0 >= scrollX + eventsWidth) {
                continue;
            }
            View label = obtain(adapter, recycler, state, 0, slot + 1);
            if (label != null) {
                layoutCell(label, eventsLeft + x0 - scrollX, top, eventsLeft + x1 - scrollX, rowsTop);
            }
        }

        // Added last, so the date label is drawn above the strip in the corner over the channel
        // column.
        View date = obtain(adapter, recycler, state, 0, 0);
        if (date != null) {
            layoutCell(date, left, top, eventsLeft, rowsTop);
        }

        // Cells that left the view go back to the pool.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    private View obtain(GuideAdapter adapter, RecyclerView.Recycler recycler, RecyclerView.State state, int row, int item) {
        int position = adapter.getPosition(row, item);
        // Positions the current layout state does not include are skipped.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount()) {
            return null;
        }
        View view = recycler.getViewForPosition(position);
        // Views are added in call order, which sets the drawing order.
        addView(view);
        TvGuideRecyclerView.LayoutParams lp = (TvGuideRecyclerView.LayoutParams) view.getLayoutParams();
        // row and item are written on every bind, so the focus and scroll code can read a cell's
        // place from its params.
        lp.row = row;
        lp.item = item;
        return view;
    }

    /** Measures the cell to fill the given box (less its decoration and margins) and places it there. */
    private void layoutCell(View view, int left, int top, int right, int bottom) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        calculateItemDecorationsForChild(view, insets);
        // Decoration insets and margins are taken off, so the decorated cell fills the box
        // exactly.
        int width = Math.max(0, right - left - insets.left - insets.right - lp.leftMargin - lp.rightMargin);
        int height = Math.max(0, bottom - top - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        layoutDecoratedWithMargins(view, left, top, right, bottom);
    }
}
