/*
 * Shows a preference screen with a ChannelCategoriesStore view model, created lazily through a
 * Koin factory and held in this fragment's own ViewModelStore. The three nested producers feed
 * createViewModelLazy: one returns the fragment as owner, one takes the store from that owner, and
 * one builds the factory from the Koin scope captured at construction. Once the view exists, two
 * coroutines start on the fragment's lifecycle scope and run only while the lifecycle is at least
 * STARTED.
 */
package app.screens;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.viewmodel.ChannelCategoriesStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.scope.Scope;

/**
 * Preference screen backed by a [ChannelCategoriesStore] view model.
 */
public final class TvFragmentWithViewModel extends SettingsPreferenceFragment {

    /**
     * No view model exists until getValue is first called. After that, the same instance is
     * returned from the fragment's store for as long as the fragment lives.
     */
    public final ViewModelLazy viewModel;

    public TvFragmentWithViewModel() {
        final TvFragmentProvider ownerProducer = new TvFragmentProvider(this);
        // The scope is captured here, once. The factory producer reuses it each time it is
        // invoked.
        final Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        final TvFragmentViewModelFactoryProducer factoryProducer = new TvFragmentViewModelFactoryProducer(ownerProducer, scope);
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChannelCategoriesStore.class), new TvFragmentViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, factoryProducer);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // launchWhenStarted suspends the block whenever the lifecycle falls below STARTED and
        // resumes it on the next start. It uses the fragment's lifecycle, not the view lifecycle,
        // so the coroutine is cancelled only when the fragment is destroyed.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> new SupportedDecodersBindUiCollector(this).bindUi(continuation));

        // This coroutine runs under the same STARTED rule, on the same fragment lifecycle scope as
        // the collector above.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new SupportedDecodersBindingCoroutine(this, null));
    }

    /**
     * Provider for channel categories view model.
     */
    public static final class TvFragmentProvider extends Lambda implements Function0 {
        /**
         * This is the fragment returned as the ViewModelStoreOwner. The view model's lifetime is
         * therefore tied to it and not to a parent or activity.
         */
        public final Fragment fragment;

        @Override
        public final Object invoke() {
            return this.fragment;
        }

        public TvFragmentProvider(final Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Gives the lazy the store of the owner returned by ownerProducer. The view model is created
     * in that store and later retrieved from it.
     */
    public static final class TvFragmentViewModelStoreProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        @Override
        public final Object invoke() {
            final Function0 ownerProducer = this.ownerProducer;
            final ViewModelStore store =
                    ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            // Throws with this message if the owner returns a null store.
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }

        public TvFragmentViewModelStoreProducer(final Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }
    }

    /**
     * Builds a KoinViewModelFactory for ChannelCategoriesStore. The factory resolves the view
     * model from the captured Koin scope when the ViewModelProvider requests it.
     */
    public static final class TvFragmentViewModelFactoryProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;
        public final Scope scope;

        @Override
        public final Object invoke() {
            final ViewModelStoreOwner owner =
                    (ViewModelStoreOwner) this.ownerProducer.invoke();
            final Scope $this$getDefaultViewModelProviderFactory = this.scope;
            return new KoinViewModelFactory(
                    Reflection.getOrCreateKotlinClass(ChannelCategoriesStore.class), $this$getDefaultViewModelProviderFactory, null, null);

        }

        public TvFragmentViewModelFactoryProducer(final Function0 ownerProducer, final Scope scope) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.scope = scope;
        }
    }
}
