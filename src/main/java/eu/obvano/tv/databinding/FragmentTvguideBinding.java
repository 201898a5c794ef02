/*
 * Binds the TV guide layout and exposes its views under several names. bind finds five children
 * below the root in order and passes them, with the root, to the public constructor. That
 * constructor also fills the alias fields from the same objects, so an alias and its source are
 * always one view. Callers may also build the binding directly through the constructor instead of
 * inflating. A missing child stops the lookup and raises a NullPointerException naming its id.
 */
package eu.obvano.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.yplay.yplaytv.R;
import eu.obvano.tv.views.EpgLoadingIndicatorView;
import eu.obvano.tv.views.KeyInterceptFrameLayout;
import eu.obvano.tv.views.ProviderTintedProgressBar;
import eu.obvano.tv.views.TvGuideRecyclerView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding of {@code res/layout/fragment_tvguide.xml}, written as view binding generates it.
 *
 * The constructor takes the views in the order of the caller (TvGuideFragment$BindingFactory);
 * TvGuideFragment reads the root as the field root.
 */
public final class FragmentTvguideBinding implements ViewBinding {
  @NonNull
  public final KeyInterceptFrameLayout root;

  @NonNull
  public final EpgLoadingIndicatorView loadingMoreIndicator;

  @NonNull
  public final ProviderTintedProgressBar progressBar;

  @NonNull
  public final TvGuideRecyclerView recyclerView;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewNoChannels;

  /** The same as {@link #recyclerView}, under the names its callers read. */
  @NonNull
  public final TvGuideRecyclerView guide;

  /**
   * Set, like guideRecyclerView and tvGuideRecyclerView below, to the recyclerView argument
   * itself. None of the three is looked up on its own.
   */
  @NonNull
  public final TvGuideRecyclerView guideGrid;

  @NonNull
  public final TvGuideRecyclerView guideRecyclerView;

  @NonNull
  public final TvGuideRecyclerView tvGuideRecyclerView;

  /** The same as {@link #loadingMoreIndicator}. */
  @NonNull
  public final EpgLoadingIndicatorView loadingIndicator;

  /** The same as {@link #textViewError}. */
  @NonNull
  public final TextView textMessage;

  /**
   * Public, unlike the other bindings' constructors, so a caller can wrap views it found itself.
   * It stores its arguments unchecked, and the alias fields repeat whatever recyclerView,
   * loadingMoreIndicator and textViewError it receives.
   */
  public FragmentTvguideBinding(@NonNull KeyInterceptFrameLayout root, @NonNull EpgLoadingIndicatorView loadingMoreIndicator, @NonNull ProviderTintedProgressBar progressBar, @NonNull TvGuideRecyclerView recyclerView, @NonNull TextView textViewError, @NonNull TextView textViewNoChannels) {
    this.root = root;
    this.loadingMoreIndicator = loadingMoreIndicator;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textViewError = textViewError;
    this.textViewNoChannels = textViewNoChannels;
    // The aliases take the same references, so for every instance guide == recyclerView,
    // loadingIndicator == loadingMoreIndicator and textMessage == textViewError.
    this.guide = recyclerView;
    this.guideGrid = recyclerView;
    this.guideRecyclerView = recyclerView;
    this.tvGuideRecyclerView = recyclerView;
    this.loadingIndicator = loadingMoreIndicator;
    this.textMessage = textViewError;
  }

  @Override
  @NonNull
  public KeyInterceptFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTvguideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent's layout params and returns the
    // layout root. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_tvguide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvguideBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is loadingMoreIndicator, progressBar, recyclerView, textViewError, then
    // textViewNoChannels. id holds the id being tried, so a break reports the first one absent.
    missingId: {
      id = R.id.loadingMoreIndicator;
      EpgLoadingIndicatorView loadingMoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProviderTintedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      TvGuideRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewNoChannels;
      TextView textViewNoChannels = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoChannels == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for by id. A different root type throws
      // ClassCastException.
      KeyInterceptFrameLayout root = (KeyInterceptFrameLayout) rootView;
      return new FragmentTvguideBinding(root, loadingMoreIndicator, progressBar, recyclerView, textViewError, textViewNoChannels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
