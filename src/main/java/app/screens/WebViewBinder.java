/*
 * Creates the FragmentWebviewBinding from a fragment's already-created root view. WebViewFragment3
 * passes it to its lifecycle-bound viewBinding property, which calls it when the binding is first
 * needed.
 */
package app.screens;

import androidx.fragment.app.Fragment;

import eu.obvano.tv.databinding.FragmentWebviewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewBinder extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Fragment fragment = (Fragment) o;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return FragmentWebviewBinding.bind(fragment.requireView());

    }

    public WebViewBinder() {
        super(1);
    }
}
