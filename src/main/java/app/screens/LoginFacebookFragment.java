/*
 * Shows the device-code login screen with a view model that is created lazily through a Koin
 * factory and kept in this fragment's own ViewModelStore. When the view is created, two UI
 * coroutines start in the view lifecycle scope and one code-refresh coroutine starts in the view
 * model scope on the view model's dispatcher. The login job itself runs from onResume until
 * onPause. The view binding is built on demand by a binder that looks up six child views by id and
 * throws if any of them is missing.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;

import app.viewmodel.FacebookLoginViewModel;
import app.viewmodel.RefreshCodeCoroutine;

import br.yplay.yplaytv.R;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;

import eu.obvano.tv.databinding.FragmentLoginFacebookBinding;
import eu.obvano.tv.views.ProviderTintedProgressBar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.scope.Scope;

import java.util.Objects;

/**
 * Screen for the device-code login: on view creation it starts UI collectors on the view lifecycle
 * and a code refresh on the view model scope; the login runs between onResume and onPause.
 */
public final class LoginFacebookFragment extends Fragment {

    /**
     * Holds the KProperty reference for the viewBinding delegate. The static initializer fills it
     * once, with a single entry.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    /**
     * The binding is produced by LoginFacebookViewBinder from fragment.requireView(), so it can
     * only be read while the fragment has a view.
     */
    public final LifecycleViewBindingProperty viewBindingProperty = (LifecycleViewBindingProperty) FragmentViewBindings.viewBindingFragment(this, new LoginFacebookViewBinder());
    /**
     * Assigned in the constructor. The view model itself is not built until the first getValue
     * call, which getViewModel makes.
     */
    public final ViewModelLazy viewModelLazy;

    static {
        // There is one slot because the class has exactly one delegated property.
        KProperty[] properties = new KProperty[1];
        // The reference records the getter name and its JVM signature, which returns the binding
        // type.
        PropertyReference1Impl property = new PropertyReference1Impl(LoginFacebookFragment.class, "viewBinding", "getViewBinding()Leu/obvano/tv/databinding/FragmentLoginFacebookBinding;", 0);
        properties[0] = Reflection.property1(property);
        $$delegatedProperties = properties;
    }

