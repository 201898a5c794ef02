/*
 * Returns Coil's image loader for an ImageView's context, failing with the given message if that
 * context is null.
 */
package app.screens;

import android.content.Context;
import android.widget.ImageView;

import coil.Coil;
import coil.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewUtils {

    public static ImageLoader getImageLoader(ImageView imageView, String message) {
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, message);
        return Coil.imageLoader(context);
    }
}
