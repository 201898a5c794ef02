/*
 * A Coil image transformation that cuts one cell out of a bitmap laid out as an evenly spaced grid
 * of tiles. The tile is chosen by its index, counted row by row. The cache key carries all three
 * grid values, so each tile gets its own cache entry.
 */
package app.detail;

import android.graphics.Bitmap;
import coil.size.Size;
import coil.transform.Transformation;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapTileTransform implements Transformation {
    public final int columns;
    public final int rows;
    public final int tileIndex;

    public BitmapTileTransform(int tileIndex, int columns, int rows) {
        this.tileIndex = tileIndex;
        this.columns = columns;
        this.rows = rows;
    }

    @Override
    public final Object transform(Bitmap bitmap, Size size, Continuation<? super Bitmap> continuation) {
        // An empty bitmap, or an index past the last cell, returns the input unchanged. A column
        // count of zero makes columns*rows zero, so any index that is not negative also takes this
        // exit before the division.
        if (bitmap.getWidth() == 0 || bitmap.getHeight() == 0 || this.tileIndex >= this.columns * this.rows) {
            return bitmap;
        }
        // Tiles are laid out row by row, so both indices derive from the column count.
        int column = this.tileIndex % this.columns;
        int row = this.tileIndex / this.columns;
        // Integer division drops any remainder. For example, with 3 columns and 2 rows, tile 5 of
        // a 301x200 bitmap is column 2, row 1, and is cut at (200,100) with size 100x100, so the
        // last pixel column is never used.
        int width = bitmap.getWidth() / this.columns;
        int height = bitmap.getHeight() / this.rows;
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, width * column, height * row, width, height);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(input, x, y…ageWidth, subImageHeight)");
        return createBitmap;
    }

    @Override
    public final String getCacheKey() {
        // Two transforms with different index or grid values get different keys, so a cached crop
        // of one tile is not reused for another.
        return BitmapTileTransform.class.getName() + '|' + this.tileIndex + '|' + this.columns + '|' + this.rows;
    }
}
