/*
 * Draws a circular progress ring: a track that goes almost all the way round and, over it, an arc
 * covering the progress fraction. Both start at the top of the circle and run clockwise. The
 * constructor reads the two colors from attributes, derives the stroke width from the declared
 * layout_width and builds one paint for each layer. onSizeChanged fits a square inside the padding
 * and builds both paths from it. onDraw only strokes whatever paths onSizeChanged or setProgress
 * built last.
 */
package app.tv.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import styles.CardStyleables;

public class ProgressRingView extends View {
    public int strokeColor;
    /**
     * The constructor overwrites this with the value derived from layout_width.
     */
    public float strokeWidth = 8.0f;
    /**
     * Fraction of the ring to fill, where 1 gives the full 359-degree sweep; used by onSizeChanged
     * and setProgress.
     */
    public float progress = 0.7f;
    public int trackColor;

    public Paint trackPaint;
    public Paint progressPaint;
    public RectF arcBounds;
    public Path trackPath;
    public Path progressPath;

    public ProgressRingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Get the layout_width
        TypedArray WidthArray = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.layout_width
        });
        // Read in pixels; the -1 fallback applies when the attribute is absent.
        int layoutParamWidth = WidthArray.getDimensionPixelSize(0, -1);
        WidthArray.recycle();

        // Get the view's attributes
        TypedArray a = context.obtainStyledAttributes(attrs, CardStyleables.progressRing);
        // Index 1 of the progressRing attribute array is the progress color and index 0 the track
        // color; each falls back to the ARGB color given when unset.
        this.strokeColor = a.getColor(1, 0xffff0000);
        this.trackColor = a.getColor(0, 0xff232323);
        a.recycle();

        // Calculate stroke width relative to card size
        this.strokeWidth = layoutParamWidth / 10.0f;

        // Create the circle
        this.arcBounds = new RectF();

        // Create track
        this.trackPaint = new Paint();
        this.trackPaint.setColor(this.trackColor);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setStrokeWidth(this.strokeWidth);
        // Round caps give both ends of each arc rounded tips.
        this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
        this.trackPaint.setAntiAlias(true);

        // Create progress bar
        this.progressPaint = new Paint();
        this.progressPaint.setColor(this.strokeColor);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(this.strokeWidth);
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.progressPaint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw track
        canvas.drawPath(trackPath, trackPaint);

        // Draw progress
        canvas.drawPath(progressPath, progressPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Force a square
        float paddedHeight = h - this.getPaddingTop() - this.getPaddingBottom() - this.strokeWidth;
        float paddedWidth = w - this.getPaddingLeft() - this.getPaddingRight() - this.strokeWidth;
        // Worked example: 200 by 150 px with no padding and a 20 px stroke leaves 180 by 130, so
        // the square is 130. The offset below puts the bounds at 10 to 140 on both axes. Removing
        // one stroke width and shifting by half of it keeps the stroke, which is centered on the
        // arc, entirely inside the view.
        float squareSize = Math.min(paddedWidth, paddedHeight);

        // Create circle
        this.arcBounds = new RectF(0, 0, squareSize, squareSize);

        // Set boundaries
        this.arcBounds.offsetTo(this.getPaddingLeft() + this.strokeWidth * 0.5f, this.getPaddingTop() + this.strokeWidth * 0.5f);

        // Create track
        this.trackPath = new Path();
        // Sweeps 359 degrees, not 360, because arcTo treats the sweep modulo 360 and a 360 sweep
        // would come out empty. -90 starts the arc at the top.
        this.trackPath.arcTo(this.arcBounds, -90.0f, 359.0f);

        // Create progress
        this.progressPath = new Path();
        // Progress scales the same 359-degree sweep, e.g. 0.7 gives about 251 degrees.
        this.progressPath.arcTo(this.arcBounds, -90.0f, 359.0f * this.progress);
    }

    public void setProgress(float progress) {
        this.progress = progress;

        // Create progress
        this.progressPath = new Path();
        // The path is rebuilt from the arcBounds of the last onSizeChanged. Before any size change
        // those bounds are still the empty rectangle made in the constructor.
        this.progressPath.arcTo(this.arcBounds, -90.0f, 359.0f * this.progress);

        this.requestLayout();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        // Only the progress paint changes; the track keeps the color read in the constructor.
        this.progressPaint.setColor(strokeColor);
        this.requestLayout();
    }
}
