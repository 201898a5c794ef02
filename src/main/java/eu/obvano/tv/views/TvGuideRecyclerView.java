/*
 * Lays a channel-by-time grid onto a flat RecyclerView. The adapter turns adapter positions into
 * (row, item) pairs through a cached array of row start positions, which is cleared on every
 * change notification and on refresh. The layout manager writes each cell's row and item into its
 * LayoutParams, and both drawChild and the divider decoration read them to tell header cells,
 * channel cells and program cells apart. A caller changing the guide data calls refresh so that
 * counts and bindings are taken again.
 */
package eu.obvano.tv.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import eu.obvano.tv.presenters.tvguide.TvGuideLayoutManager;

import java.util.Arrays;

/**
 * The TV guide grid: a RecyclerView whose items are the cells of a grid of rows. Rows 0 to 2 are
 * the header rows (row 0: the date label then one time label per half hour, row 1: the strip
 * behind the time labels, row 2: the "now" marker) and every row from 3 on is one channel: its
 * channel cell (item 0) and then its programs (item 1 on). {@link TvGuideLayoutManager} places the
 * cells by time; this view keeps the scrolling cells clipped out of the fixed header row and
 * channel column.
 */
public class TvGuideRecyclerView extends RecyclerView {

    public TvGuideRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Every refresh rebinds the whole grid; fading each cell would only blur it.
        setItemAnimator(null);
    }

    /**
     * Scrolls to the cell at layout row {@code row} and item {@code item} and gives it focus. An item
     * of 0 or less means the row's first program and {@link Integer#MAX_VALUE} its last.
     */
    public final void scrollToCell(int row, int item) {
        LayoutManager layoutManager = getLayoutManager();
        // With any other layout manager, or none, the call does nothing.
        if (layoutManager instanceof TvGuideLayoutManager) {
            ((TvGuideLayoutManager) layoutManager).scrollToCell(row, item);
        }
    }

    /**
     * Scrolls channel {@code channelIndex} (a row index without the header rows; out-of-range
     * values are clamped) to the top of the grid and the time line to the current time when the
     * guide covers it, and focuses that channel's program at that time.
     */
    public final void scrollToCellInRow(int channelIndex) {
        LayoutManager layoutManager = getLayoutManager();
        // Same delegation as scrollToCell; without a TvGuideLayoutManager nothing moves.
        if (layoutManager instanceof TvGuideLayoutManager) {
            ((TvGuideLayoutManager) layoutManager).scrollToCellInRow(channelIndex);
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        LayoutManager layoutManager = getLayoutManager();
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // Children without guide params are drawn with the default behaviour, unclipped.
        if (!(layoutManager instanceof TvGuideLayoutManager) || !(params instanceof LayoutParams)) {
            return super.drawChild(canvas, child, drawingTime);
        }
        TvGuideLayoutManager guideLayoutManager = (TvGuideLayoutManager) layoutManager;
        LayoutParams lp = (LayoutParams) params;
        // Cells that scroll sideways are kept right of the channel column, cells that scroll up and
        // down below the time row.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // Traced: row 0 item 0 (date label) gets neither offset and stays in the corner; row 0
        // time labels are clipped right of the channel column; row 1 gets no offset; row 2 and
        // program cells (row 3 on, item above 0) are clipped on both sides; channel cells (item 0)
        // only below the header.
        boolean scrollsSideways = (lp.row == 0 && lp.item > 0) || lp.row == 2 || (lp.row >= GuideAdapter.HEADER_ROWS && lp.item > 0);
        boolean scrollsUpAndDown = lp.row >= 2;
        if (scrollsSideways) {
            left += guideLayoutManager.channelColumnWidth;
        }
        if (scrollsUpAndDown) {
            top += guideLayoutManager.headerHeight;
        }
        // Saving and restoring around the draw keeps this clip to the one child; the next child
        // starts from the unclipped canvas.
        int save = canvas.save();
        // Right and bottom edges stay at the padding, so only the left and top edges move.
        canvas.clipRect(left, top, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(save);
        return more;
    }

    /** Place of a cell in the grid: its layout row and its item within that row. */
    public static final class IndexPath {
        public final int row;
        public final int item;

        public IndexPath(int row, int item) {
            this.row = row;
            this.item = item;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IndexPath)) {
                return false;
            }
            IndexPath other = (IndexPath) obj;
            return row == other.row && item == other.item;
        }

        @Override
        public int hashCode() {
            // Consistent with equals; for example row 3, item 2 gives 95. Different cells may
            // share a hash, such as row 0, item 31 and row 1, item 0.
            return row * 31 + item;
        }

        @Override
        public String toString() {
            return "IndexPath(row=" + row + ", item=" + item + ")";
        }
    }

    /**
     * Layout params of a guide cell; the layout manager writes the cell's row and item into them
     * each time it places the cell.
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public int row;
        public int item;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * The params the layout manager gives every cell (TvGuideFragment reads them under this name,
     * the Kotlin screens as {@link LayoutParams}).
     */
    public static final class GuideLayoutParams extends LayoutParams {
        public GuideLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public GuideLayoutParams(int width, int height) {
            super(width, height);
        }

        public GuideLayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public GuideLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * Adapter of the guide. Subclasses tell the channel count, the time window and each program's
     * times; the item positions run row by row through {@link #getCellCount(int)} cells each.
     * While the time window is empty (end not after start) the grid has no cells at all.
     */
    public abstract static class GuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** Rows above the first channel: time labels, their background, the "now" marker. */
        public static final int HEADER_ROWS = 3;
        /** Span of one time label. */
        public static final long SLOT_MILLIS = 30L * 60L * 1000L;

        /** First position of each row, plus the item count at the end; null until next needed. */
        private int[] rowStarts;

        public GuideAdapter() {
            // Every kind of change notification drops the cached row starts, including
            // notifications sent without refresh; the next count or lookup rebuilds them from the
            // subclass.
            registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    rowStarts = null;
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    rowStarts = null;
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    rowStarts = null;
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    rowStarts = null;
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    rowStarts = null;
                }
            });
        }

        /** Number of channel rows. */
        public abstract int getRowCount();

        /** Start of the guide's time window, epoch millis. */
        public abstract long getStartTime();

        /** End of the guide's time window, epoch millis. */
        public abstract long getEndTime();

        /** Start and end (epoch millis) of program {@code programIndex} of channel {@code rowIndex}; null if unknown. */
        public abstract Pair<Long, Long> getProgramTimes(int rowIndex, int programIndex);

        /** Number of programs of channel {@code rowIndex}. */
        public abstract int getProgramCount(int rowIndex);

        /** Binds the cell at layout row {@code row}, item {@code item}. */
        public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int item);

        /** Number of half-hour time labels over the time window. */
        public final int getTimeSlotCount() {
            // Measured from the window bounds the subclass returns at the time of the call.
            long span = getEndTime() - getStartTime();
            if (span <= 0L) {
                return 0;
            }
            // Rounds up, so a partial half hour still gets a label: a 100-minute window gives (100
            // + 29) / 30 = 4 slots, a 90-minute one exactly 3.
            return (int) ((span + SLOT_MILLIS - 1L) / SLOT_MILLIS);
        }

        /** Layout rows: the header rows and one per channel, or none while the window is empty. */
        public final int getLayoutRowCount() {
            // Matches getTimeSlotCount: an empty or reversed window yields no rows, so rowStarts
            // becomes a single 0 and getItemCount returns 0.
            if (getEndTime() <= getStartTime()) {
                return 0;
            }
            return HEADER_ROWS + getRowCount();
        }

        /**
         * Cells of layout row {@code row}: the date label and the time labels in row 0, one strip in
         * row 1, the "now" marker in row 2 while the current time is inside the window, and for a
         * channel row its channel cell and its programs.
         */
        public int getCellCount(int row) {
            switch (row) {
                case 0:
                    return 1 + getTimeSlotCount();
                case 1:
                    return 1;
                case 2: {
                    long now = System.currentTimeMillis();
                    // The window is half-open: a clock exactly at the end time counts as outside.
                    // The answer is taken when the row starts are built and kept until the cache
                    // is next cleared.
                    return now >= getStartTime() && now < getEndTime() ? 1 : 0;
                }
                default:
                    // Layout row 3 maps to channel 0; the extra cell is the channel cell at item
                    // 0.
                    return 1 + getProgramCount(row - HEADER_ROWS);
            }
        }

        private int[] rowStarts() {
            int[] starts = this.rowStarts;
            if (starts == null) {
                int rows = getLayoutRowCount();
                // One entry per row plus a final total. Example: a 60-minute window with the clock
                // inside it and channels with 2 and 0 programs gives counts 3, 1, 1, 3, 1 and
                // starts [0, 3, 4, 5, 8, 9].
                starts = new int[rows + 1];
                int position = 0;
                for (int row = 0; row < rows; row++) {
                    starts[row] = position;
                    position += getCellCount(row);
                }
                starts[rows] = position;
                this.rowStarts = starts;
            }
            return starts;
        }

        @Override
        public int getItemCount() {
            // The final entry is the sum of all cell counts.
            int[] starts = rowStarts();
            return starts[starts.length - 1];
        }

        /** Row and item of adapter position {@code position}. */
        public final IndexPath getIndexPath(int position) {
            int[] starts = rowStarts();
            int rows = starts.length - 1;
            if (position < 0 || position >= starts[rows]) {
                // Positions outside the item count throw instead of mapping to a row.
                throw new IndexOutOfBoundsException("Position " + position + " outside 0.." + (starts[rows] - 1));
            }
            // Rows without cells share their start with the next row; take the last row starting
            // at or before the position.
            int index = Arrays.binarySearch(starts, 0, rows, position);
            if (index < 0) {
                index = -index - 2;
            } else {
                while (index + 1 < rows && starts[index + 1] == position) {
                    index++;
                }
            }
            return new IndexPath(index, position - starts[index]);
        }

        /** Adapter position of the cell at {@code row}, {@code item}, or NO_POSITION if there is none. */
        public final int getPosition(int row, int item) {
            int[] starts = rowStarts();
            int rows = starts.length - 1;
            // The item must lie inside the row's count, so an empty "now" row always gives
            // NO_POSITION, as does any row beyond the channels.
            if (row < 0 || row >= rows || item < 0 || item >= starts[row + 1] - starts[row]) {
                return RecyclerView.NO_POSITION;
            }
            return starts[row] + item;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Translates the position and hands the row and item to the subclass's own binding
            // method.
            IndexPath indexPath = getIndexPath(position);
            onBindViewHolder(holder, indexPath.row, indexPath.item);
        }

        /** Takes in new guide data: the grid is counted and bound again. */
        public void refresh() {
            // Clearing before the notification means any count read while observers run is taken
            // from the new data, whatever order the observers fire in.
            this.rowStarts = null;
            notifyDataSetChanged();
        }
    }

    /**
     * Draws a thin line under every channel row, in the gap it keeps below each cell of those
     * rows.
     */
    public static final class GuideItemDecoration extends RecyclerView.ItemDecoration {
        /** Translucent white: visible on the dark guide, quieter than the cells. */
        public static final int DIVIDER_COLOR = 0x33FFFFFF;

        /**
         * Created once with its colour and style and reused on every draw.
         */
        private final Paint paint = new Paint();

        public GuideItemDecoration() {
            paint.setColor(DIVIDER_COLOR);
            paint.setStyle(Paint.Style.FILL);
        }

        private static int dividerHeight(View view) {
            // One divider per density unit, rounded, never under one pixel: density 1.5 gives 2,
            // density 0.75 gives 1.
            return Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Header cells get no offset, so the header rows stay flush.
            if (params instanceof LayoutParams && ((LayoutParams) params).row >= GuideAdapter.HEADER_ROWS) {
                // Every cell of a channel row reserves the gap below it; the line is drawn only
                // once per row, from the channel cell, across the full width.
                outRect.set(0, 0, 0, dividerHeight(parent));
            } else {
                outRect.setEmpty();
            }
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
            int height = dividerHeight(parent);
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int top = parent.getPaddingTop();
            LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof TvGuideLayoutManager) {
                // Lines are kept out of the header band at the top.
                top += ((TvGuideLayoutManager) layoutManager).headerHeight;
            }
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                // One line per row, drawn at its channel cell.
                if (params instanceof LayoutParams && ((LayoutParams) params).row >= GuideAdapter.HEADER_ROWS && ((LayoutParams) params).item == 0) {
                    // The decorated bottom includes the bottom offset from getItemOffsets, so the
                    // line fills exactly the reserved gap. Without a layout manager, the child's
                    // own bottom plus the height is used instead.
                    int lineBottom = layoutManager != null ? layoutManager.getDecoratedBottom(child) : child.getBottom() + height;
                    int lineTop = lineBottom - height;
                    // A line whose top would fall above the header edge is skipped entirely rather
                    // than drawn in part.
                    if (lineTop >= top) {
                        canvas.drawRect(left, lineTop, right, lineBottom, paint);
                    }
                }
            }
        }
    }
}
