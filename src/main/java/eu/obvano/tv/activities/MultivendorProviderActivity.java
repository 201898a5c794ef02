/*
 * Hosts the multivendor provider flow in a navigation host whose graph is built in code. View
 * binding and the view model are both created on first use: the binding by ViewBindingFactory from
 * the content view, and the view model by Koin through ViewModelLazy. onCreate must set the layout
 * before anything reads the binding. It then starts the state and event collectors and wires eight
 * dialog results to three listener classes, each told apart by an index from 0 to 2.
 */
package eu.obvano.tv.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import br.yplay.yplaytv.R;

import eu.obvano.tv.databinding.ActivityMultivendorProviderBinding;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.tv.mainactivity.MultivendorDialogResultListener;
import multivendor.MultivendorEventCollector;
import app.tv.mainactivity.MultivendorNavigationResultListener;
import app.tv.mainactivity.MultivendorResultListener;
import multivendor.MultivendorStateCollector;

import navigation.MultivendorNavGraph;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

import viewmodels.MultivendorProviderHelper;
import app.viewmodel.MultivendorProviderViewModel;

public final class MultivendorProviderActivity extends FragmentActivity {
    /**
     * Holds a single KProperty describing the viewBinding property, passed as the descriptor each
     * time the binding delegate is read.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public MultivendorProviderHelper navigationHelper;
    /**
     * Not bound until first read; reading it before setContentView makes ViewBindingFactory fail,
     * since the views it looks up are not there yet.
     */
    public final ViewBindingProperty binding = ActivityViewBindings.viewBindingActivity(this,
            new ViewBindingFactory());
    public final ViewModelLazy viewModelLazy;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(MultivendorProviderActivity.class, "viewBinding",
                "getViewBinding()Leu/obvano/tv/databinding/ActivityMultivendorProviderBinding;", 0);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    public MultivendorProviderActivity() {
        // The Koin scope is fetched here, but the view model itself is made only when getViewModel
        // first runs, and it is kept in this activity's ViewModelStore.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        ViewModelFactory factory = new ViewModelFactory(this, scope);
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MultivendorProviderViewModel.class), new ViewStoreProvider(this), factory, () -> CreationExtras.Empty.INSTANCE);
    }

    public final ActivityMultivendorProviderBinding getBinding() {
        return (ActivityMultivendorProviderBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    public final MultivendorProviderViewModel getViewModel() {
        return (MultivendorProviderViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_multivendor_provider);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container_view);
        // If the container holds no fragment, or one that is not a NavHostFragment, no graph is
        // set.
        if (fragment != null) {
            NavHostFragment navHostFragment;
            if (fragment instanceof NavHostFragment) {
                navHostFragment = (NavHostFragment) fragment;
            } else {
                navHostFragment = null;
            }
            if (navHostFragment != null) {
                NavController navController = navHostFragment.getNavController();
                // The graph comes from MultivendorNavGraph rather than a navigation XML, and the
                // start destination gets no arguments.
                navController.setGraph(MultivendorNavGraph.buildNavGraph(navController), null);
            }
        }
        // Both collectors run in the activity's lifecycleScope, so they are cancelled when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultivendorStateCollector(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultivendorEventCollector(this, null));
        // Reading the binding here, after setContentView, builds it. Listeners go on the
        // NavHostFragment's child manager, which manages the fragments it shows. With this
        // activity as owner, they deliver only while it is at least started and are removed once
        // it is destroyed.
        FragmentManager manager = ((NavHostFragment) getBinding().navHostFragmentContainerView.getFragment()).getChildFragmentManager();
        // Each key gets its own class-and-index pair; for example, NoInternetFragment.onSkip goes
        // to MultivendorNavigationResultListener with index 1.
        manager.setFragmentResultListener("AccountFragment.onNavigateToLogin", this, new MultivendorDialogResultListener(this, 0));
        manager.setFragmentResultListener("ExitConfirmationFragment.onExitConfirmed", this, new MultivendorNavigationResultListener(this, 0));
        manager.setFragmentResultListener("IncorrectDateTimeFragment.onSkip", this, new MultivendorResultListener(this, 0));
        manager.setFragmentResultListener("IncorrectDateTimeFragment.onTryAgain", this, new MultivendorDialogResultListener(this, 1));
        manager.setFragmentResultListener("NoInternetFragment.onSkip", this, new MultivendorNavigationResultListener(this, 1));
        manager.setFragmentResultListener("NoInternetFragment.onTryAgain", this, new MultivendorResultListener(this, 1));
        manager.setFragmentResultListener("SessionErrorFragment.onSkip", this, new MultivendorDialogResultListener(this, 2));
        manager.setFragmentResultListener("SessionErrorFragment.onTryAgain", this, new MultivendorNavigationResultListener(this, 2));
    }
}
