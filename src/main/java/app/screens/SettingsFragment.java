/*
 * Settings screen that also runs connectivity diagnostics. A DiagnosticsViewModel is created
 * lazily through Koin. Once the view exists, one coroutine binds the diagnostics to the UI while
 * another runs a refresh, and clicking the "pref_run_again" preference starts another refresh.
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
import androidx.preference.Preference;

import app.viewmodel.DiagnosticsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.scope.Scope;

public final class SettingsFragment extends SettingsPreferenceFragment {
    public final ViewModelLazy<DiagnosticsViewModel> viewModel;

    public SettingsFragment() {
        final Function0<Fragment> fragmentProvider = () -> this;
        // The Koin scope is taken from this fragment at construction. The view model lives in the
        // fragment's own ViewModelStore and is built by a KoinViewModelFactory with that scope and
        // the fragment's default creation extras.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        final Function0 viewModelProvider = () -> {
            ViewModelStoreOwner owner = fragmentProvider.invoke();
            return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(DiagnosticsViewModel.class), scope, null, null);
        };
        this.viewModel = (ViewModelLazy<DiagnosticsViewModel>) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DiagnosticsViewModel.class), () -> {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) fragmentProvider.invoke()).getViewModelStore();
            return viewModelStore;
        }, this::getDefaultViewModelCreationExtras, viewModelProvider);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both jobs use the view lifecycle scope, so they run only while the view is at least
        // STARTED and are cancelled when it is destroyed.
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted(new ConnectivityDiagnosticsBindUiJob(this, null));
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted(new ConnectivityRefreshCoroutine(this, null));
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // A null preference gives a null key and goes to the superclass handler.
        if (Objects.equals(preference == null ? null : preference.getKey(),
 "pref_run_again")) {
            // This refresh runs in the fragment's lifecycle scope, not the view's; returning true
            // marks the click as handled.
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ConnectivityRefreshCoroutine(this, null));
            return true;
        } else {
            return super.onPreferenceTreeClick(preference);
        }
    }
}