    /**
     * ownerProducer returns this fragment, so both the ViewModelStore and the factory are tied to
     * this fragment. The Koin scope is read once, here in the constructor.
     */
    public LoginFacebookFragment() {
        LoginFacebookFragmentProvider ownerProducer = new LoginFacebookFragmentProvider(this);
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        LoginFacebookViewModelFactoryProducer factoryProducer = new LoginFacebookViewModelFactoryProducer(ownerProducer, scope);
        // createViewModelLazy only stores the producers. The store, the creation extras and the
        // factory are requested only when the lazy value is first read.
        viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FacebookLoginViewModel.class), new LoginFacebookViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, factoryProducer);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Both UI jobs use the view lifecycle scope, so they are cancelled when the view is
        // destroyed. A recreated view launches fresh copies in onViewCreated.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginFacebookUiJob(this, null));

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FacebookLoginBindUiTask(this, null));

        // This refresh runs in the view model scope, so it can outlive the view and ends only when
        // the view model is cleared. Every onViewCreated call launches another one.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.getViewModel()), this.getViewModel().dispatcher, CoroutineStart.DEFAULT, new RefreshCodeCoroutine(this.getViewModel(), null));
    }

    /**
     * The first call creates the view model through the Koin factory and stores it in the
     * fragment's store. Later calls return that same instance.
     */
    public final FacebookLoginViewModel getViewModel() {
        return (FacebookLoginViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_login_facebook, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Login starts every time onResume runs, and onPause cancels the job, so each onResume and
        // onPause pair gives one login attempt.
        this.getViewModel().startLogin();
    }

    /**
     * Cancels the running login job, if any.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // loginJob is null until a login has been started, so the null check covers an onPause
        // that comes before any login.
        final Job job = this.getViewModel().loginJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    /** Binding properties **/
    public static final class LoginFacebookViewBinder extends Lambda implements Function1 {
        /**
         * Looks up each view in a fixed order inside nested null checks. n always holds the id of
         * the lookup just attempted. Example: if text_view_user_code is absent, n is
         * R.id.text_view_user_code when control falls through, and the exception names that
         * resource.
         */
        @Override
        public final Object invoke(final Object viewHost) {
            final Fragment fragment = (Fragment)viewHost;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            final View view = fragment.requireView();
            int n = R.id.progressBar;
            final ProviderTintedProgressBar progressBar = (ProviderTintedProgressBar) ViewBindings.findChildViewById(view, n);
            if (progressBar != null) {
                n = R.id.text_view_error;
                final TextView textViewError = (TextView)ViewBindings.findChildViewById(view, n);
                if (textViewError != null) {
                    n = R.id.text_view_user_code;
                    final TextView textViewUserCode = (TextView)ViewBindings.findChildViewById(view, n);
                    if (textViewUserCode != null) {
                        n = R.id.text_view_verification_url;
                        final TextView textViewVerificationUrl = (TextView)ViewBindings.findChildViewById(view, n);
                        if (textViewVerificationUrl != null) {
                            n = R.id.view_finish_in_mobile;
                            final LinearLayout linearLayoutFinishInMobile = (LinearLayout)ViewBindings.findChildViewById(view, n);
                            if (linearLayoutFinishInMobile != null) {
                                n = R.id.view_instructions;
                                final LinearLayout linearLayoutInstructions = (LinearLayout)ViewBindings.findChildViewById(view, n);
                                if (linearLayoutInstructions != null) {
                                    final FrameLayout frameLayout = (FrameLayout)view;
                                    return new FragmentLoginFacebookBinding(progressBar, textViewError, textViewUserCode, textViewVerificationUrl, linearLayoutFinishInMobile, linearLayoutInstructions);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the six lookups returned null. The message uses the
            // resource name of the id held in n.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
        }

        public LoginFacebookViewBinder() {
            // An arity of 1 matches Function1: the single argument is the fragment.
            super(1);
        }
    }

    /**
     * Supplies the factory used by viewModelLazy. It resolves FacebookLoginViewModel from the Koin
     * scope captured in the fragment's constructor.
     */
    public static final class LoginFacebookViewModelFactoryProducer extends Lambda implements Function0 {
        public final Function0 $ownerProducer;
        public final Scope $scope;

        @Override
        public final Object invoke() {
            androidx.lifecycle.ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$ownerProducer.invoke();
            Scope scope = this.$scope;
            return new KoinViewModelFactory(
                    Reflection.getOrCreateKotlinClass(FacebookLoginViewModel.class), scope, null, null);
        }

        public LoginFacebookViewModelFactoryProducer(Function0 ownerProducer, Scope $scope) {
            super(0);
            this.$ownerProducer = ownerProducer;
            this.$scope = $scope;
        }
    }

    /** ViewModel delegates **/
    public static final class LoginFacebookFragmentProvider extends Lambda implements Function0 {
        /**
         * This is the fragment returned by invoke. It serves as the ViewModelStoreOwner for both
         * the store producer and the factory producer.
         */
        public final Fragment $this_viewModel;

        @Override
        public final Object invoke() {
            return this.$this_viewModel;
        }

        public LoginFacebookFragmentProvider(Fragment $receiver) {
            super(0);
            this.$this_viewModel = $receiver;
        }
    }

    /**
     * Gives viewModelLazy the ViewModelStore of whatever owner ownerProducer returns; here that is
     * the fragment itself.
     */
    public static final class LoginFacebookViewModelStoreProducer extends Lambda implements Function0 {
        public final Function0 $ownerProducer;

        @Override
        public final Object invoke() {
            Function0 $ownerProducer = this.$ownerProducer;
            final ViewModelStore store =
                    ((ViewModelStoreOwner) $ownerProducer.invoke()).getViewModelStore();
            // Throws with this message if the owner returns a null store, instead of passing null
            // on to the lazy.
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }

        public LoginFacebookViewModelStoreProducer(Function0 ownerProducer) {
            super(0);
            this.$ownerProducer = ownerProducer;
        }
    }
}
