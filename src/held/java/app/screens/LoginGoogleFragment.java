package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.viewmodel.GoogleLoginViewModel;
import app.viewmodel.GoogleLoginViewModelCoroutine;

import br.yplay.yplaytv.R;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

/**
 * Google sign-in screen backed by GoogleLoginViewModel, which is resolved through the Koin scope
 * of this fragment.
 */
public final class LoginGoogleFragment extends Fragment {
    public static final qe.f_2<Object>[] viewBindingProperties;
    public final LifecycleViewBindingProperty viewBindingProperty;
    public final androidx.lifecycle.s0_2 viewModel;

    public LoginGoogleFragment() {
        super();
        viewBindingProperty = (LifecycleViewBindingProperty) d.a_2.f(this, new LoginBindingFactory());

        FragmentProvider owner = new FragmentProvider(this);
        mg.a_2 scope = q7.d1_2.c(this);
        ViewModelProvider parameters = new ViewModelProvider(owner, scope);
        viewModel = (androidx.lifecycle.s0_2) androidx.fragment.app.q0_2.a(this, ke.s_2.a(GoogleLoginViewModel.class),
                new ViewModelStoreProvider(owner), parameters);
    }

    @Override
    public final void a0() {
        super.a0();
        // Cancels the polling job when the fragment pauses; d0 starts the view model again when it
        // resumes.
        ue.g1_2 job = getViewModel().pollJob;
        if (job != null) {
            job.d(null);
        }
    }

    @Override
    public final void d0() {
        super.d0();
        getViewModel().start();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        androidx.lifecycle.s_2 lifecycleOwner = J();
        // Both UI collectors are tied to the view lifecycle owner, so they stop when the view is
        // destroyed.
        q7.n1_2.B(v9.a_2.e(lifecycleOwner), null, 0, new GoogleLoginBindUiCoroutine(this, null), 3);
        androidx.lifecycle.s_2 lifecycleOwner2 = J();
        q7.n1_2.B(v9.a_2.e(lifecycleOwner2), null, 0, new GoogleLoginBindUiJob(this, null), 3);
        GoogleLoginViewModel loginViewModel = getViewModel();
        // This coroutine runs in the view model's scope on its default dispatcher, so it outlives
        // the view.
        q7.n1_2.B(d.a_2.c(loginViewModel), loginViewModel.defaultDispatcher, 0,
                new GoogleLoginViewModelCoroutine(loginViewModel, null), 2);
    }

    public final GoogleLoginViewModel getViewModel() {
        return (GoogleLoginViewModel) viewModel.getValue();
    }


    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_login_google, viewGroup, false);
    }

    static {
        qe.f_2[] properties = new qe.f_2[1];
        // Property reference used as the key of the view binding delegate.
        ke.m_2 reference = new ke.m_2(LoginGoogleFragment.class, "getViewBinding()Leu/obvano/tv/databinding/FragmentLoginGoogleBinding;");
        properties[0] = reference;
        viewBindingProperties = properties;
    }
}
