/*
 * Immutable value holder for an image reference and its optional pixel height and width. Equality
 * and hashing cover all three fields, and the two dimensions may be null.
 */
package app.detail;

import kotlin.jvm.internal.Intrinsics;

public final class ImageInfo {
    public final String image;
    public final Integer imageHeight;
    public final Integer imageWidth;

    /**
     * Both dimensions are boxed, so null is a legal value for either one. The image argument has
     * no null check here.
     */
    public ImageInfo(String image, Integer imageHeight, Integer imageWidth) {
        this.image = image;
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageInfo)) {
            return false;
        }
        ImageInfo imageInfo = (ImageInfo) other;
        // Intrinsics.areEqual compares with null on either side allowed, so two instances whose
        // heights are both null count as equal.
        if (!Intrinsics.areEqual(this.image, imageInfo.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageHeight, imageInfo.imageHeight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageWidth, imageInfo.imageWidth)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds the hash in the usual 31-multiplier pattern over image, height and width in that
        // order. A null dimension adds 0, so this stays in line with equals, where two nulls
        // match.
        int hashCode = this.image.hashCode() * 31;
        Integer height = this.imageHeight;
        int i = 0;
        int hashCode2 = (hashCode + (height == null ? 0 : height.hashCode())) * 31;
        Integer width = this.imageWidth;
        if (width != null) {
            i = width.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        // The output is labelled "Image(" rather than with the class name, so any log search
        // should look for that prefix.
        StringBuilder builder = new StringBuilder("Image(image=");
        builder.append(this.image);
        builder.append(", imageHeight=");
        builder.append(this.imageHeight);
        builder.append(", imageWidth=");
        builder.append(this.imageWidth);
        builder.append(')');
        return builder.toString();
    }
}
