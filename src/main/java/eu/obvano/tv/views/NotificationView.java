/*
 * Frame layout that shows a notification banner and later hides it by itself. The constructor
 * inflates view_notification and binds its image, title and subtitle views, and it fails if any of
 * them is absent. bind fills the views; if the banner is not already visible, bind fades and
 * slides it in and schedules hideRunnable, which slides it back out with animatorListener
 * attached. The slide distance is computed lazily by NotificationWidthSupplier.
 */
package eu.obvano.tv.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.yplay.yplaytv.R;

import coil.ImageLoader;

import coil.request.ImageRequest;

import app.screens.ImageViewUtils;

import androidx.viewbinding.ViewBindings;

import eu.obvano.tv.databinding.ViewNotificationBinding;

import kotlin.text.StringsKt;

import app.tv.cards.NotificationWidthSupplier;
import cards.ChannelOwner;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.model.Notification;

public final class NotificationView extends FrameLayout {
    public final ViewNotificationBinding binding;
    public final ChannelOwner animatorListener;
    public final Lazy animationDx;
    public final Runnable hideRunnable;

    public NotificationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated with attachToRoot false and then added explicitly. Its own root,
        // not this frame, is the LinearLayout cast below, and a different root type would throw
        // ClassCastException.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_notification, (ViewGroup) this, false);
        addView(view);

        // Id of the first view missing from the layout, reported in the exception below
        int missingId = R.id.imageViewImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewImage);
        if (imageView != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            missingId = R.id.textViewSubtitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textViewSubtitle);
            if (textView != null) {
                missingId = R.id.textViewTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTitle);
                if (textView2 != null) {
                    this.binding = new ViewNotificationBinding(imageView, linearLayout, textView, textView2);
                    linearLayout.setClipToOutline(true);
                    this.animationDx = LazyKt.lazy(new NotificationWidthSupplier(this));
                    this.hideRunnable = () -> hideRunnable$lambda$0(this);
                    this.animatorListener = new ChannelOwner(this);
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // This is reached only when a lookup returned null. missingId then names that view, for
        // example textViewSubtitle when the image was found but the subtitle was not.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final float getAnimationDx() {
        return ((Number) this.animationDx.getValue()).floatValue();
    }

    public static final void hideRunnable$lambda$0(NotificationView notificationView) {
        Intrinsics.checkNotNullParameter(notificationView, "this$0");
        // 0 is View.VISIBLE. A banner that is not visible has nothing to hide.
        if (notificationView.getVisibility() == 0) {
            // The exit runs for 200 ms after a 200 ms delay, accelerating, fading to alpha 0 and
            // sliding by the same distance the entrance used.
            notificationView.animate().setDuration(200L).setInterpolator(new AccelerateInterpolator())
                    .setListener(notificationView.animatorListener).setStartDelay(200L).alpha(0.0f)
                    .translationX(notificationView.getAnimationDx()).start();
            // Drops any other queued copy of this runnable so the exit is not started twice.
            notificationView.removeCallbacks(notificationView.hideRunnable);
        }
    }

    public final ViewNotificationBinding getBinding() {
        return this.binding;
    }

    /** Shows the banner for a notification (the name the notification dispatcher calls). */
    public final void show(Notification notification) {
        bind(notification);
    }

    public final void bind(Notification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        ViewNotificationBinding binding = this.binding;
        View imageView = binding.imageViewImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageViewImage");
        String imageUrl = notification.imageUrl;
        // The image is VISIBLE (0) only for a non-blank URL and GONE (8) for a null or blank one,
        // so a banner without an image takes no space for it.
        imageView.setVisibility((imageUrl == null || StringsKt.isBlank(imageUrl)) ^ true ? 0 : 8);
        ImageView imageView2 = binding.imageViewImage;
        Intrinsics.checkNotNullExpressionValue(imageView2, "imageViewImage");
        String imageUrl2 = notification.imageUrl;
        ImageLoader imageLoader = ImageViewUtils.getImageLoader(imageView2, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
        Context imageContext = imageView2.getContext();
        Intrinsics.checkNotNullExpressionValue(imageContext, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(imageContext);
        builder.data(imageUrl2);
        builder.target(imageView2);
        imageLoader.enqueue(builder.build());
        binding.textViewSubtitle.setText(notification.subtitle);
        binding.textViewTitle.setText(notification.title);
        // An already visible banner only has its content replaced. Its entrance and its hide timer
        // are left as they are, so the earlier seven-second countdown keeps running.
        if (getVisibility() == 0) {
            return;
        }
        setAlpha(0.0f);
        setTranslationX(getAnimationDx());
        setVisibility(0);
        // setListener(null) removes the exit listener that a previous hide left on the view's
        // shared ViewPropertyAnimator, so the end of the entrance does not trigger it.
        animate().setDuration(200L).setInterpolator(new DecelerateInterpolator()).setListener(null).setStartDelay(200L).alpha(1.0f).translationX(0.0f).start();
        removeCallbacks(this.hideRunnable);
        // Timeline from this call: the fade-in runs from 200 to 400 ms, hideRunnable fires at 7000
        // ms, and its exit runs from 7200 to 7400 ms.
        postDelayed(this.hideRunnable, 7000L);
    }
}
