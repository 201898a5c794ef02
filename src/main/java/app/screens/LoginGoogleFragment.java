/*
 * Shows the Google sign-in screen and ties its view model to the fragment lifecycle. The
 * constructor only sets up two lazy delegates. One is the view binding, built by
 * LoginBindingFactory from the created view. The other is the view model, resolved through Koin on
 * first access and kept in the fragment's own view-model store. Once the view exists, two
 * coroutines tied to the view lifecycle bind the UI and one runs in the view model's scope; resume
 * and pause start the view model and cancel its poll job.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import app.viewmodel.GoogleLoginViewModel;
import app.viewmodel.GoogleLoginViewModelCoroutine;

import br.yplay.yplaytv.R;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

public final class LoginGoogleFragment extends Fragment {
    /**
     * Holds the property reference for the viewBinding delegate, built once in the static block.
     */
    public static final KProperty<Object>[] viewBindingProperties;
    public final LifecycleViewBindingProperty viewBindingProperty;
    public final ViewModelLazy viewModelLazy;

    public LoginGoogleFragment() {
        super();
        viewBindingProperty = (LifecycleViewBindingProperty) FragmentViewBindings.viewBindingFragment(this, new LoginBindingFactory());

        // The same wrapper supplies the store owner and the factory producer's owner, so the view
        // model lives in this fragment's store; the factory is built from this fragment's Koin
        // scope.
        FragmentProvider owner = new FragmentProvider(this);
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        ViewModelProvider parameters = new ViewModelProvider(owner, scope);
        viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GoogleLoginViewModel.class),
                new ViewModelStoreProvider(owner), this::getDefaultViewModelCreationExtras, parameters);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels the polling job when the fragment pauses; onResume starts the view model again
        // when it resumes.
        Job job = getViewModel().pollJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Called on every resume, including the first, which comes after onViewCreated has
        // launched its coroutines.
        getViewModel().start();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Both UI coroutines use the view lifecycle scope, so they are cancelled when the view is
        // destroyed and launched again for each new view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoogleLoginBindUiCoroutine(this, null));
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoogleLoginBindUiJobTask(this, null));
        GoogleLoginViewModel loginViewModel = getViewModel();
        // This coroutine runs in the view model's scope on its default dispatcher, so it outlives
        // the view, and each call of onViewCreated launches one more.
        BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), loginViewModel.defaultDispatcher, CoroutineStart.DEFAULT,
                new GoogleLoginViewModelCoroutine(loginViewModel, null));
    }

    /**
     * The first call creates or fetches the view model; later calls return the same instance.
     */
    public final GoogleLoginViewModel getViewModel() {
        return (GoogleLoginViewModel) viewModelLazy.getValue();
    }


    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_login_google, viewGroup, false);
    }

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(LoginGoogleFragment.class, "viewBinding", "getViewBinding()Leu/obvano/tv/databinding/FragmentLoginGoogleBinding;", 0);
        properties[0] = reference;
        viewBindingProperties = properties;
    }
}
