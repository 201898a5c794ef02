package app.screens;

import androidx.fragment.app.Fragment;

/**
 * Supplies the fragment itself as the owner of the view model store.
 */
public final class TvGuideFragment$FragmentProvider extends ke.i_2 implements je.a_2 {
   public final Fragment fragment;

   public TvGuideFragment$FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object d() {
      return this.fragment;
   }
}
