/*
 * Inflates a login layout, binds its two text views through a lifecycle-aware view-binding
 * delegate, and obtains a DeviceSetupViewModel lazily from a factory built on the fragment's Koin
 * scope, with the fragment itself as the view model store owner. Once the view exists, four
 * coroutine tasks start on the view lifecycle scope with launchWhenStarted. They are suspended
 * while the view is below the started state and are cancelled when the view is destroyed.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import br.yplay.yplaytv.R;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import java.util.Objects;

import app.account.Screen;
import app.viewmodel.DeviceSetupViewModel;
import androidx.viewbinding.ViewBindings;
import eu.obvano.tv.databinding.FragmentLoginMacBinding;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

public final class LoginMacFragment extends BaseAnalyticsFragment {
	/**
	 * Holds the reflected reference to the viewBinding property, built once in the static block.
	 */
	public static final KProperty<Object>[] bindingProperties;
	public final LifecycleViewBindingProperty bindingProperty;
	public final ViewModelLazy viewModelLazy;
	public final Screen.MacAddressLoginScreen screenState;

	static {
		KProperty[] properties = new KProperty[1];
		PropertyReference1Impl property = new PropertyReference1Impl(LoginMacFragment.class, "viewBinding", "getViewBinding()Leu/obvano/tv/databinding/FragmentLoginMacBinding;", 0);
		properties[0] = Reflection.property1(property);
		bindingProperties = properties;
	}

	public LoginMacFragment() {
		super();
		// The binding is made on first access from the factory below and is tied to the view
		// lifecycle, so it must be read only while a view exists.
		this.bindingProperty = (LifecycleViewBindingProperty) FragmentViewBindings.viewBindingFragment(this, new ViewBindingFactory());
		FragmentProducer fragmentProducer = new FragmentProducer(this);
		Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
		ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(fragmentProducer, scope);
		// Nothing is created here. The view model is built on the first getValue, using the
		// fragment's store, the Koin factory and the fragment's default creation extras.
		this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceSetupViewModel.class), new ViewModelStoreProducer(fragmentProducer), this::getDefaultViewModelCreationExtras, factoryProducer);
		this.screenState = Screen.MacAddressLoginScreen.INSTANCE;
	}

	/**
	 * The first call creates the view model, and later calls return the same instance from the
	 * fragment's store.
	 */
	public static final DeviceSetupViewModel getViewModel(LoginMacFragment fragment) {
		return (DeviceSetupViewModel) fragment.viewModelLazy.getValue();
	}

	@Override
	public final Screen getScreen() {
		return this.screenState;
	}

	@Override
	public final View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {
		Intrinsics.checkNotNullParameter(_inflater, "inflater");
		return _inflater.inflate(R.layout.fragment_login_mac, _container, false);
	}

	@Override
	public final void onViewCreated(View _view, Bundle _savedInstanceState) {
		Intrinsics.checkNotNullParameter(_view, "view");
		// Each task is launched separately, so each one runs and is cancelled independently with
		// the view lifecycle.
		LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted(new MacLoginBindingJobTask(this, null));
		LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted(new MacLoginBindingContinuation(this, null));
		LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted(new MacLoginBindingTask(this, null));
		LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted(new MacLoginBindingRunnable(this, null));
	}

	/* Binds the fragment's view to FragmentLoginMacBinding. */
	public static final class ViewBindingFactory extends Lambda implements Function1 {

		public ViewBindingFactory() {
			super(1);
		}

		@Override
		public final Object invoke(Object o) {
			Fragment _fragment = (Fragment) o;
			Intrinsics.checkNotNullParameter(_fragment, "fragment");
			// requireView throws IllegalStateException if the fragment has no view yet, which is
			// why the binding must not be read before onCreateView returns.
			View view = _fragment.requireView();
			// id always holds the view currently being looked up. If the message view is missing,
			// id has moved to textViewMessage, and the error names that view.
			int id = R.id.textViewMacAddress;
			TextView findView = (TextView) ViewBindings.findChildViewById(view, R.id.textViewMacAddress);
			if (findView != null) {
				id = R.id.textViewMessage;
				TextView message = (TextView) ViewBindings.findChildViewById(view, R.id.textViewMessage);
				if (message != null) {
					// The root view must be a FrameLayout, otherwise this cast throws
					// ClassCastException.
					FrameLayout layout = (FrameLayout) view;
					return new FragmentLoginMacBinding(findView, message);
				}
			}
			String str = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
			// Reached when either text view is missing. The message carries the resource name of
			// the first view that was not found.
			throw new NullPointerException(str);
		}
	}

	/* Supplies the fragment as view model store owner. */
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

	public static final class ViewModelFactoryProducer extends Lambda implements Function0 {
		public final Function0 ownerProducer;
		public final Scope scope;

		public ViewModelFactoryProducer(Function0 ownerProducer, Scope scope) {
			super(0);
			this.ownerProducer = ownerProducer;
			this.scope = scope;
		}

		@Override
		public final Object invoke() {
			// The owner is produced but not used. The factory depends only on the stored scope and
			// the view model class.
			ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
			Scope scope = this.scope;
			return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(DeviceSetupViewModel.class), scope, null, null);
		}
	}

	public static final class ViewModelStoreProducer extends Lambda implements Function0 {
		public final Function0 ownerProducer;

		public ViewModelStoreProducer(Function0 ownerProducer) {
			super(0);
			this.ownerProducer = ownerProducer;
		}

		@Override
		public final Object invoke() {
			// Uses the owner's store, so the view model lasts as long as the fragment's store and
			// not just its view.
			ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
			Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
			return store;
		}
	}
}
