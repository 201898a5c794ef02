package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import br.yplay.yplaytv.R;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import java.util.Objects;

import app.account.Screen;
import app.viewmodel.DeviceSetupViewModel;
import databinding.FragmentLoginMacBinding;
import di.InjectionScope;
import ext.FragmentHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import ktx.FragmentExtensions;
import lang.KoinIntegration;
import views.ViewBinder;

/**
 * Shows the device's MAC address for login. The shared DeviceSetupViewModel drives it.
 */
public final class LoginMacFragment extends BaseAnalyticsFragment {
	public static final KProperty<Object>[] bindingProperties;
	public final LifecycleViewBindingProperty binding;
	public final androidx.lifecycle.s0_2 viewModel;
	public final Screen.MacAddressLoginScreen screenState;

	static {
		KProperty[] properties = new KProperty[1];
		ke.m_2 property = new ke.m_2(LoginMacFragment.class, "getViewBinding()Leu/obvano/tv/databinding/FragmentLoginMacBinding;");
		Objects.requireNonNull(ke.s_2.a);
		properties[0] = property;
		bindingProperties = properties;
	}

	/**
	 * The view model is resolved lazily. Its store and its Koin factory both come from this
	 * fragment, so it is scoped to this fragment's lifetime, not the activity's.
	 */
	public LoginMacFragment() {
		super();
		this.binding = (LifecycleViewBindingProperty) FragmentHelpers.viewBinding(this, new ViewBindingFactory());
		FragmentProducer fragmentProducer = new FragmentProducer(this);
		InjectionScope scope = KoinIntegration.getScope(this);
		ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(fragmentProducer, scope);
		this.viewModel = (androidx.lifecycle.s0_2) androidx.fragment.app.q0_2.a(this, ke.s_2.a(DeviceSetupViewModel.class), new ViewModelStoreProducer(fragmentProducer), factoryProducer);
		this.screenState = Screen.MacAddressLoginScreen.INSTANCE;
	}

	/**
	 * Static accessor for the coroutine jobs below. Reading the value creates the view model on
	 * first use.
	 */
	public static final DeviceSetupViewModel getViewModel(LoginMacFragment fragment) {
		return (DeviceSetupViewModel) fragment.viewModel.getValue();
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

	/**
	 * Starts four independent jobs in the view lifecycle scope, so they are cancelled with the
	 * view. Their start order does not serialize their work.
	 */
	@Override
	public final void onViewCreated(View _view, Bundle _savedInstanceState) {
		Intrinsics.checkNotNullParameter(_view, "view");
		FragmentExtensions.lifecycleScope(this).h(new MacLoginBindingJob(this, null));
		FragmentExtensions.lifecycleScope(this).h(new MacLoginBindingContinuation(this, null));
		FragmentExtensions.lifecycleScope(this).h(new MacLoginBindingTask(this, null));
		FragmentExtensions.lifecycleScope(this).h(new MacLoginBindingRunnable(this, null));
	}

	/* Binds the fragment's view to FragmentLoginMacBinding. */
	public static final class ViewBindingFactory extends Lambda implements Function1 {

		public ViewBindingFactory() {
			super(1);
		}

		/**
		 * Both text views must exist. If either is missing, this throws with the missing view's
		 * resource name; `id` tracks which lookup failed.
		 */
		@Override
		public final Object invoke(Object o) {
			Fragment _fragment = (Fragment) o;
			Intrinsics.checkNotNullParameter(_fragment, "fragment");
			View view = _fragment.z0();
			int id = R.id.textViewMacAddress;
			TextView findView = (TextView) ViewBinder.findView(view, R.id.textViewMacAddress);
			if (findView != null) {
				id = R.id.textViewMessage;
				TextView message = (TextView) ViewBinder.findView(view, R.id.textViewMessage);
				if (message != null) {
					FrameLayout layout = (FrameLayout) view;
					return new FragmentLoginMacBinding(findView, message);
				}
			}
			String str = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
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

	/**
	 * Builds the view model factory through Koin for DeviceSetupViewModel, using this fragment's
	 * scope.
	 */
	public static final class ViewModelFactoryProducer extends Lambda implements Function0 {
		public final Function0 ownerProducer;
		public final InjectionScope scope;

		public ViewModelFactoryProducer(Function0 ownerProducer, InjectionScope scope) {
			super(0);
			this.ownerProducer = ownerProducer;
			this.scope = scope;
		}

		@Override
		public final Object invoke() {
			// The owner is fetched on each call, so the fragment must be attached by the time the
			// view model is first read.
			ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
			InjectionScope scope = this.scope;
			return KoinIntegration.getViewModelFactory(owner, ke.s_2.a(DeviceSetupViewModel.class), null, null, scope);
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
			ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
			Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
			return store;
		}
	}
}
