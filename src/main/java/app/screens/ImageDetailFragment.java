/*
 * Full-screen image screen. It inflates fragment_image_detail, rounds the poster's corners by
 * clipping it to a rounded-rectangle outline, and loads the image_url argument into it through
 * Coil's image loader for the view's context. BindingFactory builds the view binding from the
 * inflated view on first access, so getBinding only works while the view exists, from
 * onViewCreated on. getScreen reports ImageDetailScreen, and onStart gives the root view focus
 * each time the fragment starts.
 */
package app.screens;

import android.content.Context;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;

import app.account.Screen;
import br.yplay.yplaytv.R;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import eu.obvano.tv.databinding.FragmentImageDetailBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.Objects;

public final class ImageDetailFragment extends BaseAnalyticsFragment {

    /**
     * Single property reference, passed as the key to the binding delegate's getValue. Index 0 is
     * its only entry.
     */
    public static final KProperty<Object>[] properties;

    /**
     * Bound to the view lifecycle. BindingFactory runs on the first getBinding call after the view
     * exists.
     */
    public final LifecycleViewBindingProperty binding = (LifecycleViewBindingProperty) FragmentViewBindings.viewBindingFragment(this, new BindingFactory());

    public final Screen.ImageDetailScreen screen = Screen.ImageDetailScreen.INSTANCE;

    static {
        PropertyReference1Impl reference = new PropertyReference1Impl(ImageDetailFragment.class, "viewBinding", "getViewBinding()Leu/obvano/tv/databinding/FragmentImageDetailBinding;", 0);
        properties = new KProperty[]{Reflection.property1(reference)};
    }

    @Override
    public final Screen getScreen() {
        return this.screen;
    }

    public final FragmentImageDetailBinding getBinding() {
        return (FragmentImageDetailBinding) this.binding.getValue(this, properties[0]);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_image_detail, viewGroup, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        View mView = this.getView();
        if (mView != null) {
            mView.requestFocus();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Clipping is what makes the outline below crop the image. Setting an outline provider on
        // its own does not clip the drawn content.
        getBinding().imageViewPoster.setClipToOutline(true);
        getBinding().imageViewPoster.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public final void getOutline(View view2, Outline outline) {
                if (view2 != null) {
                    // getResources() reads the fragment's resources, which requires the fragment to still be
                    // attached when the outline is computed.
                    int dimensionPixelSize = ImageDetailFragment.this.getResources().getDimensionPixelSize(R.dimen.card_corner_radius);
                    if (outline != null) {
                        // The outline uses the view's current size. For example, a 300x450 view
                        // with a 16 px card_corner_radius gets a rounded rect from (0,0) to
                        // (300,450) with 16 px corners.
                        outline.setRoundRect(0, 0, view2.getWidth(), view2.getHeight(), dimensionPixelSize);
                    }
                }
            }
        });
        // requireArguments throws if the fragment has no arguments. A missing image_url key gives
        // null, which is still passed on as the request data.
        String string = requireArguments().getString("image_url");
        ImageView imageView = getBinding().imageViewPoster;
        Intrinsics.checkNotNullExpressionValue(imageView, "viewBinding.imageViewPoster");
        Context loaderContext = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(loaderContext, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
        // Coil.imageLoader returns the loader Coil keeps for the application, looked up from this
        // context.
        ImageLoader imageLoader = Coil.imageLoader(loaderContext);
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(string);
        // With the ImageView as target, Coil sets the loaded drawable on the view itself.
        builder.target(imageView);
        // enqueue runs the request asynchronously, so onViewCreated returns before the image
        // appears.
        imageLoader.enqueue(builder.build());
    }

    public static final class BindingFactory extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object o) {
            Fragment fragment = (Fragment) o;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            View view = fragment.requireView();
            // findChildViewById searches the views below the root for the poster id.
            ImageView imageViewPoster = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewPoster);
            if (imageViewPoster == null) {
                // The message names the full resource, for example "...:id/imageViewPoster", so a
                // layout without the poster fails as soon as the binding is first read.
                String message = "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(R.id.imageViewPoster));
                throw new NullPointerException(message);
            }
            // The root view has to be a FrameLayout.
            FrameLayout root = (FrameLayout) view;
            // The root cast above throws ClassCastException for a non-FrameLayout root before this
            // line is reached. Only the poster view is kept in the binding.
            return new FragmentImageDetailBinding(imageViewPoster);
        }

        public BindingFactory() {
            super(1);
        }
    }
}
