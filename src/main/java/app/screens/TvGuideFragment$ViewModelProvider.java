/*
 * Returns a KoinViewModelFactory for GuideViewModel bound to the given Koin scope, with no
 * qualifier or parameters. The ViewModelLazy in TvGuideFragment asks for it when the view model is
 * read and none is cached yet.
 */
package app.screens;

import androidx.lifecycle.ViewModelStoreOwner;

import app.viewmodel.GuideViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.scope.Scope;

public final class TvGuideFragment$ViewModelProvider extends Lambda implements Function0 {
   public final Function0 ownerProducer;
   public final Scope scope;

   @Override
   public final Object invoke() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
      Scope scope = this.scope;
      return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(GuideViewModel.class), scope, null, null);
   }

   public TvGuideFragment$ViewModelProvider(Function0 ownerProducer, Scope scope) {

      super(0);
      this.ownerProducer = ownerProducer;
      this.scope = scope;
   }
}
