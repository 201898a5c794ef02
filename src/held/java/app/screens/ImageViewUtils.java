package app.screens;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewUtils {

    /**
     * The message is the text used if the view's context turns out null.
     */
    public static f3.e_2 getImageLoader(ImageView imageView, String message) {
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, message);
        return f3.a_2.a(context);
    }
}
