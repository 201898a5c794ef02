/*
 * Builds the FragmentTvguideBinding for a fragment's view. The root is cast to
 * KeyInterceptFrameLayout and five required children are found by id in a fixed order. If all five
 * are present, they go into a new binding; otherwise a NullPointerException names the first id
 * that could not be found.
 */
package app.screens;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import eu.obvano.tv.databinding.FragmentTvguideBinding;

import eu.obvano.tv.views.EpgLoadingIndicatorView;
import eu.obvano.tv.views.KeyInterceptFrameLayout;
import eu.obvano.tv.views.ProviderTintedProgressBar;
import eu.obvano.tv.views.TvGuideRecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TvGuideFragment$BindingFactory extends Lambda implements Function1 {
   public TvGuideFragment$BindingFactory() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      Fragment fragment = (Fragment) o;
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      // requireView() throws when the fragment has no view, so the binding can only be built while
      // a view exists.
      View view = fragment.requireView();
      // The root itself must be a KeyInterceptFrameLayout, or this cast fails with
      // ClassCastException.
      KeyInterceptFrameLayout layout = (KeyInterceptFrameLayout) view;
      // Tracks which child is being looked up for the error message
      int missingId = br.yplay.yplaytv.R.id.loadingMoreIndicator;
      EpgLoadingIndicatorView loadingMoreIndicator = (EpgLoadingIndicatorView) ViewBindings.findChildViewById(view, 
br.yplay.yplaytv.R.id.loadingMoreIndicator);
      if (loadingMoreIndicator != null) {
         missingId = br.yplay.yplaytv.R.id.progressBar;
         ProviderTintedProgressBar progressBar = (ProviderTintedProgressBar) ViewBindings.findChildViewById(view, 
br.yplay.yplaytv.R.id.progressBar);
         if (progressBar != null) {
            missingId = br.yplay.yplaytv.R.id.recyclerView;
            TvGuideRecyclerView recyclerView = (TvGuideRecyclerView) ViewBindings.findChildViewById(view, 
br.yplay.yplaytv.R.id.recyclerView);
            if (recyclerView != null) {
               missingId = br.yplay.yplaytv.R.id.textViewError;
               TextView textViewError = (TextView) ViewBindings.findChildViewById(view, 
br.yplay.yplaytv.R.id.textViewError);
               if (textViewError != null) {
                  missingId = br.yplay.yplaytv.R.id.textViewNoChannels;
                  TextView textViewNoChannels = (TextView) ViewBindings.findChildViewById(view, 
br.yplay.yplaytv.R.id.textViewNoChannels);
                  if (textViewNoChannels != null) {
                     return new FragmentTvguideBinding(layout, loadingMoreIndicator, progressBar, recyclerView, textViewError, textViewNoChannels);
                  }
               }
            }
         }
      }
      // getResourceName gives the full package:type/entry name, which the exception message
      // carries.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
