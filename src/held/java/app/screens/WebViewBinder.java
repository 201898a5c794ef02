package app.screens;

import androidx.fragment.app.Fragment;

import databinding.FragmentWebviewBinding;
import functions.Function1;
import internal.Lambda;
import runtime.Intrinsics;

/**
 * Binds FragmentWebviewBinding to the fragment's root view. It is called by the view-binding
 * delegate.
 */
public final class WebViewBinder extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Fragment fragment = (Fragment) o;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return FragmentWebviewBinding.bind(fragment.z0());
    }

    public WebViewBinder() {
        super(1);
    }
}
