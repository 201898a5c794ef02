/*
 * Immutable value describing a detail-screen poster: an image reference, optional pixel dimensions
 * and a portrait-only flag. Equality, hashing and the text form all cover the four fields.
 */
package app.tv.cards;

import kotlin.jvm.internal.Intrinsics;

public final class DetailPosterModel {
    public final String image;

    public final Integer imageHeight;

    public final Integer imageWidth;

    public final boolean portraitOnly;

    /**
     * image is checked for null at once; either dimension may be null.
     */
    public DetailPosterModel(String image, Integer imageHeight, Integer imageWidth, boolean portraitOnly) {
        Intrinsics.checkNotNullParameter(image, "image");
        this.image = image;
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
        this.portraitOnly = portraitOnly;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailPosterModel)) {
            return false;
        }
        DetailPosterModel detailPosterModel = (DetailPosterModel) obj;
        // areEqual treats two nulls as equal, so two models that both lack a width still match
        // when the other fields agree.
        return Intrinsics.areEqual(this.image, detailPosterModel.image) && Intrinsics.areEqual(this.imageHeight, detailPosterModel.imageHeight) && Intrinsics.areEqual(this.imageWidth, detailPosterModel.imageWidth) && this.portraitOnly == detailPosterModel.portraitOnly;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and int overflow simply
        // wraps. A null dimension adds 0 and true adds 1. With an image hash of 1, height 2, no
        // width and portraitOnly true: (1*31+2)*31 = 1023, 1023*31 = 31713, plus 1 gives 31714.
        int imageHash = this.image.hashCode() * 31;
        Integer height = this.imageHeight;
        int heightHash = (imageHash + (height == null ? 0 : height.hashCode())) * 31;
        Integer width = this.imageWidth;
        int widthHash = (heightHash + (width != null ? width.hashCode() : 0)) * 31;
        int portraitOnlyHash = this.portraitOnly ? 1 : 0;
        if (portraitOnlyHash != 0) {
            portraitOnlyHash = 1;
        }
        return widthHash + portraitOnlyHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DetailPosterModel(image=");
        builder.append(this.image);
        builder.append(", imageHeight=");
        builder.append(this.imageHeight);
        builder.append(", imageWidth=");
        builder.append(this.imageWidth);
        builder.append(", portraitOnly=");
        return builder.append(this.portraitOnly).append(')').toString();
    }
}
