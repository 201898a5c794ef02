/*
 * Maps the image detail layout onto one typed field, the poster ImageView. bind looks up that
 * single id under the given root and throws with its name if it is absent. Otherwise bind hands
 * only the poster to the public constructor.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.yplay.yplaytv.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding of {@code res/layout/fragment_image_detail.xml}, written as view binding generates it.
 *
 * The constructor takes the views in the order of the caller (ImageDetailFragment.BindingFactory),
 * which passes no root; the root is the poster's parent.
 */
public final class FragmentImageDetailBinding implements ViewBinding {
  /**
   * getRoot returns whatever FrameLayout holds the poster, which is the inflated root only while
   * the poster is its direct child.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewPoster;

  /**
   * The poster must already sit in a FrameLayout parent, or the cast in this constructor throws
   * ClassCastException.
   */
  public FragmentImageDetailBinding(@NonNull ImageView imageViewPoster) {
    // The caller passes no root: the layout holds imageViewPoster directly under its root.
    this.rootView = (FrameLayout) imageViewPoster.getParent();
    this.imageViewPoster = imageViewPoster;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewPoster;
      ImageView imageViewPoster = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoster == null) {
        break missingId;
      }

      // The rootView that bind was given is not passed on; the constructor reaches the root
      // through the poster.
      return new FragmentImageDetailBinding(imageViewPoster);
    }
    // Only a failed poster lookup gets here; the id becomes its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
