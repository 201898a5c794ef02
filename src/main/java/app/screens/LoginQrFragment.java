/*
 * QR-code login screen. It inflates fragment_login_qr, clips the QR image to its outline, and
 * launches five coroutines on the view lifecycle's scope that bind QrLoginViewModel's state to the
 * views. Each one is started with launchWhenStarted, so it is paused while the view is below
 * STARTED and cancelled when the view lifecycle ends. The view model comes from a ViewModelLazy
 * that uses this fragment's own ViewModelStore and a KoinViewModelFactory over the fragment's Koin
 * scope, so one instance outlives view recreation. getBinding and getViewModel expose both to the
 * bind code, and the binding can only be read while the view exists.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.account.Screen;
import androidx.viewbinding.ViewBindings;
import br.yplay.yplaytv.R;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;
import eu.obvano.tv.databinding.FragmentLoginQrBinding;
import eu.obvano.tv.views.ProviderTintedProgressBar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import kotlin.reflect.KProperty;
import org.koin.core.scope.Scope;
import app.viewmodel.QrLoginViewModel;

import java.util.Objects;

public final class LoginQrFragment extends BaseAnalyticsFragment {

    /**
     * Single property reference, used as the key for the binding delegate.
     */
    public static final KProperty<Object>[] properties;

    public final LifecycleViewBindingProperty bindingProperty = (LifecycleViewBindingProperty) FragmentViewBindings.viewBindingFragment(this, new BindingFactory());
    /**
     * Created in the constructor, but the view model is only resolved on the first getValue, when
     * the store producer asks this fragment for its ViewModelStore.
     */
    public final ViewModelLazy viewModelLazy;
    public final Screen.QrCodeLoginScreen screen;

    static {
        PropertyReference1Impl reference = new PropertyReference1Impl(LoginQrFragment.class, "viewBinding", "getViewBinding()Leu/obvano/tv/databinding/FragmentLoginQrBinding;", 0);
        properties = new KProperty[]{Reflection.property1(reference)};
    }

    public LoginQrFragment() {
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        // The scope is captured here once, and every later factory creation reuses it.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(fragmentProducer, scope);
        // The fragment itself is the owner, so the view model lives in the fragment's store rather
        // than the activity's. getDefaultViewModelCreationExtras supplies the creation extras.
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QrLoginViewModel.class), new ViewModelStoreProducer(fragmentProducer), this::getDefaultViewModelCreationExtras, factoryProducer);
        this.screen = Screen.QrCodeLoginScreen.INSTANCE;
    }

    @Override
    public final Screen getScreen() {
        return this.screen;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_login_qr, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding(this).imageViewQrCode.setClipToOutline(true);
        // Each block is a separate coroutine, so one that suspends while collecting state does not
        // hold up the others. All of them run on lifecycleScope's main dispatcher.
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted((scope, continuation) -> QrLoginBindUiCoroutineKt.bindQrCode(this, continuation));
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted((scope, continuation) -> new QrLoginBindUiCoroutine2(this).invokeSuspend(continuation));
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted((scope, continuation) -> new QrLoginBindUiJob(this).run(continuation));
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted((scope, continuation) -> QrLoginBindContinuationKt.QrLoginBindContinuation(this, continuation));
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted((scope, continuation) -> QrLoginBindUiCoroutine3Kt.bindUi(this, continuation));
    }

    /**
     * This is only valid after the view exists, because BindingFactory calls requireView on the fragment.
     */
    public static final FragmentLoginQrBinding getBinding(LoginQrFragment fragment) {
        // The delegate builds the binding with BindingFactory on first access, keyed by
        // properties[0].
        return (FragmentLoginQrBinding) fragment.bindingProperty.getValue(fragment, properties[0]);
    }

    /** The view binding, for the Kotlin bind-UI code (`binding`). */
    public final FragmentLoginQrBinding getBinding() {
        return getBinding(this);
    }

    /** The view binding, for the Kotlin bind-UI code (`viewBinding`). */
    public final FragmentLoginQrBinding getViewBinding() {
        return getBinding(this);
    }

    /** The view model, for the Kotlin bind-UI code (`viewModel`). */
    public final QrLoginViewModel getViewModel() {
        return getViewModel(this);
    }

    /**
     * On the first call the view model is fetched from, or created in, the fragment's store
     * through the producers below. Later calls return the same instance.
     */
    public static final QrLoginViewModel getViewModel(LoginQrFragment fragment) {
        return (QrLoginViewModel) fragment.viewModelLazy.getValue();
    }

    /**
     * Looks up each required child in turn and updates id before each lookup, so the error message
     * names the first view that is missing.
     */
    public static final class BindingFactory extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object o) {
            Fragment fragment = (Fragment) o;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            View view = fragment.requireView();
            int id = R.id.imageViewQrCode;
            ImageView imageViewQrCode = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewQrCode);
            if (imageViewQrCode != null) {
                id = R.id.linearLayoutMessage;
                // The message layout is only checked for presence. The binding does not keep it.
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayoutMessage) != null) {
                    id = R.id.progressBar;
                    ProviderTintedProgressBar progressBar = (ProviderTintedProgressBar) ViewBindings.findChildViewById(view,
                            R.id.progressBar);
                    if (progressBar != null) {
                        id = R.id.qrContent;
                        ConstraintLayout qrContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.qrContent);
                        if (qrContent != null) {
                            id = R.id.textViewCode;
                            TextView textViewCode = (TextView) ViewBindings.findChildViewById(view, R.id.textViewCode);
                            if (textViewCode != null) {
                                // The root view has to be a FrameLayout.
                                FrameLayout root = (FrameLayout) view;
                                return new FragmentLoginQrBinding(imageViewQrCode, progressBar, qrContent, textViewCode);
                            }
                        }
                    }
                }
            }
            // For example, if imageViewQrCode exists but linearLayoutMessage does not, id still
            // holds linearLayoutMessage when this line is reached.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
            throw new NullPointerException(message);
        }

        public BindingFactory() {
            super(1);
        }
    }

    /**
     * Returns the fragment as the ViewModelStoreOwner for both producers.
     */
    public static final class FragmentProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment;
        }
    }

    /**
     * Builds a KoinViewModelFactory for QrLoginViewModel from the captured scope, with a null
     * qualifier and null parameters. The factory takes only the class and the scope, not the
     * owner.
     */
    public static final class ViewModelFactoryProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;
        public final Scope scope;

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
            Scope scope = this.scope;
            return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(QrLoginViewModel.class), scope, null, null);
        }

        public ViewModelFactoryProducer(Function0 ownerProducer, Scope scope) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.scope = scope;
        }
    }

    /**
     * Gives ViewModelLazy the fragment's ViewModelStore, read again each time it is invoked.
     */
    public static final class ViewModelStoreProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public ViewModelStoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }
}
