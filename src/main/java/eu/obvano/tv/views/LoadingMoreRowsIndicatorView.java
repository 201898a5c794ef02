/*
 * Image view that loads ic_loading_more through Coil and slides in or out at the top or bottom
 * edge of a list. It starts transparent and shifted away from its rest position. show() animates
 * it to offset zero at full opacity, and hide() animates it back out. The sign of the shift
 * follows the direction.
 */
package eu.obvano.tv.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import br.yplay.yplaytv.R;

import coil.Coil;
import coil.ImageLoader;

import coil.request.ImageRequest;

public final class LoadingMoreRowsIndicatorView extends AppCompatImageView {
    public Direction direction;
    /**
     * Pixel distance, from loading_more_translation_y, between the hidden position and the rest
     * position. Positive Y moves the view down.
     */
    public final float translationYOffset;

    public enum Direction {
        Top,
        Bottom
    }

    public LoadingMoreRowsIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.translationYOffset = getResources().getDimension(R.dimen.loading_more_translation_y);
        this.direction = Direction.Bottom;
        Context loaderContext = getContext();
        Intrinsics.checkNotNullExpressionValue(loaderContext, "fun ImageView.load(\n    \u2026Id, imageLoader, builder)");
        ImageLoader imageLoader = Coil.imageLoader(loaderContext);
        Integer drawableRes = Integer.valueOf(R.drawable.ic_loading_more);
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context2);
        imageRequestBuilder.data(drawableRes);
        imageRequestBuilder.target(this);
        // enqueue is asynchronous, so the drawable may arrive after the constructor returns.
        imageLoader.enqueue(imageRequestBuilder.build());
        setAlpha(0.0f);
        Direction direction = this.direction;
        Direction direction2 = Direction.Bottom;
        // The direction is still Bottom at this point, so the view starts at +offset. With a 24 px
        // offset it sits 24 px below rest, and a later Top direction moves it to -24.
        setTranslationY(direction == direction2 ? this.translationYOffset : this.translationYOffset * (-1.0f));
    }

    public final void hide() {
        animate().translationY(this.direction == Direction.Bottom ? this.translationYOffset : this.translationYOffset * (-1.0f)).alpha(0.0f).start();
    }

    public final void show() {
        animate().translationY(0.0f).alpha(1.0f).start();
    }

    public final Direction getDirection() {
        return this.direction;
    }

    public final void setDirection(Direction direction) {
        Intrinsics.checkNotNullParameter(direction, "value");
        this.direction = direction;
        // The view jumps to its new position without animation, and alpha is left unchanged.
        setTranslationY(direction == Direction.Bottom ? this.translationYOffset : this.translationYOffset * (-1.0f));
    }
}
