package eu.obvano.tv.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.r0_2;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import br.yplay.yplaytv.R;

import eu.obvano.tv.databinding.ActivityMultivendorProviderBinding;

import ke.m_2;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.tv.mainactivity.MultivendorDialogResultListener;
import multivendor.MultivendorEventCollector;
import app.tv.mainactivity.MultivendorNavigationResultListener;
import app.tv.mainactivity.MultivendorResultListener;
import multivendor.MultivendorStateCollector;

import navigation.MultivendorNavGraph;

import org.koin.core.scope.Scope;

import q7.d1_2;
import q7.n1_2;

import viewmodels.MultivendorProviderHelper;
import app.viewmodel.MultivendorProviderViewModel;

/**
 * Hosts the multivendor provider navigation graph and routes dialog results from child fragments
 * back into this activity.
 */
public final class MultivendorProviderActivity extends FragmentActivity {
    /**
     * Property references used by the view binding delegate; index 0 is the binding getter.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public MultivendorProviderHelper navigationHelper;
    public final by.kirich1409.viewbindingdelegate.a_2 binding = (by.kirich1409.viewbindingdelegate.a_2) g2.a_2.h(this,
            new ViewBindingFactory());
    public final ViewModelLazy viewModel;

    static {
        KProperty[] properties = new KProperty[1];
        m_2 reference = new m_2(MultivendorProviderActivity.class,
                "getViewBinding()Leu/obvano/tv/databinding/ActivityMultivendorProviderBinding;");
        properties[0] = reference;
        delegatedProperties = properties;
    }

    public MultivendorProviderActivity() {
        // The Koin scope is taken from this activity so the view model gets its dependencies from
        // the activity scope.
        Scope scope = d1_2.c(this);
        ViewModelFactory factory = new ViewModelFactory(this, scope);
        // The view model is created lazily on first getViewModel call, stored in this activity's
        // ViewModelStore.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MultivendorProviderViewModel.class), new ViewStoreProvider(this), factory, r0_2.c);
    }

    public final ActivityMultivendorProviderBinding getBinding() {
        return (ActivityMultivendorProviderBinding) this.binding.a(this, delegatedProperties[0]);
    }

    public final MultivendorProviderViewModel getViewModel() {
        return (MultivendorProviderViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_multivendor_provider);
        // The nav graph is built in code and set only when the container holds a NavHostFragment;
        // otherwise navigation stays unset.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container_view);
        if (fragment != null) {
            NavHostFragment navHostFragment;
            if (fragment instanceof NavHostFragment) {
                navHostFragment = (NavHostFragment) fragment;
            } else {
                navHostFragment = null;
            }
            if (navHostFragment != null) {
                NavController navController = navHostFragment.getNavController();
                navController.setGraph(MultivendorNavGraph.buildNavGraph(navController), null);
            }
        }
        // State and event collectors run in the activity lifecycle scope and are cancelled when it
        // is destroyed.
        n1_2.B(v9.a_2.e(this), null, 0, new MultivendorStateCollector(this, null), 3);
        n1_2.B(v9.a_2.e(this), null, 0, new MultivendorEventCollector(this, null), 3);
        // Listeners go on the NavHostFragment's child manager because the dialog fragments are
        // created inside it and post results there. This cast fails if the container holds another
        // fragment type.
        FragmentManager manager = ((NavHostFragment) getBinding().navHostFragmentContainerView.getFragment()).getChildFragmentManager();
        // Each result key pairs a listener class with an index that selects which action it runs;
        // the three listener classes share indexes 0 to 2.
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
