/*
 * Binds the main header card's views: an icon, a title, a spacer, a selection indicator and two
 * image views for new and old data, under a LinearLayout root. The static path inflates the
 * layout, and bind then finds the six child ids in turn, failing on the first one that is absent.
 * The public constructor takes views the caller has already found and takes the root from spacer's
 * parent. Both paths end in the private constructor, which stores all seven references once;
 * getRoot is the only way to reach the root.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.yplay.yplaytv.R;

/**
 * View binding of layout/card_main_header.xml, written as the view binding compiler writes it.
 * Callers that inflate the layout themselves build it with the public constructor.
 */
public final class MainHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewHasNewData;

  @NonNull
  public final ImageView imageViewHasOldData;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewSelectionIndicator;

  /**
   * Called only by bind and the public constructor; it stores the references without checking
   * them.
   */
  private MainHeaderBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView imageViewHasNewData,
      @NonNull ImageView imageViewHasOldData,
      @NonNull ImageView imageViewIcon,
      @NonNull Space spacer,
      @NonNull TextView textViewTitle,
      @NonNull View viewSelectionIndicator) {
    this.rootView = rootView;
    this.imageViewHasNewData = imageViewHasNewData;
    this.imageViewHasOldData = imageViewHasOldData;
    this.imageViewIcon = imageViewIcon;
    this.spacer = spacer;
    this.textViewTitle = textViewTitle;
    this.viewSelectionIndicator = viewSelectionIndicator;
  }

  /**
   * The form the cards use: they look the views up themselves; the root is the layout's top view,
   * the parent of spacer.
   */
  public MainHeaderBinding(
      @NonNull ImageView imageViewHasNewData,
      @NonNull ImageView imageViewHasOldData,
      @NonNull ImageView imageViewIcon,
      @NonNull Space spacer,
      @NonNull TextView textViewTitle,
      @NonNull View viewSelectionIndicator) {
    // Takes the root from spacer, so spacer must already be a direct child of the layout's
    // LinearLayout when this runs. A parent of another type throws ClassCastException, and a
    // spacer with no parent leaves getRoot returning null.
    this(
        (LinearLayout) spacer.getParent(),
        imageViewHasNewData,
        imageViewHasOldData,
        imageViewIcon,
        spacer,
        textViewTitle,
        viewSelectionIndicator);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with parent but not attached, so the returned view is the layout root rather than
    // parent. That root also carries layout params built from parent, which addView below then
    // uses.
    View root = inflater.inflate(R.layout.card_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHeaderBinding bind(@NonNull View rootView) {
    // Looks the views up in order and names the first missing id, as generated bindings do.
    int id;
    // The labelled block lets each failed lookup leave with one break and share the error path
    // below. Because id is set before each lookup, it names the view that failed. For example, if
    // imageViewIcon is missing, id equals R.id.imageViewIcon, and the spacer, title and indicator
    // lookups never run.
    missingId: {
      id = R.id.imageViewHasNewData;
      ImageView imageViewHasNewData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHasNewData == null) {
        break missingId;
      }

      id = R.id.imageViewHasOldData;
      ImageView imageViewHasOldData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHasOldData == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewSelectionIndicator;
      View viewSelectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectionIndicator == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout, or this cast throws ClassCastException.
      return new MainHeaderBinding(
          (LinearLayout) rootView,
          imageViewHasNewData,
          imageViewHasOldData,
          imageViewIcon,
          spacer,
          textViewTitle,
          viewSelectionIndicator);
    }
    // id is the first id that was not found, and getResourceName turns it into the resource's name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
