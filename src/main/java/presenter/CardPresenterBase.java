/*
 * Immutable integer size with aspect-preserving scaling: both scale methods use one factor for
 * both axes, where fit takes the smaller ratio and cover the larger, then round each side.
 */
package presenter;

/**
 * A width and height in pixels, as the scaling package compares preview sizes with the wanted card area.
 */
public final class CardPresenterBase {
    public final int width;
    public final int height;

    public CardPresenterBase(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The largest size of this aspect ratio that fits inside {@code bounds}. */
    public CardPresenterBase scaleToFit(CardPresenterBase bounds) {
        // A zero or negative side has no usable aspect ratio (dividing by it gives infinity), so
        // the result is 0x0.
        if (width <= 0 || height <= 0)
            return new CardPresenterBase(0, 0);
        // Example: 1920x1080 into 400x300 gives ratios 0.2083 and 0.2778; the minimum yields
        // 400x225, leaving 75 pixels of height empty.
        float scale = Math.min(1.0f * bounds.width / width, 1.0f * bounds.height / height);
        return new CardPresenterBase(Math.round(width * scale), Math.round(height * scale));
    }

    /** The smallest size of this aspect ratio that covers {@code bounds}. */
    public CardPresenterBase scaleToCover(CardPresenterBase bounds) {
        if (width <= 0 || height <= 0)
            return new CardPresenterBase(0, 0);
        // Same input with the maximum: scale 0.2778 yields 533x300, with width overflowing by 133.
        float scale = Math.max(1.0f * bounds.width / width, 1.0f * bounds.height / height);
        return new CardPresenterBase(Math.round(width * scale), Math.round(height * scale));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CardPresenterBase))
            return false;
        CardPresenterBase size = (CardPresenterBase) other;
        return width == size.width && height == size.height;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal sizes give 31*width+height, for example 16x9 gives 505.
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
